/*
 * Binds the charge status layout by matching 14 view ids to array slots. It fills that array from
 * the view tree and passes each slot, cast to its view type, to the abstract superclass. The
 * constructor then marks the binding dirty and requests a rebind. Since no variables or observed
 * fields exist, a rebind only resets the dirty flag.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityChargeStatusBindingImpl extends ActivityChargeStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 0 is kept for the root LinearLayout, so this table runs from 1 to 14.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.textViewStationName, 2);
    sViewsWithIds.put(R.id.textViewQrCode, 3);
    sViewsWithIds.put(R.id.textViewConnectorNr, 4);
    sViewsWithIds.put(R.id.imageViewBat, 5);
    sViewsWithIds.put(R.id.textViewStatusMessage, 6);
    sViewsWithIds.put(R.id.textViewBatStartPercent, 7);
    sViewsWithIds.put(R.id.textViewBatPercent, 8);
    sViewsWithIds.put(R.id.textViewEnergyUsed, 9);
    sViewsWithIds.put(R.id.textViewAvPower, 10);
    sViewsWithIds.put(R.id.textViewPrice, 11);
    sViewsWithIds.put(R.id.textViewElapsedTime, 12);
    sViewsWithIds.put(R.id.textViewDate, 13);
    sViewsWithIds.put(R.id.buttonCancel, 14);
  }
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityChargeStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus 14 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityChargeStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order comes from the superclass parameters, not from slots. For example, buttonCancel is
    // slot 14 but goes first, textViewAvPower is slot 10 and goes third, and toolbar is slot 1 and
    // goes last.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[14]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's mapping tag is cleared before the binding tags the root as its owner.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one pending rebind, so hasPendingBindings is true until executeBindings runs.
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
      // Any variable id is accepted and nothing is kept.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag under the same lock as invalidateAll, and writes no views.
      mDirtyFlags = 0;
    }
  }
}
