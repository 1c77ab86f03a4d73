/*
 * Binds the children of the listview_merchant_item layout to typed fields. Both inflate overloads
 * pass the inflated view to bind, which looks up all five required children in order and
 * constructs the binding only when none is missing; otherwise it throws, naming the first absent
 * ID. getRoot returns the ConstraintLayout root.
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

public final class ListviewMerchantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and filled only through bind, so each holds a view already checked for null.
   */
  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewMerchantName2;

  @NonNull
  public final TextView textViewServiceName;

  @NonNull
  public final View view17;

  private ListviewMerchantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPhoto, @NonNull TextView textViewDistance,
      @NonNull TextView textViewMerchantName2, @NonNull TextView textViewServiceName,
      @NonNull View view17) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.textViewDistance = textViewDistance;
    this.textViewMerchantName2 = textViewMerchantName2;
    this.textViewServiceName = textViewServiceName;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewMerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself for bind, while a non-null
    // parent still shapes its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.listview_merchant_item, parent, false);
    // parent must be non-null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewMerchantItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress: if textViewDistance is absent, the break happens while id
    // is R.id.textViewDistance, so that ID is reported and the later three are never searched.
    missingId: {
      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewMerchantName2;
      TextView textViewMerchantName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantName2 == null) {
        break missingId;
      }

      id = R.id.textViewServiceName;
      TextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // All five lookups succeeded; casting assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ListviewMerchantItemBinding((ConstraintLayout) rootView, imageViewPhoto,
          textViewDistance, textViewMerchantName2, textViewServiceName, view17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
