/*
 * Declares typed, final references to the eight views of the station activity layout for use with
 * the data binding runtime, and a concrete subclass supplies them through the protected
 * constructor. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * the base bind with this layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityStationBinding extends ViewDataBinding {

// views
@NonNull
public final AppBarLayout appbarlayout;
@NonNull
public final ImageView imageView14;
@NonNull
public final ListView listviewConnectors;
@NonNull
public final TextView textView13;
@NonNull
public final TextView textViewStationName;
@NonNull
public final TextView textViewqrCode;
@NonNull
public final Toolbar toolbar;
@NonNull
public final View view14;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already located, so this constructor only stores them.
   */
  protected ActivityStationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarlayout, ImageView imageView14, ListView listviewConnectors, TextView textView13, TextView textViewStationName, TextView textViewqrCode, Toolbar toolbar, View view14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.imageView14 = imageView14;
    this.listviewConnectors = listviewConnectors;
    this.textView13 = textView13;
    this.textViewStationName = textViewStationName;
    this.textViewqrCode = textViewqrCode;
    this.toolbar = toolbar;
    this.view14 = view14;
  }

  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding the runtime creates for that layout.
    return ViewDataBinding.<ActivityStationBinding>inflateInternal(inflater, com.caltevik.rscharge.R.layout.activity_station, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityStationBinding>inflateInternal(inflater, com.caltevik.rscharge.R.layout.activity_station, null, false, component);
  }
  public static ActivityStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to an ActivityStationBinding subclass,
    // so the view must come from this layout.
    return (ActivityStationBinding)bind(component, view, com.caltevik.rscharge.R.layout.activity_station);
  }
}
