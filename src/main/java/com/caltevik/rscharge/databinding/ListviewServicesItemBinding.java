/*
 * Binds the image view and text view of the listview_services_item layout to typed fields. inflate
 * creates the view tree, and bind looks up both children by ID, returning a binding only when both
 * exist and otherwise throwing NullPointerException with the first missing resource name.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class ListviewServicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewServicePhoto;

  @NonNull
  public final TextView textViewServiceName;

  /**
   * Private; reached only from bind once both views are found.
   */
  private ListviewServicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewServicePhoto, @NonNull TextView textViewServiceName) {
    this.rootView = rootView;
    this.imageViewServicePhoto = imageViewServicePhoto;
    this.textViewServiceName = textViewServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the item root, not parent, reaches bind; a true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static ListviewServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewServicesItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // If imageViewServicePhoto is missing, id is still R.id.imageViewServicePhoto at the break, so
    // it is reported and textViewServiceName is never searched.
    missingId: {
      id = R.id.imageViewServicePhoto;
      ImageView imageViewServicePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServicePhoto == null) {
        break missingId;
      }

      id = R.id.textViewServiceName;
      TextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ListviewServicesItemBinding((ConstraintLayout) rootView, imageViewServicePhoto,
          textViewServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
