/*
 * Holds the inflated socket row and direct references to its five required child views, so callers
 * use fields instead of repeated lookups. Either inflate method builds the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order and throws on the first one
 * that is missing. Only after all five are found does it build the instance through the private
 * constructor. Every field is final, so one instance stays tied to one view tree.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

/**
 * View binding for the socket list row (listview_socket_item).
 */
public final class ListviewSocketItemBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
     * whose root is any other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageViewStatus;

    @NonNull
    public final TextView textViewNumber;

    @NonNull
    public final TextView textViewStatusMessage;

    /**
     * Private so that instances come only from bind, after every child has been checked for null.
     */
    private ListviewSocketItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView15,
            @NonNull ImageView imageView17,
            @NonNull ImageView imageViewStatus,
            @NonNull TextView textViewNumber,
            @NonNull TextView textViewStatusMessage) {
        this.rootView            = rootView;
        this.imageView15         = imageView15;
        this.imageView17         = imageView17;
        this.imageViewStatus     = imageViewStatus;
        this.textViewNumber      = textViewNumber;
        this.textViewStatusMessage = textViewStatusMessage;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than plain View, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent and no attachment, so no parent supplies layout params for the root.
     */
    @NonNull
    public static ListviewSocketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewSocketItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build layout params
        // from the parent without adding the view. With true, inflate would return the parent, and
        // bind would search the wrong tree.
        View root = inflater.inflate(R.layout.listview_socket_item, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListviewSocketItemBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so the shared error message names whichever id
        // failed.
        int id;

        id = R.id.imageView15;
        // findChildViewById searches below rootView and returns null when no view carries the id.
        ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
        // The message turns the numeric id into its resource name, so a crash log shows which view
        // is absent.
        if (imageView15 == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.imageView17;
        ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
        if (imageView17 == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.imageViewStatus;
        ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
        if (imageViewStatus == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewNumber;
        TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
        if (textViewNumber == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewStatusMessage;
        TextView textViewStatusMessage = ViewBindings.findChildViewById(rootView, id);
        if (textViewStatusMessage == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The unchecked cast requires the layout's root element to be a ConstraintLayout.
        return new ListviewSocketItemBinding(
                (ConstraintLayout) rootView,
                imageView15,
                imageView17,
                imageViewStatus,
                textViewNumber,
                textViewStatusMessage);
    }
}
