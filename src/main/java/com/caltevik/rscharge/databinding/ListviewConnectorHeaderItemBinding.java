/*
 * Exposes the views of listview_connector_header_item as public final fields: a RatingBar, six
 * TextViews and a LinearLayout inside the root, named linearLayoutInsertPoint. Instances come from
 * the inflate overloads, which create the item's hierarchy, or from bind, which wraps one already
 * inflated; both go through ViewDataBinding with this layout id. The layout has no variables, so
 * code filling the item sets text and rating on these views directly.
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
 * Holds the views of listview_connector_header_item, which has no variables.
 */
public abstract class ListviewConnectorHeaderItemBinding extends ViewDataBinding {
  /**
   * A LinearLayout distinct from the root LinearLayout, which only the subclass holds, privately.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutInsertPoint;

  @NonNull
  public final android.widget.RatingBar ratingBarScore;

  @NonNull
  public final android.widget.TextView textViewCode;

  @NonNull
  public final android.widget.TextView textViewModel;

  @NonNull
  public final android.widget.TextView textViewOperator;

  @NonNull
  public final android.widget.TextView textViewReservation;

  @NonNull
  public final android.widget.TextView textViewStatus;

  /**
   * The name follows the view id textViewaccestype, which the subclass maps to slot 5.
   */
  @NonNull
  public final android.widget.TextView textViewaccestype;

  /**
   * Parameters are in alphabetical field order, so linearLayoutInsertPoint comes first although
   * the subclass finds it in the last slot, 8.
   */
  protected ListviewConnectorHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout linearLayoutInsertPoint, android.widget.RatingBar ratingBarScore, android.widget.TextView textViewCode, android.widget.TextView textViewModel, android.widget.TextView textViewOperator, android.widget.TextView textViewReservation, android.widget.TextView textViewStatus, android.widget.TextView textViewaccestype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutInsertPoint = linearLayoutInsertPoint;
    this.ratingBarScore = ratingBarScore;
    this.textViewCode = textViewCode;
    this.textViewModel = textViewModel;
    this.textViewOperator = textViewOperator;
    this.textViewReservation = textViewReservation;
    this.textViewStatus = textViewStatus;
    this.textViewaccestype = textViewaccestype;
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout params for the root without
   * the item being added to it.
   */
  @NonNull
  public static ListviewConnectorHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListviewConnectorHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListviewConnectorHeaderItemBinding>inflateInternal(inflater, R.layout.listview_connector_header_item, root, attachToRoot, component);
  }

  /**
   * No parent, so the root's XML layout_ attributes are dropped.
   */
  @NonNull
  public static ListviewConnectorHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListviewConnectorHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListviewConnectorHeaderItemBinding>inflateInternal(inflater, R.layout.listview_connector_header_item, null, false, component);
  }

  /**
   * Expects the root of an already inflated listview_connector_header_item tree.
   */
  public static ListviewConnectorHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewConnectorHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListviewConnectorHeaderItemBinding)bind(component, view, R.layout.listview_connector_header_item);
  }
}
