/*
 * Declares the charge status screen's views as public final fields and offers static ways to get
 * an instance. A caller can inflate the layout with or without a parent, or bind a view that
 * already exists. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in ViewDataBinding.bind, both with R.layout.activity_charge_status. When no component
 * is passed, DataBindingUtil's default component is used. A subclass supplies the actual views
 * through the protected constructor, and each field is set once there.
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
 * Holds the views of activity_charge_status, which has no variables.
 */
public abstract class ActivityChargeStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final android.widget.ImageView imageViewBat;

  @NonNull
  public final android.widget.TextView textViewAvPower;

  @NonNull
  public final android.widget.TextView textViewBatPercent;

  @NonNull
  public final android.widget.TextView textViewBatStartPercent;

  @NonNull
  public final android.widget.TextView textViewConnectorNr;

  @NonNull
  public final android.widget.TextView textViewDate;

  @NonNull
  public final android.widget.TextView textViewElapsedTime;

  @NonNull
  public final android.widget.TextView textViewEnergyUsed;

  @NonNull
  public final android.widget.TextView textViewPrice;

  @NonNull
  public final android.widget.TextView textViewQrCode;

  @NonNull
  public final android.widget.TextView textViewStationName;

  @NonNull
  public final android.widget.TextView textViewStatusMessage;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The views follow _localFieldCount in field-name order. A subclass must pass them in exactly
   * this order. Neighbouring TextView parameters share one type, so swapping two of them compiles
   * but puts the wrong view in a field.
   */
  protected ActivityChargeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonCancel, android.widget.ImageView imageViewBat, android.widget.TextView textViewAvPower, android.widget.TextView textViewBatPercent, android.widget.TextView textViewBatStartPercent, android.widget.TextView textViewConnectorNr, android.widget.TextView textViewDate, android.widget.TextView textViewElapsedTime, android.widget.TextView textViewEnergyUsed, android.widget.TextView textViewPrice, android.widget.TextView textViewQrCode, android.widget.TextView textViewStationName, android.widget.TextView textViewStatusMessage, androidx.appcompat.widget.Toolbar toolbar) {
    // The base class gets the component, root view and observed-field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.imageViewBat = imageViewBat;
    this.textViewAvPower = textViewAvPower;
    this.textViewBatPercent = textViewBatPercent;
    this.textViewBatStartPercent = textViewBatStartPercent;
    this.textViewConnectorNr = textViewConnectorNr;
    this.textViewDate = textViewDate;
    this.textViewElapsedTime = textViewElapsedTime;
    this.textViewEnergyUsed = textViewEnergyUsed;
    this.textViewPrice = textViewPrice;
    this.textViewQrCode = textViewQrCode;
    this.textViewStationName = textViewStationName;
    this.textViewStatusMessage = textViewStatusMessage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChargeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this gives the same result as the four-argument form called
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the charge status layout under root, honouring attachToRoot, and
    // returns its binding typed as this class.
    return ViewDataBinding.<ActivityChargeStatusBinding>inflateInternal(inflater, R.layout.activity_charge_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, no container's layout parameters are applied to the root. The caller
    // must add the root to the hierarchy itself.
    return ViewDataBinding.<ActivityChargeStatusBinding>inflateInternal(inflater, R.layout.activity_charge_status, null, false, component);
  }

  public static ActivityChargeStatusBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargeStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this view and layout id. The cast
    // relies on that layout id resolving to a subclass of this type.
    return (ActivityChargeStatusBinding)bind(component, view, R.layout.activity_charge_status);
  }
}
