/*
 * Exposes the views of activity_vehicle_detail as public final fields: a back ImageView, two
 * Spinners, an EditText and a save Button. Callers get an instance through inflate, for a new
 * hierarchy, or bind, for one already inflated; both route through ViewDataBinding with this
 * layout id. With no layout variables, the binding only carries view references.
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
 * Holds the views of activity_vehicle_detail, which has no variables.
 */
public abstract class ActivityVehicleDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; none of these fields is reassigned afterwards.
   */
  @NonNull
  public final android.widget.Button btnSave;

  @NonNull
  public final android.widget.EditText editTextPlate;

  @NonNull
  public final android.widget.ImageView imageViewBack;

  @NonNull
  public final android.widget.Spinner spinnerCarBrand;

  @NonNull
  public final android.widget.Spinner spinnerCarModel;

  /**
   * Arguments follow the alphabetical order of the fields, not the slot numbers the subclass
   * assigns; the local field count is handed to ViewDataBinding unchanged.
   */
  protected ActivityVehicleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSave, android.widget.EditText editTextPlate, android.widget.ImageView imageViewBack, android.widget.Spinner spinnerCarBrand, android.widget.Spinner spinnerCarModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editTextPlate = editTextPlate;
    this.imageViewBack = imageViewBack;
    this.spinnerCarBrand = spinnerCarBrand;
    this.spinnerCarModel = spinnerCarModel;
  }

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot true adds the inflated tree
   * to root.
   */
  @NonNull
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVehicleDetailBinding>inflateInternal(inflater, R.layout.activity_vehicle_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's XML layout_ attributes stay unused until the view is added
   * to a container.
   */
  @NonNull
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVehicleDetailBinding>inflateInternal(inflater, R.layout.activity_vehicle_detail, null, false, component);
  }

  /**
   * Expects the root view of an existing activity_vehicle_detail tree and casts the shared bind
   * result.
   */
  public static ActivityVehicleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVehicleDetailBinding)bind(component, view, R.layout.activity_vehicle_detail);
  }
}
