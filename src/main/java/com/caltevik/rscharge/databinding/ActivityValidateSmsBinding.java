/*
 * Exposes the views of the activity_validate_sms layout as public final fields: a toolbar, four
 * EditText boxes, a TextView and two buttons. The static inflate and bind methods pass the layout
 * id to ViewDataBinding, which inflates or maps the hierarchy and returns a binding whose fields
 * the protected constructor has filled. The layout declares no variables, so callers only read
 * these view references.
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
 * Holds the views of activity_validate_sms, which has no variables.
 */
public abstract class ActivityValidateSmsBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and never reassigned; the non-null annotation
   * lets callers read it without a null check.
   */
  @NonNull
  public final android.widget.Button btnValidate;

  @NonNull
  public final android.widget.Button buttonAgain;

  /**
   * The four code boxes are independent fields; nothing here joins or checks their text.
   */
  @NonNull
  public final android.widget.EditText editTextSMSCode1;

  @NonNull
  public final android.widget.EditText editTextSMSCode2;

  @NonNull
  public final android.widget.EditText editTextSMSCode3;

  @NonNull
  public final android.widget.EditText editTextSMSCode4;

  @NonNull
  public final android.widget.TextView textViewRemain;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The view arguments come in alphabetical field order, which differs from the slot order the
   * subclass uses to find the views; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityValidateSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnValidate, android.widget.Button buttonAgain, android.widget.EditText editTextSMSCode1, android.widget.EditText editTextSMSCode2, android.widget.EditText editTextSMSCode3, android.widget.EditText editTextSMSCode4, android.widget.TextView textViewRemain, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValidate = btnValidate;
    this.buttonAgain = buttonAgain;
    this.editTextSMSCode1 = editTextSMSCode1;
    this.editTextSMSCode2 = editTextSMSCode2;
    this.editTextSMSCode3 = editTextSMSCode3;
    this.editTextSMSCode4 = editTextSMSCode4;
    this.textViewRemain = textViewRemain;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the new hierarchy is also
   * added to root.
   */
  @NonNull
  public static ActivityValidateSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidateSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityValidateSmsBinding>inflateInternal(inflater, R.layout.activity_validate_sms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityValidateSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidateSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityValidateSmsBinding>inflateInternal(inflater, R.layout.activity_validate_sms, null, false, component);
  }

  /**
   * The view should be the root of an already inflated activity_validate_sms hierarchy; the result
   * of the shared bind is cast to this type.
   */
  public static ActivityValidateSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValidateSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityValidateSmsBinding)bind(component, view, R.layout.activity_validate_sms);
  }
}
