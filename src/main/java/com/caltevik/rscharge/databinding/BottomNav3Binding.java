/*
 * Typed holder for the views of the bottom_nav3 layout, with a ConstraintLayout root. inflate
 * builds the tree from R.layout.bottom_nav3, attaches it only when asked, and then calls bind.
 * bind finds three ImageViews by id in order and builds the holder only if all exist; the first
 * missing id becomes the subject of a NullPointerException that names its resource.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class BottomNav3Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewServiceList;

  @NonNull
  public final ImageView imageViewSharz;

  private BottomNav3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFilter, @NonNull ImageView imageViewServiceList,
      @NonNull ImageView imageViewSharz) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.imageViewServiceList = imageViewServiceList;
    this.imageViewSharz = imageViewSharz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNav3Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root because there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNav3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout itself; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_nav3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNav3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out keeps id at the view that was not found, e.g. a missing imageViewServiceList
    // skips the imageViewSharz lookup.
    missingId: {
      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.imageViewServiceList;
      ImageView imageViewServiceList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServiceList == null) {
        break missingId;
      }

      id = R.id.imageViewSharz;
      ImageView imageViewSharz = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSharz == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new BottomNav3Binding((ConstraintLayout) rootView, imageViewFilter,
          imageViewServiceList, imageViewSharz);
    }
    // Resource name of the missing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
