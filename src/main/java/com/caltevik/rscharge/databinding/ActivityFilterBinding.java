/*
 * Declares the filter screen's views as public final fields. These are two image views, a
 * RecyclerView and a toolbar, each set once by the protected constructor that a subclass calls.
 * Static inflate and bind overloads pass R.layout.activity_filter to ViewDataBinding's
 * inflateInternal or bind. They use DataBindingUtil's default component when the caller gives
 * none.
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
 * Holds the views of activity_filter, which has no variables.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageViewClearFilter;

  @NonNull
  public final android.widget.ImageView imageViewFilterAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFilters;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The views come after _localFieldCount in field-name order. The two ImageView parameters share
   * a type, so swapping them compiles but binds the wrong view.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageViewClearFilter, android.widget.ImageView imageViewFilterAll, androidx.recyclerview.widget.RecyclerView rvFilters, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClearFilter = imageViewClearFilter;
    this.imageViewFilterAll = imageViewFilterAll;
    this.rvFilters = rvFilters;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the filter layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no container layout parameters reach the root, and the caller attaches
    // it.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    // Binds an already inflated filter view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving R.layout.activity_filter to a subclass of
    // this type.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
