/*
 * Typed holder for the views of the bottom_nav layout, whose root is a ConstraintLayout. inflate
 * builds the tree from R.layout.bottom_nav, attaches it to the parent only when asked, and passes
 * it to bind. bind looks up a nested ConstraintLayout and five ImageViews by id in a fixed order
 * and builds the holder only when all six are found; the first missing one is reported by resource
 * name in a NullPointerException.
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

public final class BottomNavBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by its own id among the root's children, separate from the rootView
   * field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewLogin;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final ImageView imageViewServiceList;

  @NonNull
  public final ImageView imageViewSharz;

  private BottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewFilter,
      @NonNull ImageView imageViewLogin, @NonNull ImageView imageViewProfile,
      @NonNull ImageView imageViewServiceList, @NonNull ImageView imageViewSharz) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewFilter = imageViewFilter;
    this.imageViewLogin = imageViewLogin;
    this.imageViewProfile = imageViewProfile;
    this.imageViewServiceList = imageViewServiceList;
    this.imageViewSharz = imageViewSharz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller gets a detached root to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the inflated layout; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checked first, so a missing constraintLayout stops the lookup before any ImageView is
    // searched and id names it in the error.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      // Any break leaves id at the current lookup, e.g. a missing imageViewLogin reports
      // R.id.imageViewLogin.
      id = R.id.imageViewLogin;
      ImageView imageViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogin == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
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

      // The cast requires rootView itself to be a ConstraintLayout.
      return new BottomNavBinding((ConstraintLayout) rootView, constraintLayout, imageViewFilter,
          imageViewLogin, imageViewProfile, imageViewServiceList, imageViewSharz);
    }
    // getResourceName turns the failed id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
