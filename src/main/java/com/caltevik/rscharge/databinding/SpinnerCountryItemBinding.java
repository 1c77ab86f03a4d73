/*
 * Binds the spinner_country_item layout, a ConstraintLayout holding a flag image and a country
 * code text, to typed fields. inflate builds the tree and hands it to bind, which finds each child
 * by id and returns the holder, or throws naming the first id it could not find.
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

public final class SpinnerCountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCountry;

  @NonNull
  public final TextView textViewCountryCode;

  private SpinnerCountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCountry, @NonNull TextView textViewCountryCode) {
    this.rootView = rootView;
    this.imageViewCountry = imageViewCountry;
    this.textViewCountryCode = textViewCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.spinner_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCountryItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // imageViewCountry is checked before textViewCountryCode; if both are absent the message names
    // imageViewCountry, since the block exits at the first null.
    missingId: {
      id = R.id.imageViewCountry;
      ImageView imageViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountry == null) {
        break missingId;
      }

      id = R.id.textViewCountryCode;
      TextView textViewCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCode == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast fails.
      return new SpinnerCountryItemBinding((ConstraintLayout) rootView, imageViewCountry,
          textViewCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
