/*
 * Holds typed references to the views of the activity_delete_account layout: an app bar with a
 * toolbar, an info text, OK and Cancel buttons, and a guideline. The final, non-null fields are
 * set once by the protected constructor from views a concrete subclass has already found. The
 * static inflate methods build the tree from the layout, and the bind methods wrap an existing
 * one, both through ViewDataBinding with the default or a supplied component.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltevik.rscharge.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  /**
   * A ConstraintLayout guideline is a positioning helper that is not drawn, so it carries no
   * content, only a position other views can be placed against.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Passes the component, root and observed field count to ViewDataBinding, then stores each view.
   * buttonCancel and buttonOk are adjacent Buttons, so swapping them compiles but reverses which
   * field is which button.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, Button buttonCancel, Button buttonOk,
      Guideline guideline2, TextView textViewInfo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.guideline2 = guideline2;
    this.textViewInfo = textViewInfo;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. root is the parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the parented inflate forms, typed by inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  /**
   * Builds an unattached tree with no parent layout parameters.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, with a component supplied by the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  /**
   * The view must be the root of an activity_delete_account tree, because the result is cast to
   * this type.
   */
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id chooses the binding, and the cast relies on that choice.
   */
  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }
}
