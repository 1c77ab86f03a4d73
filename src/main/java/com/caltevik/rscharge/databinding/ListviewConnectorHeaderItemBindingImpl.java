/*
 * Builds a ListviewConnectorHeaderItemBinding from an inflated item tree: eight view ids map to
 * slots 1 to 8, mapBindings fills those slots with the matching views, and the private constructor
 * casts each into its field. mDirtyFlags drives an empty rebind cycle, as the layout has no
 * variables.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ListviewConnectorHeaderItemBindingImpl extends ListviewConnectorHeaderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewCode, 1);
    sViewsWithIds.put(R.id.ratingBarScore, 2);
    sViewsWithIds.put(R.id.textViewModel, 3);
    sViewsWithIds.put(R.id.textViewOperator, 4);
    sViewsWithIds.put(R.id.textViewaccestype, 5);
    sViewsWithIds.put(R.id.textViewReservation, 6);
    sViewsWithIds.put(R.id.textViewStatus, 7);
    // Example: R.id.linearLayoutInsertPoint takes slot 8, so bindings[8] is the first constructor
    // argument, cast to LinearLayout.
    sViewsWithIds.put(R.id.linearLayoutInsertPoint, 8);
  }
  /**
   * -1 marks the binding as pending before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListviewConnectorHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root in slot 0 plus eight id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListviewConnectorHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast types must match the views in the layout; a mismatch throws ClassCastException
    // here.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.RatingBar) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Resetting the flags ends the rebind; no view value is set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
