/*
 * Declares the place search screen's view holder: a toolbar, a card view, an image view, a button
 * and two frame layouts. The protected constructor stores the views a concrete subclass has found.
 * The static factories inflate activity_place_search or bind to a view already inflated from it,
 * each through the data binding library.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

/**
 * Holds the views of activity_place_search, which has no variables.
 */
public abstract class ActivityPlaceSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout autocompleteFragmentEnd;

  @NonNull
  public final android.widget.FrameLayout autocompleteFragmentStart;

  @NonNull
  public final android.widget.Button buttonNext;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewStart;

  @NonNull
  public final android.widget.ImageView imageViewLocation;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Receives the views in declaration order and keeps them in final fields for the life of the
   * binding.
   */
  protected ActivityPlaceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout autocompleteFragmentEnd, android.widget.FrameLayout autocompleteFragmentStart, android.widget.Button buttonNext, androidx.cardview.widget.CardView cardViewStart, android.widget.ImageView imageViewLocation, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteFragmentEnd = autocompleteFragmentEnd;
    this.autocompleteFragmentStart = autocompleteFragmentStart;
    this.buttonNext = buttonNext;
    this.cardViewStart = cardViewStart;
    this.imageViewLocation = imageViewLocation;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPlaceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaceSearchBinding>inflateInternal(inflater, R.layout.activity_place_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaceSearchBinding>inflateInternal(inflater, R.layout.activity_place_search, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view inflated from activity_place_search, using the
   * default component.
   */
  public static ActivityPlaceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlaceSearchBinding)bind(component, view, R.layout.activity_place_search);
  }
}
