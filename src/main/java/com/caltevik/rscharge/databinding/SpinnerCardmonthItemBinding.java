/*
 * Wraps a layout whose root element is a lone TextView. bind casts the root and keeps it as both
 * rootView and text1, and the inflate methods create the view and pass it to bind.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caltevik.rscharge.R;

/**
 * View binding for the card month spinner item (spinner_cardmonth_item).
 */
public final class SpinnerCardmonthItemBinding implements ViewBinding {

    @NonNull private final TextView rootView;

    @NonNull public final TextView text1;

    /**
     * Only bind constructs instances.
     */
    private SpinnerCardmonthItemBinding(@NonNull TextView rootView,
                                         @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1    = text1;
    }

    /**
     * Returns the TextView root, identical to text1.
     */
    @Override @NonNull public TextView getRoot() { return rootView; }

    @NonNull
    public static SpinnerCardmonthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerCardmonthItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent only shapes layout params; attachToRoot stays false so bind receives the
        // TextView.
        View root = inflater.inflate(R.layout.spinner_cardmonth_item, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SpinnerCardmonthItemBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming rootView, ahead of the cast.
        if (rootView == null) throw new NullPointerException("rootView");
        // No child search is done because the root is itself the TextView. The cast throws
        // ClassCastException for any other root type.
        TextView text1 = (TextView) rootView;
        // rootView and text1 end up referencing the same view.
        return new SpinnerCardmonthItemBinding((TextView) rootView, text1);
    }
}
