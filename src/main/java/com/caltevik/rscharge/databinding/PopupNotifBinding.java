/*
 * Wraps the inflated notification popup with final references to its required image and two text
 * views. The inflate methods create the tree and defer to bind. bind checks each child in order,
 * throws NullPointerException naming the first one it cannot find, and otherwise builds the
 * instance through the private constructor.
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
 * View binding for the notification popup (popup_notif).
 */
public final class PopupNotifBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView imageViewPhoto;

    @NonNull public final TextView textViewMessage;

    @NonNull public final TextView textViewTitle;

    /**
     * Only bind calls this, so every field is non-null once an instance exists.
     */
    private PopupNotifBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView imageViewPhoto,
                               @NonNull TextView textViewMessage,
                               @NonNull TextView textViewTitle) {
        this.rootView         = rootView;
        this.imageViewPhoto   = imageViewPhoto;
        this.textViewMessage  = textViewMessage;
        this.textViewTitle    = textViewTitle;
    }

    /**
     * Returns the root already typed as ConstraintLayout.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static PopupNotifBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNotifBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attach) {
        // attachToRoot is forced false so the returned view is the popup root; parent only informs
        // its layout params.
        View root = inflater.inflate(R.layout.popup_notif, parent, false);
        // attach true needs a non-null parent, or addView throws NullPointerException.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PopupNotifBinding bind(@NonNull View rootView) {
        // Reused per lookup so the message names the id that was missing.
        int id;
        id = R.id.imageViewPhoto;
        // null here means no descendant of rootView has this id.
        ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
        if (imageViewPhoto == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewMessage;
        TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
        if (textViewMessage == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast throws ClassCastException if the root element is not a ConstraintLayout.
        return new PopupNotifBinding(
                (ConstraintLayout) rootView, imageViewPhoto, textViewMessage, textViewTitle);
    }
}
