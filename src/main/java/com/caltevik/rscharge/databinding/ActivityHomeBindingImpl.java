/*
 * Binds the home screen layout by walking the inflated view tree once and collecting the root and
 * fifteen id-tagged views into an array, which the superclass stores as fields. The layout has no
 * variables or observable fields, so the rebinding cycle runs only on dirty flags. invalidateAll
 * marks the binding dirty and asks for a rebind, and hasPendingBindings reports that mark.
 * executeBindings clears the mark without writing to any view.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
    // slots run from 1 to 15 and mapBindings is sized 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewName, 1);
    sViewsWithIds.put(R.id.imageViewProfile, 2);
    sViewsWithIds.put(R.id.clLogin, 3);
    sViewsWithIds.put(R.id.imageViewLogin, 4);
    sViewsWithIds.put(R.id.textViewLogin, 5);
    sViewsWithIds.put(R.id.viewPagerHomeSlides, 6);
    sViewsWithIds.put(R.id.clStart, 7);
    sViewsWithIds.put(R.id.clStations, 8);
    sViewsWithIds.put(R.id.clStore, 9);
    sViewsWithIds.put(R.id.clProfile, 10);
    sViewsWithIds.put(R.id.clTransactions, 11);
    sViewsWithIds.put(R.id.clRoute, 12);
    sViewsWithIds.put(R.id.clCallCenter, 13);
    sViewsWithIds.put(R.id.clFaq, 14);
    sViewsWithIds.put(R.id.textViewVersion, 15);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's field order, not slot order. For example, the first one,
    // clCallCenter, comes from slot 13.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[15]
      , (androidx.viewpager.widget.ViewPager) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag is cleared and setRootTag then stores this binding on the root, so a
    // later bind on the same view finds this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Dirty flags are read and written under this lock because a rebind may be requested on one
    // thread and run on another.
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
