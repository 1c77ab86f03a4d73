/*
 * Binds the fragment_basket_s4 layout to eight typed child views under a ConstraintLayout root:
 * three buttons, an image, a list and three text views. inflate builds the tree from
 * R.layout.fragment_basket_s4 and hands it to bind. bind finds each child by R.id in declaration
 * order and constructs the binding only if all eight are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

/**
 * Instances come only from bind, since the constructor is private. All fields are final and stay
 * non-null for the binding's lifetime.
 */
public final class FragmentBasketS4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddCreditCard;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final ImageView imageViewMasterPass;

  @NonNull
  public final ListView listviewCreditCards;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textViewPayDesc;

  @NonNull
  public final TextView textViewTotal;

  private FragmentBasketS4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddCreditCard, @NonNull Button buttonCancel, @NonNull Button buttonPay,
      @NonNull ImageView imageViewMasterPass, @NonNull ListView listviewCreditCards,
      @NonNull TextView textView32, @NonNull TextView textViewPayDesc,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.buttonAddCreditCard = buttonAddCreditCard;
    this.buttonCancel = buttonCancel;
    this.buttonPay = buttonPay;
    this.imageViewMasterPass = imageViewMasterPass;
    this.listviewCreditCards = listviewCreditCards;
    this.textView32 = textView32;
    this.textViewPayDesc = textViewPayDesc;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketS4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketS4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, while the parent still
    // supplies layout params. Attaching is done below only on request, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_basket_s4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketS4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if buttonCancel is absent, id already equals R.id.buttonCancel when the break
      // runs. The thrown message names buttonCancel, and the lookups from buttonPay onward never
      // run.
      id = R.id.buttonAddCreditCard;
      Button buttonAddCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCreditCard == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.imageViewMasterPass;
      ImageView imageViewMasterPass = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMasterPass == null) {
        break missingId;
      }

      id = R.id.listviewCreditCards;
      // The list is only located here; nothing in this binding sets its adapter or items.
      ListView listviewCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (listviewCreditCards == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textViewPayDesc;
      TextView textViewPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayDesc == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentBasketS4Binding((ConstraintLayout) rootView, buttonAddCreditCard,
          buttonCancel, buttonPay, imageViewMasterPass, listviewCreditCards, textView32,
          textViewPayDesc, textViewTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
