/*
 * Binds the fragment_basket_s2 layout to typed fields. inflate turns the layout resource into a
 * view tree and may add it to a parent, then hands the root to bind. bind looks up each required
 * child by id and passes every result to the private constructor. If any child is missing, bind
 * throws instead of returning a partly filled object. An instance only holds references into the
 * view tree it was built from and keeps no other state.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Holds one final reference per looked-up child, plus the root. The root's type is fixed as
 * ConstraintLayout by the cast in bind, so a layout with another root type fails only after every
 * child lookup has succeeded.
 */
public final class FragmentBasketS2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child fields, which callers read
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set exactly once in the constructor and never reassigned. Declaration
   * order matches both the constructor parameters and the lookup order in bind.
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
  public final CardView cardViewType;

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
  public final RadioButton radiobuttonFirm;

  @NonNull
  public final RadioButton radiobuttonPersonal;

  @NonNull
  public final RadioGroup radiogroupMapType;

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
  public final TextView textView5;

  @NonNull
  public final TextView textviewDeliveryAddress;

  @NonNull
  public final TextView textviewInvoiceAddress;

  private FragmentBasketS2Binding(@NonNull ConstraintLayout rootView, @NonNull Button buttonNext,
      @NonNull CardView cardViewDeliveryAddress, @NonNull CardView cardViewFirm,
      @NonNull CardView cardViewInvoiceAddress, @NonNull CardView cardViewPersonal,
      @NonNull CardView cardViewType, @NonNull CheckBox checkBoxEFatura,
      @NonNull CheckBox checkboxSameAddress, @NonNull EditText editTextAddress1,
      @NonNull EditText editTextAddress2, @NonNull EditText editTextCitizenId,
      @NonNull EditText editTextCompanyName, @NonNull EditText editTextDeliveryAddress1,
      @NonNull EditText editTextDeliveryAddress2, @NonNull EditText editTextDeliveryPostalCode,
      @NonNull EditText editTextNameLastname, @NonNull EditText editTextPostalCode,
      @NonNull EditText editTextTaxNo, @NonNull EditText editTextTaxOffice,
      @NonNull LinearLayout linearLayoutCityDistrict,
      @NonNull LinearLayout linearLayoutDeliveryCityDistrict, @NonNull RadioButton radiobuttonFirm,
      @NonNull RadioButton radiobuttonPersonal, @NonNull RadioGroup radiogroupMapType,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerDeliveryCity,
      @NonNull Spinner spinnerDeliveryDistrict, @NonNull Spinner spinnerDistrict,
      @NonNull TextView textView, @NonNull TextView textView5,
      @NonNull TextView textviewDeliveryAddress, @NonNull TextView textviewInvoiceAddress) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cardViewDeliveryAddress = cardViewDeliveryAddress;
    this.cardViewFirm = cardViewFirm;
    this.cardViewInvoiceAddress = cardViewInvoiceAddress;
    this.cardViewPersonal = cardViewPersonal;
    this.cardViewType = cardViewType;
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
    this.radiobuttonFirm = radiobuttonFirm;
    this.radiobuttonPersonal = radiobuttonPersonal;
    this.radiogroupMapType = radiogroupMapType;
    this.spinnerCity = spinnerCity;
    this.spinnerDeliveryCity = spinnerDeliveryCity;
    this.spinnerDeliveryDistrict = spinnerDeliveryDistrict;
    this.spinnerDistrict = spinnerDistrict;
    this.textView = textView;
    this.textView5 = textView5;
    this.textviewDeliveryAddress = textviewDeliveryAddress;
    this.textviewInvoiceAddress = textviewInvoiceAddress;
  }

  /**
   * Returns the same view that was passed to bind, which is the inflated root when the binding
   * came through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The tree is therefore built with no
   * parent, so layout parameters declared on the root element are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentBasketS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Passing
    // parent still lets the inflater create layout parameters suited to it. The actual attach is
    // done separately below, so the inflater's return value is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_basket_s2, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Runs after any attach. If a required child is missing, bind throws, but the root has already
    // been added to parent and stays there.
    return bind(root);
  }

  /**
   * Succeeds only when all 32 lookups find a view; otherwise it throws, naming the first missing
   * id in lookup order. Passing a view that is not a ConstraintLayout fails with
   * ClassCastException at the final cast, not during the lookups.
   */
  @NonNull
  public static FragmentBasketS2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break jumps past the return at the end of this block straight to the throw below. The
    // throw is therefore reached only when a lookup returns null, and id still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this id but of another type throws ClassCastException rather than being reported as
      // missing.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several views are missing. Example: if
      // editTextCitizenId and spinnerCity are both absent, the ten earlier lookups succeed, id
      // becomes R.id.editTextCitizenId, the break skips the rest, and only that name appears in
      // the message.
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

      id = R.id.cardViewType;
      CardView cardViewType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewType == null) {
        break missingId;
      }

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

      // The container is bound as its own field as well as the spinners it presumably holds. Each
      // is found independently by id, so the containment is not checked here.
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

      id = R.id.radiobuttonFirm;
      RadioButton radiobuttonFirm = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonFirm == null) {
        break missingId;
      }

      id = R.id.radiobuttonPersonal;
      RadioButton radiobuttonPersonal = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonPersonal == null) {
        break missingId;
      }

      id = R.id.radiogroupMapType;
      RadioGroup radiogroupMapType = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupMapType == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      // Reached only when every lookup above returned a non-null view. The cast of rootView
      // happens last, so a wrong root type surfaces here even though every child was found.
      return new FragmentBasketS2Binding((ConstraintLayout) rootView, buttonNext,
          cardViewDeliveryAddress, cardViewFirm, cardViewInvoiceAddress, cardViewPersonal,
          cardViewType, checkBoxEFatura, checkboxSameAddress, editTextAddress1, editTextAddress2,
          editTextCitizenId, editTextCompanyName, editTextDeliveryAddress1,
          editTextDeliveryAddress2, editTextDeliveryPostalCode, editTextNameLastname,
          editTextPostalCode, editTextTaxNo, editTextTaxOffice, linearLayoutCityDistrict,
          linearLayoutDeliveryCityDistrict, radiobuttonFirm, radiobuttonPersonal,
          radiogroupMapType, spinnerCity, spinnerDeliveryCity, spinnerDeliveryDistrict,
          spinnerDistrict, textView, textView5, textviewDeliveryAddress, textviewInvoiceAddress);
    }
    // id is always one of the R.id values assigned above, so the name comes from this app's
    // resources. getResources is taken from the root view, so it uses that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException, so a caller sees the same type as a null
    // dereference. The message carries the full resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
