/*
 * Declares the full-screen image layout's close button, image view and toolbar as public final
 * fields, each set once by the protected constructor. Static inflate and bind overloads resolve
 * R.layout.activity_full_screen_image through ViewDataBinding. They use DataBindingUtil's default
 * component when none is supplied.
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
 * Holds the views of activity_full_screen_image, which has no variables.
 */
public abstract class ActivityFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonClose;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The view parameters follow field-name order: button, then image, then toolbar. A subclass must
   * pass them in that order.
   */
  protected ActivityFullScreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonClose, android.widget.ImageView imageView, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the image layout under root and attaches it only if attachToRoot is true.
    return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_full_screen_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must attach the returned root, and no container layout parameters
    // are applied.
    return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_full_screen_image, null, false, component);
  }

  public static ActivityFullScreenImageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes R.layout.activity_full_screen_image resolves to a subclass of this type.
    return (ActivityFullScreenImageBinding)bind(component, view, R.layout.activity_full_screen_image);
  }
}
