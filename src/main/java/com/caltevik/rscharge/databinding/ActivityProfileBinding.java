/*
 * Declares the view fields of the profile layout and the static factories that inflate it or bind
 * an existing view tree. Each field is final and set once by the protected constructor from views
 * a subclass has already located, so callers read widgets straight from the binding. The inflate
 * and bind overloads that take no component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads pass R.layout.activity_profile to ViewDataBinding,
 * which creates the concrete binding.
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
 * Holds the views of activity_profile, which has no variables.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnInfo;

  @NonNull
  public final android.widget.Button buttonAddress;

  @NonNull
  public final android.widget.Button buttonSave;

  @NonNull
  public final android.widget.Button buttonVehicles;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutPsw;

  @NonNull
  public final android.widget.EditText editTextEmail;

  @NonNull
  public final android.widget.EditText editTextLastName;

  @NonNull
  public final android.widget.EditText editTextName;

  /**
   * Typed as the masked-input library's MaskedEditText rather than EditText, so the view passed in
   * this position must be of that class.
   */
  @NonNull
  public final br.com.sapereaude.maskedEditText.MaskedEditText editTextPhoneNumber;

  @NonNull
  public final android.widget.EditText editTextPsw1;

  @NonNull
  public final android.widget.EditText editTextPsw2;

  @NonNull
  public final android.widget.Spinner spinnerCountry;

  @NonNull
  public final android.widget.TextView textviewstarAddress;

  @NonNull
  public final android.widget.TextView textviewstarPhone;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters come in alphabetical order of field name, not in layout order. A subclass must pass
   * each view in its exact position: swapping two Buttons, such as buttonAddress and buttonSave,
   * would still compile but bind the wrong widget to each field.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnInfo, android.widget.Button buttonAddress, android.widget.Button buttonSave, android.widget.Button buttonVehicles, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutPsw, android.widget.EditText editTextEmail, android.widget.EditText editTextLastName, android.widget.EditText editTextName, br.com.sapereaude.maskedEditText.MaskedEditText editTextPhoneNumber, android.widget.EditText editTextPsw1, android.widget.EditText editTextPsw2, android.widget.Spinner spinnerCountry, android.widget.TextView textviewstarAddress, android.widget.TextView textviewstarPhone, androidx.appcompat.widget.Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the binding tracks. The concrete
    // subclass passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.buttonAddress = buttonAddress;
    this.buttonSave = buttonSave;
    this.buttonVehicles = buttonVehicles;
    this.constraintLayoutPsw = constraintLayoutPsw;
    this.editTextEmail = editTextEmail;
    this.editTextLastName = editTextLastName;
    this.editTextName = editTextName;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.editTextPsw1 = editTextPsw1;
    this.editTextPsw2 = editTextPsw2;
    this.spinnerCountry = spinnerCountry;
    this.textviewstarAddress = textviewstarAddress;
    this.textviewstarPhone = textviewstarPhone;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root, so root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the profile layout through data binding and returns the binding
    // object created for it, typed here as ActivityProfileBinding.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // view must be the root of a tree already inflated from activity_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is looked up by the profile layout id and cast to this
    // type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
