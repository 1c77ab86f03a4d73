/*
 * Wraps one inflated vehicle row and exposes its five required children (a CheckBox, a delete
 * image, two text views and a plain View) as final fields. inflate builds the row and delegates to
 * bind. bind resolves each child by id and throws NullPointerException for the first one missing.
 * After that it builds the instance through the private constructor. Nothing here sets state or
 * listeners, so any check state or click handling belongs to the caller.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

/**
 * View binding for the vehicle RecyclerView row (rv_item_vehicle).
 */
public final class RvItemVehicleBinding implements ViewBinding {

    /**
     * Root of the row, cast to ConstraintLayout in bind.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * The CheckBox reference only; its checked state is not read or set here.
     */
    @NonNull public final CheckBox  checkBoxSelected;
    @NonNull public final ImageView imageViewDelete;

    @NonNull public final TextView  textViewAlias;

    @NonNull public final TextView  textViewDesc;

    /**
     * Held as a plain View, so any view class with this id passes bind's check.
     */
    @NonNull public final View      viewLine;

    /**
     * Private so every instance passes bind's null checks first. The two TextView parameters share
     * a type, so swapping them would still compile.
     */
    private RvItemVehicleBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CheckBox checkBoxSelected,
                                  @NonNull ImageView imageViewDelete,
                                  @NonNull TextView textViewAlias,
                                  @NonNull TextView textViewDesc,
                                  @NonNull View viewLine) {
        this.rootView           = rootView;
        this.checkBoxSelected   = checkBoxSelected;
        this.imageViewDelete    = imageViewDelete;
        this.textViewAlias      = textViewAlias;
        this.textViewDesc       = textViewDesc;
        this.viewLine           = viewLine;
    }

    /**
     * Returns the row root typed as ConstraintLayout.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static RvItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passes the parent only for layout params; attachToRoot stays false, so the returned view
        // is the row root.
        View root = inflater.inflate(R.layout.rv_item_vehicle, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RvItemVehicleBinding bind(@NonNull View rootView) {
        // Reused for every lookup so the error message names the id that failed.
        int id;
        id = R.id.checkBoxSelected;
        // null means no view below rootView has this id, which triggers the throw on the next
        // line.
        CheckBox checkBoxSelected = ViewBindings.findChildViewById(rootView, id);
        if (checkBoxSelected == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.imageViewDelete;
        ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
        if (imageViewDelete == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewAlias;
        TextView textViewAlias = ViewBindings.findChildViewById(rootView, id);
        if (textViewAlias == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewDesc;
        TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
        if (textViewDesc == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewLine;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Throws ClassCastException unless the row's root element is a ConstraintLayout.
        return new RvItemVehicleBinding(
                (ConstraintLayout) rootView, checkBoxSelected, imageViewDelete,
                textViewAlias, textViewDesc, viewLine);
    }
}
