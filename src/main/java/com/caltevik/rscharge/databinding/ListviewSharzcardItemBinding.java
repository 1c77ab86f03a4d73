/*
 * Binds the button and two text views of the listview_sharzcard_item layout to typed fields. Both
 * inflate overloads hand the inflated root to bind, which finds the three children in order and
 * constructs the binding only if all are present; otherwise it throws NullPointerException naming
 * the first missing ID. getRoot returns the ConstraintLayout root.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class ListviewSharzcardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final TextView textViewDisplayText;

  @NonNull
  public final TextView textViewPaymentMethodTypeName;

  /**
   * Private, so every instance comes from bind with non-null views.
   */
  private ListviewSharzcardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAdd, @NonNull TextView textViewDisplayText,
      @NonNull TextView textViewPaymentMethodTypeName) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.textViewDisplayText = textViewDisplayText;
    this.textViewPaymentMethodTypeName = textViewPaymentMethodTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewSharzcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewSharzcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row root rather than parent, while parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.listview_sharzcard_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewSharzcardItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each search, so a break leaves it on the failing child; if buttonAdd is
    // absent, id is R.id.buttonAdd and the two text views are never searched.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.textViewDisplayText;
      TextView textViewDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisplayText == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodTypeName;
      TextView textViewPaymentMethodTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodTypeName == null) {
        break missingId;
      }

      return new ListviewSharzcardItemBinding((ConstraintLayout) rootView, buttonAdd,
          textViewDisplayText, textViewPaymentMethodTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
