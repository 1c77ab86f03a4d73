/*
 * Exposes the route list layout's views as final fields: the textViewStart, textViewEnd,
 * textViewkm and textViewStationPoints text views, the listviewRoutePoints ListView and a toolbar.
 * It also provides static factories for activity_route_list. The overloads that take no component
 * pass DataBindingUtil's default component to the deprecated ones, which inflate or bind through
 * ViewDataBinding with the layout id. The concrete subclass finds the views and calls the
 * protected constructor.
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
 * Holds the views of activity_route_list, which has no variables.
 */
public abstract class ActivityRouteListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ListView listviewRoutePoints;

  @NonNull
  public final android.widget.TextView textViewEnd;

  @NonNull
  public final android.widget.TextView textViewStart;

  @NonNull
  public final android.widget.TextView textViewStationPoints;

  @NonNull
  public final android.widget.TextView textViewkm;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Views arrive in alphabetical field order. For example, textViewEnd comes before textViewStart,
   * so a subclass must follow this order, not the order of the layout, or the two fields would
   * swap.
   */
  protected ActivityRouteListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ListView listviewRoutePoints, android.widget.TextView textViewEnd, android.widget.TextView textViewStart, android.widget.TextView textViewStationPoints, android.widget.TextView textViewkm, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listviewRoutePoints = listviewRoutePoints;
    this.textViewEnd = textViewEnd;
    this.textViewStart = textViewStart;
    this.textViewStationPoints = textViewStationPoints;
    this.textViewkm = textViewkm;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteListBinding>inflateInternal(inflater, R.layout.activity_route_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the three-argument overload but with no parent, so no layout params from a
    // parent are applied to the root.
    return ViewDataBinding.<ActivityRouteListBinding>inflateInternal(inflater, R.layout.activity_route_list, null, false, component);
  }

  public static ActivityRouteListBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_route_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the route list layout id and casts it to this type.
    return (ActivityRouteListBinding)bind(component, view, R.layout.activity_route_list);
  }
}
