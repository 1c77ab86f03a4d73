/*
 * Abstract binding for the activity_add_credit_card layout that holds its app bar, text view,
 * toolbar and web view as final non-null fields. Each inflate or bind overload without a component
 * forwards to one that takes DataBindingUtil's default component. That overload passes this
 * layout's id to ViewDataBinding so the matching implementation class is created and returned as
 * this type.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltevik.rscharge.R;

public abstract class ActivityAddCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  protected ActivityAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, TextView textView6, Toolbar toolbar, WebView webview) {
    // _localFieldCount is the number of observable fields the binding watches; the implementation
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; root also supplies the layout parameters.
    return ViewDataBinding.<ActivityAddCreditCardBinding>inflateInternal(inflater, R.layout.activity_add_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot give a detached view with no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityAddCreditCardBinding>inflateInternal(inflater, R.layout.activity_add_credit_card, null, false, component);
  }

  public static ActivityAddCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityAddCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which implementation to build for this view.
    return (ActivityAddCreditCardBinding)bind(component, view, R.layout.activity_add_credit_card);
  }
}
