/*
 * Gives typed access to the views of one layout. The constructor takes every view in a single call
 * and stores each in a final field. The static inflate and bind methods create a binding for
 * R.layout.activity_address, or attach one to an existing view, through ViewDataBinding. The
 * non-deprecated overloads only add the default binding component and pass on to the deprecated
 * ones, which do the work.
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
 * Holds the views of activity_address, which has no variables.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
  /**
   * Each field is one view with an id in the layout; it is set once in the constructor and marked
   * as never null.
   */
  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final android.widget.Button buttonOk;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutFirm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutPersonal;

  @NonNull
  public final android.widget.EditText editTextAddress1;

  @NonNull
  public final android.widget.EditText editTextAddress2;

  @NonNull
  public final android.widget.EditText editTextCitizenId;

  @NonNull
  public final android.widget.EditText editTextPostalCode;

  @NonNull
  public final android.widget.EditText editTextTaxNo;

  @NonNull
  public final android.widget.EditText editTextTaxOffice;

  @NonNull
  public final android.widget.RadioButton radiobuttonFirm;

  @NonNull
  public final android.widget.RadioButton radiobuttonPersonal;

  @NonNull
  public final android.widget.RadioGroup radiogroupMapType;

  @NonNull
  public final android.widget.Spinner spinnerCity;

  @NonNull
  public final android.widget.Spinner spinnerDistrict;

  @NonNull
  public final android.widget.TextView textviewstarCity;

  @NonNull
  public final android.widget.TextView textviewstarDistrict;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Subclasses pass in the views they found, and the parameter order must match the field each
   * view is stored in.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonCancel, android.widget.Button buttonOk, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutFirm, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutPersonal, android.widget.EditText editTextAddress1, android.widget.EditText editTextAddress2, android.widget.EditText editTextCitizenId, android.widget.EditText editTextPostalCode, android.widget.EditText editTextTaxNo, android.widget.EditText editTextTaxOffice, android.widget.RadioButton radiobuttonFirm, android.widget.RadioButton radiobuttonPersonal, android.widget.RadioGroup radiogroupMapType, android.widget.Spinner spinnerCity, android.widget.Spinner spinnerDistrict, android.widget.TextView textviewstarCity, android.widget.TextView textviewstarDistrict, androidx.appcompat.widget.Toolbar toolbar) {
    // The root view goes to ViewDataBinding, which keeps it and returns it from getRoot.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.constraintLayoutFirm = constraintLayoutFirm;
    this.constraintLayoutPersonal = constraintLayoutPersonal;
    this.editTextAddress1 = editTextAddress1;
    this.editTextAddress2 = editTextAddress2;
    this.editTextCitizenId = editTextCitizenId;
    this.editTextPostalCode = editTextPostalCode;
    this.editTextTaxNo = editTextTaxNo;
    this.editTextTaxOffice = editTextTaxOffice;
    this.radiobuttonFirm = radiobuttonFirm;
    this.radiobuttonPersonal = radiobuttonPersonal;
    this.radiogroupMapType = radiogroupMapType;
    this.spinnerCity = spinnerCity;
    this.spinnerDistrict = spinnerDistrict;
    this.textviewstarCity = textviewstarCity;
    this.textviewstarDistrict = textviewstarDistrict;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view takes its layout params from root and is attached to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for the new
    // view.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view is inflated on its own and attached nowhere.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  /**
   * This is for a view already inflated from this layout, which then gets a binding without
   * inflating again.
   */
  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the given view.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
