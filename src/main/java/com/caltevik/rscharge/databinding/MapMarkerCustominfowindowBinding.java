/*
 * Wraps the inflated marker info-window layout with final references to its three required views,
 * an icon image and two text views. Callers get an instance from inflate or bind. inflate creates
 * the tree and hands its root to bind, which resolves each child by id and throws
 * NullPointerException on the first absence. Only then does bind call the private constructor.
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
 * View binding for the map marker custom info window (map_marker_custominfowindow).
 */
public final class MapMarkerCustominfowindowBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView imageViewIcon;

    @NonNull public final TextView textViewStatus;

    @NonNull public final TextView textViewTitle;

    /**
     * Private constructor; bind is the only path that reaches it, after all children are verified.
     */
    private MapMarkerCustominfowindowBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView imageViewIcon,
                                              @NonNull TextView textViewStatus,
                                              @NonNull TextView textViewTitle) {
        this.rootView      = rootView;
        this.imageViewIcon = imageViewIcon;
        this.textViewStatus  = textViewStatus;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Returns the root as a ConstraintLayout so no cast is needed by callers.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static MapMarkerCustominfowindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapMarkerCustominfowindowBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attach) {
        // attachToRoot is fixed to false so the returned view is the layout root; the parent, if
        // given, only shapes its layout params.
        View root = inflater.inflate(R.layout.map_marker_custominfowindow, parent, false);
        // attach true with a null parent throws NullPointerException at addView.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static MapMarkerCustominfowindowBinding bind(@NonNull View rootView) {
        // Reused across lookups so the error text names the failing id.
        int id;
        id = R.id.imageViewIcon;
        // Returns null when no view below rootView carries the id, which triggers the throw below.
        ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageViewIcon == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewStatus;
        TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
        if (textViewStatus == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast requires the layout's root element to be a ConstraintLayout; otherwise it
        // throws ClassCastException.
        return new MapMarkerCustominfowindowBinding(
                (ConstraintLayout) rootView, imageViewIcon, textViewStatus, textViewTitle);
    }
}
