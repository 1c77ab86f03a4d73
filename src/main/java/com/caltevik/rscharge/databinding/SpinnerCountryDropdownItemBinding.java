/*
 * Binds the spinner_country_dropdown_item layout's flag image and two text views to typed fields.
 * inflate builds the view tree and passes it to bind, which looks up each child by id. bind then
 * returns a holder of the root and children, or throws naming the first id it could not find. The
 * holder keeps no other state, so callers read or set the views through its public final fields.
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

public final class SpinnerCountryDropdownItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCountry;

  @NonNull
  public final TextView textViewCountryCode;

  @NonNull
  public final TextView textViewCountryName;

  private SpinnerCountryDropdownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCountry, @NonNull TextView textViewCountryCode,
      @NonNull TextView textViewCountryName) {
    this.rootView = rootView;
    this.imageViewCountry = imageViewCountry;
    this.textViewCountryCode = textViewCountryCode;
    this.textViewCountryName = textViewCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCountryDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCountryDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching is done below by hand, so a
    // call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_country_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCountryDropdownItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in field order, and the first null breaks out of the labelled block with id
    // still holding that view's id; for example, a layout lacking only textViewCountryName reaches
    // the throw with that id.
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

      id = R.id.textViewCountryName;
      TextView textViewCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryName == null) {
        break missingId;
      }

      // The root is cast, so bind also needs a view that is a ConstraintLayout.
      return new SpinnerCountryDropdownItemBinding((ConstraintLayout) rootView, imageViewCountry,
          textViewCountryCode, textViewCountryName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
