/*
 * Holds typed references to the reader layout's views: a camera radio group with two radio
 * buttons, a SurfaceView, an ImageView, a code EditText, a start button and a toolbar. It also
 * provides factories that inflate or bind activity_reader. The constructor copies each view into a
 * final field once. The overloads that take no component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads, which go through ViewDataBinding with the reader layout
 * id.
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
 * Holds the views of activity_reader, which has no variables.
 */
public abstract class ActivityReaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonSTART;

  @NonNull
  public final android.widget.EditText editTextCode;

  @NonNull
  public final android.widget.ImageView imageViewqrView;

  @NonNull
  public final android.widget.RadioButton radiobuttonCameraClose;

  @NonNull
  public final android.widget.RadioButton radiobuttonCameraOpen;

  @NonNull
  public final android.widget.RadioGroup radiogroupCamera;

  @NonNull
  public final android.view.SurfaceView surfaceView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Views arrive in alphabetical order of field name, so radiobuttonCameraClose comes before
   * radiobuttonCameraOpen. A subclass that swapped those two RadioButtons would still compile but
   * bind each field to the other button.
   */
  protected ActivityReaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonSTART, android.widget.EditText editTextCode, android.widget.ImageView imageViewqrView, android.widget.RadioButton radiobuttonCameraClose, android.widget.RadioButton radiobuttonCameraOpen, android.widget.RadioGroup radiogroupCamera, android.view.SurfaceView surfaceView, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSTART = buttonSTART;
    this.editTextCode = editTextCode;
    this.imageViewqrView = imageViewqrView;
    this.radiobuttonCameraClose = radiobuttonCameraClose;
    this.radiobuttonCameraOpen = radiobuttonCameraOpen;
    this.radiogroupCamera = radiogroupCamera;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, and it is
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, so root must then be non-null.
    return ViewDataBinding.<ActivityReaderBinding>inflateInternal(inflater, R.layout.activity_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the binding's root view is returned
    // detached.
    return ViewDataBinding.<ActivityReaderBinding>inflateInternal(inflater, R.layout.activity_reader, null, false, component);
  }

  public static ActivityReaderBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_reader.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the reader layout id and casts it to this type.
    return (ActivityReaderBinding)bind(component, view, R.layout.activity_reader);
  }
}
