/*
 * Wraps the inflated merchant popup and its one required ListView. inflate creates the tree and
 * passes its root to bind. bind throws if the list is absent and otherwise builds the instance.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

/**
 * View binding for the merchant popup content (popup_merchant_content).
 */
public final class PopupMerchantContentBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final ListView listViewPopup;

    /**
     * Private so the only way in is bind, after its null check.
     */
    private PopupMerchantContentBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ListView listViewPopup) {
        this.rootView       = rootView;
        this.listViewPopup  = listViewPopup;
    }

    @Override @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static PopupMerchantContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMerchantContentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot stays false so bind gets the popup
        // root.
        View root = inflater.inflate(R.layout.popup_merchant_content, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PopupMerchantContentBinding bind(@NonNull View rootView) {
        // With a single lookup, the id is assigned once and used both for the search and for the
        // error message.
        int id = R.id.listViewPopup;
        ListView listViewPopup = ViewBindings.findChildViewById(rootView, id);
        if (listViewPopup == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // Requires the popup root to be a ConstraintLayout, or the cast throws ClassCastException.
        return new PopupMerchantContentBinding((ConstraintLayout) rootView, listViewPopup);
    }
}
