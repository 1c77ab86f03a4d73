/*
 * Declares the privacy policy screen's view holder: a button, a switch, two text views, a toolbar
 * and a nested scroll view, kept in final fields. A concrete subclass finds the views and passes
 * them to the protected constructor. The static factories inflate activity_privacy_policy or bind
 * to an existing view through the data binding library, using the default component unless one is
 * given.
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
 * Holds the views of activity_privacy_policy, which has no variables.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchVerify;

  @NonNull
  public final android.widget.TextView textViewSMSCode;

  @NonNull
  public final android.widget.TextView textViewVerify;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.core.widget.NestedScrollView upnestedscrollview;

  /**
   * Stores each view exactly once. The local field count tells the superclass how many observable
   * fields to watch.
   */
  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnContinue, androidx.appcompat.widget.SwitchCompat switchVerify, android.widget.TextView textViewSMSCode, android.widget.TextView textViewVerify, androidx.appcompat.widget.Toolbar toolbar, androidx.core.widget.NestedScrollView upnestedscrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.switchVerify = switchVerify;
    this.textViewSMSCode = textViewSMSCode;
    this.textViewVerify = textViewVerify;
    this.toolbar = toolbar;
    this.upnestedscrollview = upnestedscrollview;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  /**
   * Returns the binding already attached to the view if there is one; otherwise builds one for
   * activity_privacy_policy.
   */
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
