/*
 * Concrete binding for the dealer main layout. One walk of the tree fills an array using the
 * id-to-slot table, the slots are cast into the base class fields, the root is tagged, and the
 * binding starts dirty. A single dirty flag, guarded by the instance lock, records whether a
 * rebind is pending. Rebinding changes no view because the layout has no variables.
 */
package com.caltevik.rscharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

public class ActivityDealerMainBindingImpl extends ActivityDealerMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only this tree is searched.
        sIncludes = null;
        // Slot 0 is kept for the root, so these 13 ids use slots 1 to 13 and the array needs 14
        // places. The count and casts must change together with this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewLogout, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.btnChangePassword, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.textViewMerchentName, 5);
        sViewsWithIds.put(R.id.textViewStartDate, 6);
        sViewsWithIds.put(R.id.imageView9, 7);
        sViewsWithIds.put(R.id.textViewEndDate, 8);
        sViewsWithIds.put(R.id.view4, 9);
        sViewsWithIds.put(R.id.eListViewTrans, 10);
        sViewsWithIds.put(R.id.view5, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.textViewTotalAmount, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // all bindings start dirty
    private long mDirtyFlags = -1L;

    public ActivityDealerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the 13 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDealerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each cast reads its table slot; for example, eListViewTrans is
        // mapped to 10 and reads bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ExpandableListView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout, which has no table entry.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapped root's tag, then records this binding on root for later lookups from
        // that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the instance lock so that this write cannot interleave with the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flag; no view values exist to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
