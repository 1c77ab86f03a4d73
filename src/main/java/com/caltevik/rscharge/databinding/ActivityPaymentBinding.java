/*
 * Declares the payment screen's view holder: nineteen final references, namely five buttons, three
 * text views, two spinners, an edit text, a radio group with two radio buttons, two list views, a
 * constraint layout, a linear layout and a toolbar. A concrete subclass finds these views and
 * passes them to the protected constructor. The static inflate and bind factories create or attach
 * such a binding for activity_payment through the data binding library.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

/**
 * Holds the views of activity_payment, which has no variables.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonAddCreditCard;

  @NonNull
  public final android.widget.Button buttonStart;

  @NonNull
  public final android.widget.Button buttontt;

  @NonNull
  public final android.widget.Button buttonturkcell;

  @NonNull
  public final android.widget.Button buttonvodafone;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintlayoutPayment;

  @NonNull
  public final android.widget.EditText editTextAmount;

  @NonNull
  public final android.widget.ListView listviewcreditcard;

  @NonNull
  public final android.widget.ListView listviewfleetCards;

  @NonNull
  public final android.widget.LinearLayout llCards;

  @NonNull
  public final android.widget.RadioButton radiobuttonCreditCard;

  @NonNull
  public final android.widget.RadioButton radiobuttonMobile;

  @NonNull
  public final android.widget.RadioGroup radiogroupPayType;

  @NonNull
  public final android.widget.Spinner spinnerPlateList;

  @NonNull
  public final android.widget.Spinner spinnerPriceList;

  @NonNull
  public final android.widget.TextView textViewConnectorNr;

  @NonNull
  public final android.widget.TextView textViewQrCode;

  @NonNull
  public final android.widget.TextView textViewStationName;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters arrive in the same order as the field declarations, and each is stored once.
   * Because the fields are final, a binding can never be pointed at other views.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonAddCreditCard, android.widget.Button buttonStart, android.widget.Button buttontt, android.widget.Button buttonturkcell, android.widget.Button buttonvodafone, androidx.constraintlayout.widget.ConstraintLayout constraintlayoutPayment, android.widget.EditText editTextAmount, android.widget.ListView listviewcreditcard, android.widget.ListView listviewfleetCards, android.widget.LinearLayout llCards, android.widget.RadioButton radiobuttonCreditCard, android.widget.RadioButton radiobuttonMobile, android.widget.RadioGroup radiogroupPayType, android.widget.Spinner spinnerPlateList, android.widget.Spinner spinnerPriceList, android.widget.TextView textViewConnectorNr, android.widget.TextView textViewQrCode, android.widget.TextView textViewStationName, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddCreditCard = buttonAddCreditCard;
    this.buttonStart = buttonStart;
    this.buttontt = buttontt;
    this.buttonturkcell = buttonturkcell;
    this.buttonvodafone = buttonvodafone;
    this.constraintlayoutPayment = constraintlayoutPayment;
    this.editTextAmount = editTextAmount;
    this.listviewcreditcard = listviewcreditcard;
    this.listviewfleetCards = listviewfleetCards;
    this.llCards = llCards;
    this.radiobuttonCreditCard = radiobuttonCreditCard;
    this.radiobuttonMobile = radiobuttonMobile;
    this.radiogroupPayType = radiogroupPayType;
    this.spinnerPlateList = spinnerPlateList;
    this.spinnerPriceList = spinnerPriceList;
    this.textViewConnectorNr = textViewConnectorNr;
    this.textViewQrCode = textViewQrCode;
    this.textViewStationName = textViewStationName;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  /**
   * For a view already inflated from activity_payment. Returns the existing binding if the view
   * already has one.
   */
  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
