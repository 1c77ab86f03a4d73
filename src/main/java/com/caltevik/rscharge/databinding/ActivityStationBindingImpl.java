/*
 * Concrete binding for the station activity layout. The static table maps each view id to a slot
 * in the array that mapBindings fills; the constructor hands slots 1 to 8 to the base class and
 * keeps slot 0 as the root. The layout has no variables or expressions, so the dirty flag is the
 * only state and a rebind merely clears it.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityStationBindingImpl extends ActivityStationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbarlayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imageView14, 3);
    sViewsWithIds.put(R.id.textViewqrCode, 4);
    sViewsWithIds.put(R.id.textViewStationName, 5);
    sViewsWithIds.put(R.id.view14, 6);
    sViewsWithIds.put(R.id.textView13, 7);
    sViewsWithIds.put(R.id.listviewConnectors, 8);
  }
  /**
   * Starts at -1, all bits set, so the binding reports pending work even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root in slot 0 plus the eight views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the table above; for example listviewConnectors is registered as 8 and
    // read from bindings[8].
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ListView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      , (android.view.View) bindings[6]
      );
    // initialize components
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit covers the whole layout; requestRebind then schedules executeBindings, which
        // clears it again.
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
