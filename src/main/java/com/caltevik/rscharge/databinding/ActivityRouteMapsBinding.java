/*
 * Gives typed access to the views of the route maps activity layout, either by inflating that
 * layout or by binding a view tree that is already inflated. Both inflate overloads end in bind,
 * which looks up eight required children by id in a fixed order. It builds the binding only when
 * every lookup succeeds. If any child is absent, bind throws a NullPointerException naming the
 * resource of the first id not found, so a layout edit that removes or renames one of these ids
 * fails at bind time rather than later.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class ActivityRouteMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterMarkers;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewList;

  @NonNull
  public final RadioButton radiobuttonAc;

  @NonNull
  public final RadioButton radiobuttonAll;

  @NonNull
  public final RadioButton radiobuttonDc;

  @NonNull
  public final RadioGroup radiogroupDcType;

  private ActivityRouteMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterMarkers, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewList,
      @NonNull RadioButton radiobuttonAc, @NonNull RadioButton radiobuttonAll,
      @NonNull RadioButton radiobuttonDc, @NonNull RadioGroup radiogroupDcType) {
    this.rootView = rootView;
    this.clFilterMarkers = clFilterMarkers;
    this.constraintLayout2 = constraintLayout2;
    this.imageViewBack = imageViewBack;
    this.imageViewList = imageViewList;
    this.radiobuttonAc = radiobuttonAc;
    this.radiobuttonAll = radiobuttonAll;
    this.radiobuttonDc = radiobuttonDc;
    this.radiogroupDcType = radiogroupDcType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the returned root is detached and has no parent layout
    // params until the caller adds it somewhere, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root pointing at the inflated
    // layout, which bind needs; with true, inflate would return the parent instead. When
    // attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_route_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteMapsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, and the code after the block reports that id.
    missingId: {
      id = R.id.clFilterMarkers;
      ConstraintLayout clFilterMarkers = ViewBindings.findChildViewById(rootView, id);
      if (clFilterMarkers == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewList;
      ImageView imageViewList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewList == null) {
        break missingId;
      }

      id = R.id.radiobuttonAc;
      RadioButton radiobuttonAc = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonAc == null) {
        break missingId;
      }

      id = R.id.radiobuttonAll;
      RadioButton radiobuttonAll = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonAll == null) {
        break missingId;
      }

      id = R.id.radiobuttonDc;
      RadioButton radiobuttonDc = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonDc == null) {
        break missingId;
      }

      id = R.id.radiogroupDcType;
      RadioGroup radiogroupDcType = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupDcType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all eight children exist.
      return new ActivityRouteMapsBinding((ConstraintLayout) rootView, clFilterMarkers,
          constraintLayout2, imageViewBack, imageViewList, radiobuttonAc, radiobuttonAll,
          radiobuttonDc, radiogroupDcType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
