/*
 * Gives typed access to the views of the vehicle list screen, holding one final field per view
 * that the protected constructor fills once. The static inflate overloads build the view tree from
 * R.layout.activity_vehicle_list and return its binding, while bind wraps a view tree that already
 * exists. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which do the work through ViewDataBinding. A subclass resolves the views
 * and hands them up through the constructor.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevik.rscharge.R;

public abstract class ActivityVehicleListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button buttonNewVehicle;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RecyclerView rvVehicleList;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * A subclass looks up each view and passes it here; _localFieldCount goes unchanged to
   * ViewDataBinding, and the subclass shown passes 0.
   */
  protected ActivityVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button buttonNewVehicle, ImageView imageViewBack,
      RecyclerView rvVehicleList, TextView textViewTitle, View viewLine, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.buttonNewVehicle = buttonNewVehicle;
    this.imageViewBack = imageViewBack;
    this.rvVehicleList = rvVehicleList;
    this.textViewTitle = textViewTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach, so
    // the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_vehicle_list into root (attaching only if attachToRoot)
    // and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityVehicleListBinding>inflateInternal(inflater, R.layout.activity_vehicle_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityVehicleListBinding>inflateInternal(inflater, R.layout.activity_vehicle_list, null, false, component);
  }

  public static ActivityVehicleListBinding bind(@NonNull View view) {
    // Same lookup as the component overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind finds the binding for the activity_vehicle_list layout id and the result
    // is cast to this type.
    return (ActivityVehicleListBinding)bind(component, view, R.layout.activity_vehicle_list);
  }
}
