/*
 * Locates the fifteen id-bearing views of the profile layout and passes them to
 * ActivityProfileBinding, then tracks pending rebinds with one dirty bit. The public constructor
 * runs mapBindings once into a sixteen-slot array. The private constructor casts each slot into
 * the superclass's parameter order, clears the root's tag, stores the binding on the root and
 * invalidates so a first rebind is requested. setVariable, onFieldChange and executeBindings carry
 * no layout logic, because the layout declares no variables.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers decide where each view lands in the bindings array. For example,
    // R.id.buttonSave goes to slot 15, and the private constructor passes bindings[15] as the
    // third view argument, buttonSave.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.editTextName, 2);
    sViewsWithIds.put(R.id.editTextLastName, 3);
    sViewsWithIds.put(R.id.spinnerCountry, 4);
    sViewsWithIds.put(R.id.editTextPhoneNumber, 5);
    sViewsWithIds.put(R.id.textviewstarPhone, 6);
    sViewsWithIds.put(R.id.editTextEmail, 7);
    sViewsWithIds.put(R.id.constraintLayoutPsw, 8);
    sViewsWithIds.put(R.id.editTextPsw1, 9);
    sViewsWithIds.put(R.id.editTextPsw2, 10);
    sViewsWithIds.put(R.id.buttonAddress, 11);
    sViewsWithIds.put(R.id.textviewstarAddress, 12);
    sViewsWithIds.put(R.id.btnInfo, 13);
    sViewsWithIds.put(R.id.buttonVehicles, 14);
    sViewsWithIds.put(R.id.buttonSave, 15);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 16 is one more than the largest slot, 15, leaving slot 0 for the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's alphabetical parameter order, not slot order, so each
    // index must match the field it fills.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[13]
      , (android.widget.Button) bindings[11]
      , (android.widget.Button) bindings[15]
      , (android.widget.Button) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[2]
      , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[5]
      , (android.widget.EditText) bindings[9]
      , (android.widget.EditText) bindings[10]
      , (android.widget.Spinner) bindings[4]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[6]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit in use, because there are no variables or observed fields to
        // track separately.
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
      // Returns true for any variableId, and the value passed in is not stored anywhere.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields registered, no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind. After this, hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
