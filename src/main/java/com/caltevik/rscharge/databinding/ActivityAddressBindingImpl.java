/*
 * Binds the address screen's views to typed fields. A static table gives each of 18 view ids a
 * slot in an array, and the constructor fills that array from the view tree and passes each slot
 * to the superclass. It then marks the binding dirty and asks for a rebind. The binding holds no
 * variables and watches no fields, so a rebind only clears the dirty flag, and after construction
 * the object simply exposes views.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityAddressBindingImpl extends ActivityAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root LinearLayout, so ids start at slot 1. A view added here needs a
    // free slot, a matching cast in the private constructor and a larger array size in the public
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.radiogroupMapType, 2);
    sViewsWithIds.put(R.id.radiobuttonFirm, 3);
    sViewsWithIds.put(R.id.radiobuttonPersonal, 4);
    sViewsWithIds.put(R.id.editTextAddress1, 5);
    sViewsWithIds.put(R.id.editTextAddress2, 6);
    sViewsWithIds.put(R.id.editTextPostalCode, 7);
    sViewsWithIds.put(R.id.spinnerCity, 8);
    sViewsWithIds.put(R.id.textviewstarCity, 9);
    sViewsWithIds.put(R.id.spinnerDistrict, 10);
    sViewsWithIds.put(R.id.textviewstarDistrict, 11);
    sViewsWithIds.put(R.id.constraintLayoutFirm, 12);
    sViewsWithIds.put(R.id.editTextTaxOffice, 13);
    sViewsWithIds.put(R.id.editTextTaxNo, 14);
    sViewsWithIds.put(R.id.constraintLayoutPersonal, 15);
    sViewsWithIds.put(R.id.editTextCitizenId, 16);
    sViewsWithIds.put(R.id.buttonCancel, 17);
    sViewsWithIds.put(R.id.buttonOk, 18);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 19 is the 18 mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass constructor's parameter order, not slot order. Slot 17
    // (buttonCancel) goes first and slot 1 (toolbar) last. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[17]
      , (android.widget.Button) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[6]
      , (android.widget.EditText) bindings[16]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[14]
      , (android.widget.EditText) bindings[13]
      , (android.widget.RadioButton) bindings[3]
      , (android.widget.RadioButton) bindings[4]
      , (android.widget.RadioGroup) bindings[2]
      , (android.widget.Spinner) bindings[8]
      , (android.widget.Spinner) bindings[10]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried while it was being mapped.
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so later lookups from that view find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The same monitor guards this write, the read in hasPendingBindings and the clear in
        // executeBindings.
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
      // No variable is stored, and any id and value yields true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared and no view is written. hasPendingBindings then reports false
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
