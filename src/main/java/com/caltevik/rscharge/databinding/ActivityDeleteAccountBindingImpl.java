/*
 * Binds the delete-account layout, whose root is a ConstraintLayout, by mapping six view ids to
 * array slots. The slots are cast and passed to the superclass, and a rebind is requested. With no
 * variables or watched fields, that rebind just clears the dirty flag.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The app bar, toolbar, guideline, info text and both buttons take slots 1 to 6; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.appbarlayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.guideline2, 3);
    sViewsWithIds.put(R.id.textViewInfo, 4);
    sViewsWithIds.put(R.id.buttonCancel, 5);
    sViewsWithIds.put(R.id.buttonOk, 6);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 7 is six ids plus the root; it must change whenever the table does.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The AppBarLayout in slot 1 comes first and the Toolbar in slot 2 last, matching the
    // superclass parameter order rather than slot order.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (android.widget.Button) bindings[5]
      , (android.widget.Button) bindings[6]
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    // This root is a ConstraintLayout, unlike the LinearLayout roots of sibling screens, so the
    // cast type matters.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1 and asks for a rebind.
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
      // Returns true for any id without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so field changes never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
}
