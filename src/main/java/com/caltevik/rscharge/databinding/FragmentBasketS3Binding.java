/*
 * Binds the fragment_basket_s3 layout to typed references for its thirty-two named child views.
 * The views are held in final public fields next to the private ConstraintLayout root. Both
 * inflate overloads build the view tree from R.layout.fragment_basket_s3 and pass it to bind. bind
 * looks up each child by its R.id in a fixed sequence and only then calls the private constructor.
 * If any lookup returns null, no binding is made and bind throws a NullPointerException naming
 * that id, so every binding that exists has all of its fields set.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

/**
 * Implements ViewBinding so callers can reach the tree through getRoot. The class is final and its
 * constructor private, so instances come only from bind, either directly or through inflate.
 */
public final class FragmentBasketS3Binding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. It is the same
   * View object that was given to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field below is final and assigned once in the constructor. Each comes from a lookup
   * that bind has already checked for null, so callers can use these fields without null checks
   * for the life of the binding.
   */
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CardView cardViewDeliveryAddress;

  @NonNull
  public final CardView cardViewFirm;

  @NonNull
  public final CardView cardViewInvoiceAddress;

  @NonNull
  public final CardView cardViewPersonal;

  @NonNull
  public final CardView cardViewProducts;

  @NonNull
  public final CheckBox checkBoxEFatura;

  @NonNull
  public final CheckBox checkboxSameAddress;

  @NonNull
  public final EditText editTextAddress1;

  @NonNull
  public final EditText editTextAddress2;

  @NonNull
  public final EditText editTextCitizenId;

  @NonNull
  public final EditText editTextCompanyName;

  @NonNull
  public final EditText editTextDeliveryAddress1;

  @NonNull
  public final EditText editTextDeliveryAddress2;

  @NonNull
  public final EditText editTextDeliveryPostalCode;

  @NonNull
  public final EditText editTextNameLastname;

  @NonNull
  public final EditText editTextPostalCode;

  @NonNull
  public final EditText editTextTaxNo;

  @NonNull
  public final EditText editTextTaxOffice;

  @NonNull
  public final LinearLayout linearLayoutCityDistrict;

  @NonNull
  public final LinearLayout linearLayoutDeliveryCityDistrict;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerDeliveryCity;

  @NonNull
  public final Spinner spinnerDeliveryDistrict;

  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textviewDeliveryAddress;

  @NonNull
  public final TextView textviewInvoiceAddress;

  @NonNull
  public final TextView textviewProducts;

  /**
   * Only bind calls this, passing views in the same order as the parameters. Many parameters share
   * a type, so swapping two EditText or Spinner arguments would still compile but would bind
   * fields to the wrong widgets.
   */
  private FragmentBasketS3Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull CardView cardViewDeliveryAddress, @NonNull CardView cardViewFirm,
      @NonNull CardView cardViewInvoiceAddress, @NonNull CardView cardViewPersonal,
      @NonNull CardView cardViewProducts, @NonNull CheckBox checkBoxEFatura,
      @NonNull CheckBox checkboxSameAddress, @NonNull EditText editTextAddress1,
      @NonNull EditText editTextAddress2, @NonNull EditText editTextCitizenId,
      @NonNull EditText editTextCompanyName, @NonNull EditText editTextDeliveryAddress1,
      @NonNull EditText editTextDeliveryAddress2, @NonNull EditText editTextDeliveryPostalCode,
      @NonNull EditText editTextNameLastname, @NonNull EditText editTextPostalCode,
      @NonNull EditText editTextTaxNo, @NonNull EditText editTextTaxOffice,
      @NonNull LinearLayout linearLayoutCityDistrict,
      @NonNull LinearLayout linearLayoutDeliveryCityDistrict, @NonNull LinearLayout productContainer,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerDeliveryCity,
      @NonNull Spinner spinnerDeliveryDistrict, @NonNull Spinner spinnerDistrict,
      @NonNull TextView textView, @NonNull TextView textView30, @NonNull TextView textViewTotal,
      @NonNull TextView textviewDeliveryAddress, @NonNull TextView textviewInvoiceAddress,
      @NonNull TextView textviewProducts) {
    // Plain field copies with no checks; the null checks have already run in bind before this
    // constructor is reached.
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cardViewDeliveryAddress = cardViewDeliveryAddress;
    this.cardViewFirm = cardViewFirm;
    this.cardViewInvoiceAddress = cardViewInvoiceAddress;
    this.cardViewPersonal = cardViewPersonal;
    this.cardViewProducts = cardViewProducts;
    this.checkBoxEFatura = checkBoxEFatura;
    this.checkboxSameAddress = checkboxSameAddress;
    this.editTextAddress1 = editTextAddress1;
    this.editTextAddress2 = editTextAddress2;
    this.editTextCitizenId = editTextCitizenId;
    this.editTextCompanyName = editTextCompanyName;
    this.editTextDeliveryAddress1 = editTextDeliveryAddress1;
    this.editTextDeliveryAddress2 = editTextDeliveryAddress2;
    this.editTextDeliveryPostalCode = editTextDeliveryPostalCode;
    this.editTextNameLastname = editTextNameLastname;
    this.editTextPostalCode = editTextPostalCode;
    this.editTextTaxNo = editTextTaxNo;
    this.editTextTaxOffice = editTextTaxOffice;
    this.linearLayoutCityDistrict = linearLayoutCityDistrict;
    this.linearLayoutDeliveryCityDistrict = linearLayoutDeliveryCityDistrict;
    this.productContainer = productContainer;
    this.spinnerCity = spinnerCity;
    this.spinnerDeliveryCity = spinnerDeliveryCity;
    this.spinnerDeliveryDistrict = spinnerDeliveryDistrict;
    this.spinnerDistrict = spinnerDistrict;
    this.textView = textView;
    this.textView30 = textView30;
    this.textViewTotal = textViewTotal;
    this.textviewDeliveryAddress = textviewDeliveryAddress;
    this.textviewInvoiceAddress = textviewInvoiceAddress;
    this.textviewProducts = textviewProducts;
  }

  /**
   * Returns the exact ConstraintLayout passed to bind. It is typed more narrowly than View, so
   * callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a tree with no container: it delegates with a null parent and no attaching. With no
   * parent, the inflater cannot generate layout params for the root, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentBasketS3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is still
    // passed so the root gets layout params generated from it. Attaching is done by hand below so
    // that the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_basket_s3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. A layout missing a required view is therefore reported only
    // after its root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBasketS3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return at the end of this labelled block is reached only when all thirty-two lookups
    // succeed. Every break jumps past the block to the error path below.
    missingId: {
      // id is set before each lookup, so when a null check breaks out, id names exactly the view
      // that was missing. A new lookup added without its own assignment would report the previous
      // view's id instead.
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cardViewDeliveryAddress;
      CardView cardViewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.cardViewFirm;
      CardView cardViewFirm = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirm == null) {
        break missingId;
      }

      id = R.id.cardViewInvoiceAddress;
      CardView cardViewInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.cardViewPersonal;
      CardView cardViewPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPersonal == null) {
        break missingId;
      }

      id = R.id.cardViewProducts;
      CardView cardViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProducts == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null, so when several views are absent
      // only the first in this sequence is reported. For example, if both checkBoxEFatura and
      // spinnerCity are missing, the error names checkBoxEFatura.
      id = R.id.checkBoxEFatura;
      CheckBox checkBoxEFatura = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEFatura == null) {
        break missingId;
      }

      id = R.id.checkboxSameAddress;
      CheckBox checkboxSameAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSameAddress == null) {
        break missingId;
      }

      id = R.id.editTextAddress1;
      EditText editTextAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress1 == null) {
        break missingId;
      }

      id = R.id.editTextAddress2;
      EditText editTextAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress2 == null) {
        break missingId;
      }

      id = R.id.editTextCitizenId;
      EditText editTextCitizenId = ViewBindings.findChildViewById(rootView, id);
      if (editTextCitizenId == null) {
        break missingId;
      }

      id = R.id.editTextCompanyName;
      EditText editTextCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextCompanyName == null) {
        break missingId;
      }

      id = R.id.editTextDeliveryAddress1;
      EditText editTextDeliveryAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeliveryAddress1 == null) {
        break missingId;
      }

      id = R.id.editTextDeliveryAddress2;
      EditText editTextDeliveryAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeliveryAddress2 == null) {
        break missingId;
      }

      id = R.id.editTextDeliveryPostalCode;
      EditText editTextDeliveryPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeliveryPostalCode == null) {
        break missingId;
      }

      id = R.id.editTextNameLastname;
      EditText editTextNameLastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameLastname == null) {
        break missingId;
      }

      id = R.id.editTextPostalCode;
      EditText editTextPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPostalCode == null) {
        break missingId;
      }

      id = R.id.editTextTaxNo;
      EditText editTextTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTaxNo == null) {
        break missingId;
      }

      id = R.id.editTextTaxOffice;
      EditText editTextTaxOffice = ViewBindings.findChildViewById(rootView, id);
      if (editTextTaxOffice == null) {
        break missingId;
      }

      id = R.id.linearLayoutCityDistrict;
      LinearLayout linearLayoutCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCityDistrict == null) {
        break missingId;
      }

      id = R.id.linearLayoutDeliveryCityDistrict;
      LinearLayout linearLayoutDeliveryCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDeliveryCityDistrict == null) {
        break missingId;
      }

      id = R.id.productContainer;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      // findChildViewById is generic, and the local variable's type decides the cast to Spinner.
      // If the layout holds a different widget under this id, bind throws ClassCastException
      // rather than the missing-view error.
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerDeliveryCity;
      Spinner spinnerDeliveryCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeliveryCity == null) {
        break missingId;
      }

      id = R.id.spinnerDeliveryDistrict;
      Spinner spinnerDeliveryDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDeliveryDistrict == null) {
        break missingId;
      }

      id = R.id.spinnerDistrict;
      Spinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textviewDeliveryAddress;
      TextView textviewDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textviewInvoiceAddress;
      TextView textviewInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoiceAddress == null) {
        break missingId;
      }

      id = R.id.textviewProducts;
      TextView textviewProducts = ViewBindings.findChildViewById(rootView, id);
      if (textviewProducts == null) {
        break missingId;
      }

      // Reached only with every lookup non-null. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentBasketS3Binding((ConstraintLayout) rootView, buttonNext,
          cardViewDeliveryAddress, cardViewFirm, cardViewInvoiceAddress, cardViewPersonal,
          cardViewProducts, checkBoxEFatura, checkboxSameAddress, editTextAddress1, editTextAddress2,
          editTextCitizenId, editTextCompanyName, editTextDeliveryAddress1,
          editTextDeliveryAddress2, editTextDeliveryPostalCode, editTextNameLastname,
          editTextPostalCode, editTextTaxNo, editTextTaxOffice, linearLayoutCityDistrict,
          linearLayoutDeliveryCityDistrict, productContainer, spinnerCity, spinnerDeliveryCity,
          spinnerDeliveryDistrict, spinnerDistrict, textView, textView30, textViewTotal,
          textviewDeliveryAddress, textviewInvoiceAddress, textviewProducts);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form. The
    // message then reads like Missing required view with ID: com.caltevik.rscharge:id/buttonNext
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. It signals that the inflated
    // layout lacks an id this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
