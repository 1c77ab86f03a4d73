/*
 * Binds the children of the listview_product_item layout, whose root is a CardView, to typed
 * fields. inflate builds the view tree and hands it to bind; bind finds all ten required children,
 * two buttons, three images and five text views, in declaration order, and only then calls the
 * private constructor. A missing child stops the lookup at once and raises NullPointerException
 * naming it, so a returned binding never holds a null field.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class ListviewProductItemBinding implements ViewBinding {
  /**
   * Held as a CardView, so getRoot callers get CardView methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView imageViewProduct1;

  @NonNull
  public final ImageView imageViewProduct2;

  @NonNull
  public final ImageView imageViewProduct3;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTaxText;

  /**
   * Private; bind supplies every argument after its null checks, and the constructor stores them
   * unchanged.
   */
  private ListviewProductItemBinding(@NonNull CardView rootView, @NonNull Button btnAdd,
      @NonNull Button btnRemove, @NonNull ImageView imageViewProduct1,
      @NonNull ImageView imageViewProduct2, @NonNull ImageView imageViewProduct3,
      @NonNull TextView textViewDescription, @NonNull TextView textViewPrice,
      @NonNull TextView textViewProductName, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewTaxText) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.imageViewProduct1 = imageViewProduct1;
    this.imageViewProduct2 = imageViewProduct2;
    this.imageViewProduct3 = imageViewProduct3;
    this.textViewDescription = textViewDescription;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
    this.textViewQuantity = textViewQuantity;
    this.textViewTaxText = textViewTaxText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the card itself rather than parent; parent, when
    // given, still provides layout params for it.
    View root = inflater.inflate(R.layout.listview_product_item, parent, false);
    // Attaching manually keeps bind working on the card; a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewProductItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The label lets each failed lookup leave the block with id still set; e.g. if only
    // textViewQuantity is absent, the eight lookups before it succeed, id equals
    // R.id.textViewQuantity, and textViewTaxText is never searched.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.imageViewProduct1;
      ImageView imageViewProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct1 == null) {
        break missingId;
      }

      id = R.id.imageViewProduct2;
      ImageView imageViewProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct2 == null) {
        break missingId;
      }

      id = R.id.imageViewProduct3;
      ImageView imageViewProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct3 == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewTaxText;
      TextView textViewTaxText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxText == null) {
        break missingId;
      }

      // Only reached after all ten lookups; the cast throws ClassCastException if the root is not
      // a CardView.
      return new ListviewProductItemBinding((CardView) rootView, btnAdd, btnRemove,
          imageViewProduct1, imageViewProduct2, imageViewProduct3, textViewDescription,
          textViewPrice, textViewProductName, textViewQuantity, textViewTaxText);
    }
    // Resolves the numeric ID of the first missing child to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
