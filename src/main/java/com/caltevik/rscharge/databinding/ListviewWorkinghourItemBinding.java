/*
 * Wraps an inflated working-hours row and exposes its three required children as final fields. The
 * inflate methods create the tree and delegate to bind. bind looks up each child in turn, stops at
 * the first missing one, and only then calls the private constructor.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

/**
 * View binding for the working hours list row (listview_workinghour_item).
 */
public final class ListviewWorkinghourItemBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView textViewDayName;

    @NonNull public final TextView textViewHours;

    @NonNull public final View view20;

    /**
     * Private so that every instance passes bind's null checks first.
     */
    private ListviewWorkinghourItemBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView textViewDayName,
                                            @NonNull TextView textViewHours,
                                            @NonNull View view20) {
        this.rootView        = rootView;
        this.textViewDayName = textViewDayName;
        this.textViewHours   = textViewHours;
        this.view20          = view20;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ListviewWorkinghourItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewWorkinghourItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attach) {
        // Gives the parent to the inflater only for layout params. attachToRoot stays false, so
        // the returned view is the row root itself.
        View root = inflater.inflate(R.layout.listview_workinghour_item, parent, false);
        // When attach is true, parent must be non-null or addView throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListviewWorkinghourItemBinding bind(@NonNull View rootView) {
        // Shared by all lookups so the thrown message reports the id that failed.
        int id;
        id = R.id.textViewDayName;
        TextView textViewDayName = ViewBindings.findChildViewById(rootView, id);
        if (textViewDayName == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewHours;
        TextView textViewHours = ViewBindings.findChildViewById(rootView, id);
        if (textViewHours == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.view20;
        View view20 = ViewBindings.findChildViewById(rootView, id);
        // view20 is looked up as a plain View, so any view type with that id satisfies the check.
        if (view20 == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ListviewWorkinghourItemBinding(
                (ConstraintLayout) rootView, textViewDayName, textViewHours, view20);
    }
}
