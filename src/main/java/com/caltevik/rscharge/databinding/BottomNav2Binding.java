/*
 * Typed holder for the views of the bottom_nav2 layout, with a ConstraintLayout root. inflate
 * builds the tree from R.layout.bottom_nav2, attaches it to the parent afterwards only when asked,
 * and then calls bind. bind looks up seven ImageViews and one plain View by id in a fixed order,
 * stopping at the first one that is missing, and builds the holder only when all eight are
 * present. A missing view ends in a NullPointerException that names its resource, and getRoot
 * returns the root layout.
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

public final class BottomNav2Binding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewFiltered;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final ImageView imageViewRange;

  @NonNull
  public final ImageView imageViewServiceList;

  @NonNull
  public final ImageView imageViewSharz;

  @NonNull
  public final ImageView imageViewSharz2;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View view;

  private BottomNav2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewFilter, @NonNull ImageView imageViewFiltered,
      @NonNull ImageView imageViewProfile, @NonNull ImageView imageViewRange,
      @NonNull ImageView imageViewServiceList, @NonNull ImageView imageViewSharz,
      @NonNull ImageView imageViewSharz2, @NonNull View view) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.imageViewFiltered = imageViewFiltered;
    this.imageViewProfile = imageViewProfile;
    this.imageViewRange = imageViewRange;
    this.imageViewServiceList = imageViewServiceList;
    this.imageViewSharz = imageViewSharz;
    this.imageViewSharz2 = imageViewSharz2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNav2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root is always the inflated layout; adding happens below, and
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.bottom_nav2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNav2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id at the failed lookup and skips the rest, e.g. a missing imageViewRange
    // stops before imageViewServiceList is searched.
    missingId: {
      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.imageViewFiltered;
      ImageView imageViewFiltered = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFiltered == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imageViewRange;
      ImageView imageViewRange = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRange == null) {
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

      id = R.id.imageViewSharz2;
      ImageView imageViewSharz2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSharz2 == null) {
        break missingId;
      }

      // Looked up last, so when several views are missing the error names the earliest one in this
      // order.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; the eight found views go in
      // the constructor's parameter order.
      return new BottomNav2Binding((ConstraintLayout) rootView, imageViewFilter, imageViewFiltered,
          imageViewProfile, imageViewRange, imageViewServiceList, imageViewSharz, imageViewSharz2,
          view);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
