/*
 * Declares the login screen's view holder: ten final view references, filled once by a subclass
 * constructor, plus static factories that inflate activity_login or attach to a view already
 * inflated from it. Every factory ends in the data binding library, which picks the concrete
 * binding for the layout id. The overloads that take no component pass the library's default
 * component.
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
 * Holds the views of activity_login, which has no variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnForgotPassword;

  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.CheckBox checkBoxRememberMe;

  @NonNull
  public final android.widget.EditText editTextOtp;

  @NonNull
  public final android.widget.EditText editTextPassword;

  @NonNull
  public final br.com.sapereaude.maskedEditText.MaskedEditText editTextPhone;

  @NonNull
  public final android.widget.ImageView imageViewBack;

  @NonNull
  public final android.widget.Spinner spinnerCountry;

  @NonNull
  public final android.widget.TextView textViewRememberMe;

  @NonNull
  public final android.widget.TextView textViewSignup;

  /**
   * Called only by the concrete binding, with views it has already found and cast. The local field
   * count tells the superclass how many observable fields to track.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnForgotPassword, android.widget.Button btnLogin, android.widget.CheckBox checkBoxRememberMe, android.widget.EditText editTextOtp, android.widget.EditText editTextPassword, br.com.sapereaude.maskedEditText.MaskedEditText editTextPhone, android.widget.ImageView imageViewBack, android.widget.Spinner spinnerCountry, android.widget.TextView textViewRememberMe, android.widget.TextView textViewSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.checkBoxRememberMe = checkBoxRememberMe;
    this.editTextOtp = editTextOtp;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.imageViewBack = imageViewBack;
    this.spinnerCountry = spinnerCountry;
    this.textViewRememberMe = textViewRememberMe;
    this.textViewSignup = textViewSignup;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_login. The cast holds because the library
   * chooses the binding class by layout id.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
