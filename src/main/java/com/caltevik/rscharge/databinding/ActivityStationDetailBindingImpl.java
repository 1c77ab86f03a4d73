/*
 * Binds the station detail layout's 69 id-bearing views into the fields of
 * ActivityStationDetailBinding and keeps one dirty bit, since the layout uses no variables. The
 * public constructor runs mapBindings once over the inflated tree into a seventy-slot array. The
 * private constructor casts each slot to its widget type and passes them to the superclass, then
 * clears the root's tag, stores the binding on the root and requests a first rebind. Its arguments
 * are grouped by widget type, so their order differs from the order of ids in the slot map.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityStationDetailBindingImpl extends ActivityStationDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the id list of the layout. For example, R.id.appbarlayout takes slot 1
    // and R.id.toolbar slot 2. Adding an id-bearing view needs a new slot here, a larger array
    // size in the public constructor and a new superclass argument.
    sViewsWithIds.put(R.id.appbarlayout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imageViewRoute, 3);
    sViewsWithIds.put(R.id.linearLayout3, 4);
    sViewsWithIds.put(R.id.textViewStationName, 5);
    sViewsWithIds.put(R.id.textViewAddress, 6);
    sViewsWithIds.put(R.id.textViewCityDistrict, 7);
    sViewsWithIds.put(R.id.textViewOpenStatus, 8);
    sViewsWithIds.put(R.id.imageViewPhoto, 9);
    sViewsWithIds.put(R.id.linearLayout2, 10);
    sViewsWithIds.put(R.id.btnReservation, 11);
    sViewsWithIds.put(R.id.btnStartSharz, 12);
    sViewsWithIds.put(R.id.textviewOther, 13);
    sViewsWithIds.put(R.id.view1911, 14);
    sViewsWithIds.put(R.id.constraintLayoutPhones, 15);
    sViewsWithIds.put(R.id.textView11, 16);
    sViewsWithIds.put(R.id.view19, 17);
    sViewsWithIds.put(R.id.textViewPhone1, 18);
    sViewsWithIds.put(R.id.textViewPhone2, 19);
    // Slot 20 is later cast to MaskedEditText rather than EditText, so the widget with this id in
    // the layout must be of that class.
    sViewsWithIds.put(R.id.editTextPhone, 20);
    sViewsWithIds.put(R.id.constraintLayoutAmentites, 21);
    sViewsWithIds.put(R.id.textView14, 22);
    sViewsWithIds.put(R.id.view21, 23);
    sViewsWithIds.put(R.id.textViewAmenities, 24);
    sViewsWithIds.put(R.id.constraintLayoutPayMethods, 25);
    sViewsWithIds.put(R.id.textView19, 26);
    sViewsWithIds.put(R.id.view22, 27);
    sViewsWithIds.put(R.id.textViewPayMethods, 28);
    sViewsWithIds.put(R.id.constraintLayoutOtherOptions, 29);
    sViewsWithIds.put(R.id.textView24, 30);
    sViewsWithIds.put(R.id.view23, 31);
    // This slot and slots 36, 45 and 69 hold ListViewForEmbeddingInScrollView. The constructor
    // passes them in the order 69, 32, 45, 36.
    sViewsWithIds.put(R.id.listviewOtherOptions, 32);
    sViewsWithIds.put(R.id.constraintLayoutWorkingHours, 33);
    sViewsWithIds.put(R.id.textView245, 34);
    sViewsWithIds.put(R.id.view24, 35);
    sViewsWithIds.put(R.id.listviewWorkingHours, 36);
    sViewsWithIds.put(R.id.constraintLayoutPhotos, 37);
    sViewsWithIds.put(R.id.textView25, 38);
    sViewsWithIds.put(R.id.view25, 39);
    sViewsWithIds.put(R.id.imageView1, 40);
    sViewsWithIds.put(R.id.imageView2, 41);
    sViewsWithIds.put(R.id.constraintLayoutServices, 42);
    sViewsWithIds.put(R.id.textView26, 43);
    sViewsWithIds.put(R.id.view26, 44);
    sViewsWithIds.put(R.id.listviewServices, 45);
    sViewsWithIds.put(R.id.constraintLayoutCharge, 46);
    sViewsWithIds.put(R.id.textView27, 47);
    sViewsWithIds.put(R.id.view27, 48);
    sViewsWithIds.put(R.id.textView2sss4, 49);
    sViewsWithIds.put(R.id.textViewAccessTypeName, 50);
    sViewsWithIds.put(R.id.view28, 51);
    sViewsWithIds.put(R.id.textViewAvgScore, 52);
    sViewsWithIds.put(R.id.ratingBarAvgScore, 53);
    sViewsWithIds.put(R.id.view29, 54);
    sViewsWithIds.put(R.id.textView2sw6, 55);
    sViewsWithIds.put(R.id.textViewPowerTypeName, 56);
    sViewsWithIds.put(R.id.view2a1, 57);
    sViewsWithIds.put(R.id.textView2sw65, 58);
    sViewsWithIds.put(R.id.textViewPrice, 59);
    sViewsWithIds.put(R.id.view2a12, 60);
    sViewsWithIds.put(R.id.textView2w6, 61);
    sViewsWithIds.put(R.id.textviewStatus, 62);
    sViewsWithIds.put(R.id.view30, 63);
    sViewsWithIds.put(R.id.textView35, 64);
    sViewsWithIds.put(R.id.textViewConnectorTypes, 65);
    sViewsWithIds.put(R.id.constraintLayoutChargePoint, 66);
    sViewsWithIds.put(R.id.textViewsdasd, 67);
    sViewsWithIds.put(R.id.view31, 68);
    sViewsWithIds.put(R.id.listviewChargePoint, 69);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityStationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 70 is the 69 id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
  }
  private ActivityStationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each of slots 1 to 69 is passed exactly once. The casts come in blocks: AppBarLayout,
    // Buttons, ConstraintLayouts, MaskedEditText, ImageViews, LinearLayouts, the four embedded
    // list views, RatingBar, TextViews, Toolbar, then the plain Views. A slot whose view is not of
    // its cast type throws ClassCastException here.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (android.widget.Button) bindings[11]
      , (android.widget.Button) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
      , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[20]
      , (android.widget.ImageView) bindings[40]
      , (android.widget.ImageView) bindings[41]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[4]
      , (com.caltevik.rscharge.ListViewForEmbeddingInScrollView) bindings[69]
      , (com.caltevik.rscharge.ListViewForEmbeddingInScrollView) bindings[32]
      , (com.caltevik.rscharge.ListViewForEmbeddingInScrollView) bindings[45]
      , (com.caltevik.rscharge.ListViewForEmbeddingInScrollView) bindings[36]
      , (android.widget.RatingBar) bindings[53]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[38]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[47]
      , (android.widget.TextView) bindings[49]
      , (android.widget.TextView) bindings[55]
      , (android.widget.TextView) bindings[58]
      , (android.widget.TextView) bindings[61]
      , (android.widget.TextView) bindings[64]
      , (android.widget.TextView) bindings[50]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[52]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[65]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[56]
      , (android.widget.TextView) bindings[59]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[67]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[62]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      , (android.view.View) bindings[17]
      , (android.view.View) bindings[14]
      , (android.view.View) bindings[23]
      , (android.view.View) bindings[27]
      , (android.view.View) bindings[31]
      , (android.view.View) bindings[35]
      , (android.view.View) bindings[39]
      , (android.view.View) bindings[44]
      , (android.view.View) bindings[48]
      , (android.view.View) bindings[51]
      , (android.view.View) bindings[54]
      , (android.view.View) bindings[57]
      , (android.view.View) bindings[60]
      , (android.view.View) bindings[63]
      , (android.view.View) bindings[68]
      );
    // bindings[0] is the root and must be a LinearLayout for this cast.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 and requests a rebind, so the binding reports pending work from the start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because no variable or observed field needs its own bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the lock that invalidateAll and executeBindings also take, so the
      // answer reflects their latest write.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id, and the value passed in is not stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, because no view depends on bound data.
      mDirtyFlags = 0;
    }
  }
}
