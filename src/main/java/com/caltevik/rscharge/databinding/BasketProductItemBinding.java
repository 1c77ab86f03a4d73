/*
 * Typed holder for the views of the basket product item layout, whose root is a CardView. inflate
 * builds the tree from R.layout.basket_product_item, adds it to the parent afterwards only if
 * asked, then passes it to bind. bind looks up seven child views by id in a fixed order and builds
 * the holder only when all are found; the first missing one stops the lookup and is reported by
 * resource name in a NullPointerException.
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

public final class BasketProductItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView imageViewProduct;

  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewQuantity;

  private BasketProductItemBinding(@NonNull CardView rootView, @NonNull Button btnAdd,
      @NonNull Button btnRemove, @NonNull ImageView imageViewProduct,
      @NonNull ImageView imageViewRemove, @NonNull TextView textViewPrice,
      @NonNull TextView textViewProductName, @NonNull TextView textViewQuantity) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.imageViewProduct = imageViewProduct;
    this.imageViewRemove = imageViewRemove;
    this.textViewPrice = textViewPrice;
    this.textViewProductName = textViewProductName;
    this.textViewQuantity = textViewQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned card is detached and sized only by its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params, but attaching is done separately so root is always
    // the inflated card; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.basket_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketProductItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the throw below with id still set to the failed lookup,
    // e.g. a missing textViewPrice leaves id as R.id.textViewPrice and skips the last two lookups.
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

      id = R.id.imageViewProduct;
      ImageView imageViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProduct == null) {
        break missingId;
      }

      id = R.id.imageViewRemove;
      ImageView imageViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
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

      // The cast needs rootView to be a CardView, so bind only fits the root of
      // basket_product_item.
      return new BasketProductItemBinding((CardView) rootView, btnAdd, btnRemove, imageViewProduct,
          imageViewRemove, textViewPrice, textViewProductName, textViewQuantity);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
