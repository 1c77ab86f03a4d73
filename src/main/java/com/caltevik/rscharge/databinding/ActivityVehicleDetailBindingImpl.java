/*
 * Builds an ActivityVehicleDetailBinding from an inflated activity_vehicle_detail tree by mapping
 * five view ids to array slots and casting each slot into its field. The dirty flag is set on
 * construction, and the scheduled executeBindings only resets it, since no view takes a bound
 * value.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityVehicleDetailBindingImpl extends ActivityVehicleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: R.id.imageViewBack gets slot 1, so bindings[1] is cast to ImageView and becomes
    // imageViewBack.
    sViewsWithIds.put(R.id.imageViewBack, 1);
    sViewsWithIds.put(R.id.spinnerCarBrand, 2);
    sViewsWithIds.put(R.id.spinnerCarModel, 3);
    sViewsWithIds.put(R.id.editTextPlate, 4);
    sViewsWithIds.put(R.id.btnSave, 5);
  }
  /**
   * -1 means pending from the start; invalidateAll and executeBindings later switch it between 0x1
   * and 0.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityVehicleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: slot 0 for the root and slots 1 to 5 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityVehicleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[5]
      , (android.widget.EditText) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.Spinner) bindings[2]
      , (android.widget.Spinner) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag that mapping consumed, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
