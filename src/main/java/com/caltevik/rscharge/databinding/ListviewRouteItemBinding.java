/*
 * Binds the children of the listview_route_item layout to typed fields. Both inflate overloads
 * finish in bind, which searches for all seven required children in a fixed order and passes them
 * to the private constructor only if every search succeeds; the first failure throws
 * NullPointerException with that child's resource name. getRoot returns the ConstraintLayout root.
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

public final class ListviewRouteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a non-null view found by bind.
   */
  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewMerchantName2;

  @NonNull
  public final TextView textViewProp;

  @NonNull
  public final View view17;

  /**
   * Private, so a binding comes only from bind; it keeps the references it receives.
   */
  private ListviewRouteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPhoto, @NonNull TextView textView44,
      @NonNull TextView textViewAddress, @NonNull TextView textViewDistance,
      @NonNull TextView textViewMerchantName2, @NonNull TextView textViewProp, @NonNull View view17) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.textView44 = textView44;
    this.textViewAddress = textViewAddress;
    this.textViewDistance = textViewDistance;
    this.textViewMerchantName2 = textViewMerchantName2;
    this.textViewProp = textViewProp;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind expects; with
    // attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.listview_route_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewRouteItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Order matters for the message: with textView44 and view17 both missing, the break after
    // textView44 fires first, id is R.id.textView44, and that is the ID reported.
    missingId: {
      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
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

      id = R.id.textViewProp;
      TextView textViewProp = ViewBindings.findChildViewById(rootView, id);
      if (textViewProp == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ListviewRouteItemBinding((ConstraintLayout) rootView, imageViewPhoto, textView44,
          textViewAddress, textViewDistance, textViewMerchantName2, textViewProp, view17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
