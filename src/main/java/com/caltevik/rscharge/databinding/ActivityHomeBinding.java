/*
 * Declares the home screen's views as public final fields: a row of menu entries, login and
 * profile images and text, a version label and a slide pager. Each field is set once by the
 * protected constructor that a subclass calls with the real views. Static inflate and bind
 * overloads pass R.layout.activity_home to ViewDataBinding's inflateInternal or bind, using
 * DataBindingUtil's default component when none is given.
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
 * Holds the views of activity_home, which has no variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView clCallCenter;

  @NonNull
  public final android.widget.TextView clFaq;

  /**
   * Unlike the other cl fields, which are TextViews, this is a LinearLayout. Code that treats the
   * cl entries alike must allow for that.
   */
  @NonNull
  public final android.widget.LinearLayout clLogin;

  @NonNull
  public final android.widget.TextView clProfile;

  @NonNull
  public final android.widget.TextView clRoute;

  @NonNull
  public final android.widget.TextView clStart;

  @NonNull
  public final android.widget.TextView clStations;

  @NonNull
  public final android.widget.TextView clStore;

  @NonNull
  public final android.widget.TextView clTransactions;

  @NonNull
  public final android.widget.ImageView imageViewLogin;

  @NonNull
  public final android.widget.ImageView imageViewProfile;

  @NonNull
  public final android.widget.TextView textViewLogin;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.TextView textViewVersion;

  /**
   * The only pager among these fields; slides are supplied by whatever adapter the caller sets.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPagerHomeSlides;

  /**
   * Parameters after _localFieldCount are in field-name order. Many are TextViews, so swapping two
   * of them compiles but puts the wrong view in a field; clLogin, the third view, must be the
   * LinearLayout.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView clCallCenter, android.widget.TextView clFaq, android.widget.LinearLayout clLogin, android.widget.TextView clProfile, android.widget.TextView clRoute, android.widget.TextView clStart, android.widget.TextView clStations, android.widget.TextView clStore, android.widget.TextView clTransactions, android.widget.ImageView imageViewLogin, android.widget.ImageView imageViewProfile, android.widget.TextView textViewLogin, android.widget.TextView textViewName, android.widget.TextView textViewVersion, androidx.viewpager.widget.ViewPager viewPagerHomeSlides) {
    // The base class is set up with the root and observed-field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallCenter = clCallCenter;
    this.clFaq = clFaq;
    this.clLogin = clLogin;
    this.clProfile = clProfile;
    this.clRoute = clRoute;
    this.clStart = clStart;
    this.clStations = clStations;
    this.clStore = clStore;
    this.clTransactions = clTransactions;
    this.imageViewLogin = imageViewLogin;
    this.imageViewProfile = imageViewProfile;
    this.textViewLogin = textViewLogin;
    this.textViewName = textViewName;
    this.textViewVersion = textViewVersion;
    this.viewPagerHomeSlides = viewPagerHomeSlides;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the home layout under root, attaching it only when attachToRoot is
    // true, and returns the binding as this type.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the root gets no container layout parameters and is not
    // attached. The caller adds it.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from the home layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view and layout id. The cast relies on that
    // id resolving to a subclass of this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
