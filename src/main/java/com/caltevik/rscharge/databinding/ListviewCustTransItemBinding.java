/*
 * Binds the children of the listview_cust_trans_item layout to typed fields so callers reach each
 * one without repeated lookups. Both inflate overloads end in bind, which finds all nine required
 * children by ID before calling the private constructor, so an instance exists only when every
 * child is present. getRoot returns the ConstraintLayout root for use as the row view.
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

public final class ListviewCustTransItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once from a view that bind has already checked for null.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewEnergyUsed;

  @NonNull
  public final TextView textViewMerchentName;

  @NonNull
  public final TextView textViewSharzStatus;

  @NonNull
  public final TextView textViewSharzTime;

  @NonNull
  public final View view6;

  /**
   * Private, so bind is the only route to an instance; it stores the references as given.
   */
  private ListviewCustTransItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textViewAmount,
      @NonNull TextView textViewDate, @NonNull TextView textViewEnergyUsed,
      @NonNull TextView textViewMerchentName, @NonNull TextView textViewSharzStatus,
      @NonNull TextView textViewSharzTime, @NonNull View view6) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewEnergyUsed = textViewEnergyUsed;
    this.textViewMerchentName = textViewMerchentName;
    this.textViewSharzStatus = textViewSharzStatus;
    this.textViewSharzTime = textViewSharzTime;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewCustTransItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCustTransItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the item root, not parent, while parent
    // still supplies layout params; attaching happens below instead.
    View root = inflater.inflate(R.layout.listview_cust_trans_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCustTransItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id keeps the last ID tried, so after a break it names the absent view; if imageView3 and
    // textViewDate are both missing, the break after imageView3 fires first and only imageView3 is
    // reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewEnergyUsed;
      TextView textViewEnergyUsed = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnergyUsed == null) {
        break missingId;
      }

      id = R.id.textViewMerchentName;
      TextView textViewMerchentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchentName == null) {
        break missingId;
      }

      id = R.id.textViewSharzStatus;
      TextView textViewSharzStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSharzStatus == null) {
        break missingId;
      }

      id = R.id.textViewSharzTime;
      TextView textViewSharzTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSharzTime == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ListviewCustTransItemBinding((ConstraintLayout) rootView, imageView2, imageView3,
          textViewAmount, textViewDate, textViewEnergyUsed, textViewMerchentName,
          textViewSharzStatus, textViewSharzTime, view6);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
