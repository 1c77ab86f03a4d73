/*
 * Concrete binding for the payment layout. Its constructor scans the inflated tree once through
 * mapBindings using a table of nineteen view ids, then casts each slot to its view type and passes
 * it to the superclass. The layout declares no variables, so the rebinding cycle has a single
 * dirty bit: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root and these ids fill slots 1 to 19, so mapBindings is sized 20 to hold them
    // all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.textViewStationName, 2);
    sViewsWithIds.put(R.id.textViewQrCode, 3);
    sViewsWithIds.put(R.id.textViewConnectorNr, 4);
    sViewsWithIds.put(R.id.spinnerPlateList, 5);
    sViewsWithIds.put(R.id.spinnerPriceList, 6);
    sViewsWithIds.put(R.id.editTextAmount, 7);
    sViewsWithIds.put(R.id.constraintlayoutPayment, 8);
    sViewsWithIds.put(R.id.radiogroupPayType, 9);
    sViewsWithIds.put(R.id.radiobuttonCreditCard, 10);
    sViewsWithIds.put(R.id.radiobuttonMobile, 11);
    sViewsWithIds.put(R.id.llCards, 12);
    sViewsWithIds.put(R.id.listviewcreditcard, 13);
    sViewsWithIds.put(R.id.buttonAddCreditCard, 14);
    sViewsWithIds.put(R.id.listviewfleetCards, 15);
    sViewsWithIds.put(R.id.buttontt, 16);
    sViewsWithIds.put(R.id.buttonturkcell, 17);
    sViewsWithIds.put(R.id.buttonvodafone, 18);
    sViewsWithIds.put(R.id.buttonStart, 19);
  }
  /**
   * -1 marks every bit dirty until invalidateAll in the constructor resets it to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[14]
      , (android.widget.Button) bindings[19]
      , (android.widget.Button) bindings[16]
      , (android.widget.Button) bindings[17]
      , (android.widget.Button) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.EditText) bindings[7]
      , (android.widget.ListView) bindings[13]
      , (android.widget.ListView) bindings[15]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.RadioButton) bindings[10]
      , (android.widget.RadioButton) bindings[11]
      , (android.widget.RadioGroup) bindings[9]
      , (android.widget.Spinner) bindings[5]
      , (android.widget.Spinner) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag is cleared and setRootTag stores this binding on the root, so binding
    // the same root again returns this object.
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
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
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
    // No observable fields are tracked, so changes are never reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
