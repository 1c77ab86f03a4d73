/*
 * Concrete binding for the customer profile layout. It finds every identified view in one pass
 * over the tree, hands the views to the abstract base, and tracks whether a rebind is pending.
 * Construction runs mapBindings with a table from view id to array slot, casts each slot to its
 * field type, tags the root, and marks the binding dirty so that a first rebind is requested. The
 * layout has no variables or observed fields, so a rebind only clears the dirty flag and changes
 * no view.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityCustomerProfileBindingImpl extends ActivityCustomerProfileBinding  {

    /**
     * Null because nothing is included, so mapBindings searches only this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these 24 entries use slots 1 to 24 and the array needs 25 places. A new
        // view needs an entry here, a larger count in the constructor, and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.buttonTrnsactions, 3);
        sViewsWithIds.put(R.id.imageView12, 4);
        sViewsWithIds.put(R.id.textViewName, 5);
        sViewsWithIds.put(R.id.textViewPhoneNumber, 6);
        sViewsWithIds.put(R.id.buttonProfile, 7);
        sViewsWithIds.put(R.id.view9, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.view10, 10);
        sViewsWithIds.put(R.id.radiogroupPaymentType, 11);
        sViewsWithIds.put(R.id.radiobuttonCreditCard, 12);
        sViewsWithIds.put(R.id.radiobuttonChargeCard, 13);
        sViewsWithIds.put(R.id.buttonAddCreditCard, 14);
        sViewsWithIds.put(R.id.llCards, 15);
        sViewsWithIds.put(R.id.listviewCreditCards, 16);
        sViewsWithIds.put(R.id.imageViewMasterPass, 17);
        sViewsWithIds.put(R.id.textViewCardWallet, 18);
        sViewsWithIds.put(R.id.listviewfleetCards, 19);
        sViewsWithIds.put(R.id.listviewSharzCards, 20);
        sViewsWithIds.put(R.id.view11, 21);
        sViewsWithIds.put(R.id.buttonChangePassword, 22);
        sViewsWithIds.put(R.id.editTextPhone, 23);
        sViewsWithIds.put(R.id.btnDeleteAccount, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bindings start dirty
    private long mDirtyFlags = -1L;

    public ActivityCustomerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 25-slot array (the root plus the 24 mapped views) in one walk of root, then
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Each cast reads the slot the id table
        // assigns: btnDeleteAccount is mapped to 24, so it reads bindings[24].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ListView) bindings[16]
            , (android.widget.ListView) bindings[20]
            , (android.widget.ListView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[8]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag once it has been mapped. setRootTag then records this binding
        // on root so that a later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock so that this write and the clear in
                // executeBindings cannot interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flag to 0, so it is true right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so the value is not stored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag, because with no variables there are no view values to set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
