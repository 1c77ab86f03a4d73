/*
 * Finds the eight id-bearing views of the reader layout in one pass and hands them, cast to their
 * widget types, to ActivityReaderBinding. After clearing the root's tag and storing the binding on
 * the root, it invalidates once to request a rebind. The layout has no variables, so a rebind only
 * resets the single dirty bit that hasPendingBindings reads.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityReaderBindingImpl extends ActivityReaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.radiogroupCamera, 2);
    // The RadioButtons sit in slots 3 and 4, but the superclass takes the close button (slot 4)
    // before the open button (slot 3), as the constructor below passes them.
    sViewsWithIds.put(R.id.radiobuttonCameraOpen, 3);
    sViewsWithIds.put(R.id.radiobuttonCameraClose, 4);
    sViewsWithIds.put(R.id.surfaceView, 5);
    sViewsWithIds.put(R.id.imageViewqrView, 6);
    sViewsWithIds.put(R.id.editTextCode, 7);
    sViewsWithIds.put(R.id.buttonSTART, 8);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 plus ids 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[8]
      , (android.widget.EditText) bindings[7]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.RadioButton) bindings[4]
      , (android.widget.RadioButton) bindings[3]
      , (android.widget.RadioGroup) bindings[2]
      , (android.view.SurfaceView) bindings[5]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    // bindings[0] is the layout's root. The cast throws ClassCastException if that root is not a
    // LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules a rebind, so the binding reports pending work until executeBindings
    // runs.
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
    // Reads the flags under the same lock that invalidateAll and executeBindings write under, so a
    // check on any thread sees their latest value.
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
      // Accepts any id and ignores the value, because this layout has no variables to hold.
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
