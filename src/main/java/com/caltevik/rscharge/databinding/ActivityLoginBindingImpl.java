/*
 * Concrete binding for the login layout. Its constructor finds the root and ten id-tagged views in
 * one pass, hands them to the superclass in field order, and marks itself dirty. The layout has no
 * variables, so each rebind only resets the dirty flags.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These fill slots 1 to 10. Slot 0 is the root, so mapBindings allocates 11 entries.
    sViewsWithIds.put(R.id.imageViewBack, 1);
    sViewsWithIds.put(R.id.spinnerCountry, 2);
    sViewsWithIds.put(R.id.editTextPhone, 3);
    sViewsWithIds.put(R.id.editTextPassword, 4);
    sViewsWithIds.put(R.id.editTextOtp, 5);
    sViewsWithIds.put(R.id.checkBoxRememberMe, 6);
    sViewsWithIds.put(R.id.textViewRememberMe, 7);
    sViewsWithIds.put(R.id.btnLogin, 8);
    sViewsWithIds.put(R.id.btnForgotPassword, 9);
    sViewsWithIds.put(R.id.textViewSignup, 10);
  }
  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * the single bit 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[9]
      , (android.widget.Button) bindings[8]
      , (android.widget.CheckBox) bindings[6]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[4]
      , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.Spinner) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[10]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is set, so the first rebind sees a fully built binding.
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
    // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
