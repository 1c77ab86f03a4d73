/*
 * Binds the fragment_change_password layout to ten typed child views under a FrameLayout root.
 * They are two buttons, three text fields, a Guideline, two text views and two plain Views.
 * inflate builds the tree from R.layout.fragment_change_password and passes it to bind. bind
 * resolves each id in turn and calls the private constructor only after every lookup has returned
 * a view; a missing id makes it throw a NullPointerException naming that id.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText editTextOldPass;

  @NonNull
  public final EditText editTextPass1;

  @NonNull
  public final EditText editTextPass2;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. It is still required like any
   * widget, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Typed as plain View, so callers get only base View methods on this and view13 without a cast.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  private FragmentChangePasswordBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonOk, @NonNull EditText editTextOldPass, @NonNull EditText editTextPass1,
      @NonNull EditText editTextPass2, @NonNull Guideline guideline2, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull View view12, @NonNull View view13) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.editTextOldPass = editTextOldPass;
    this.editTextPass1 = editTextPass1;
    this.editTextPass2 = editTextPass2;
    this.guideline2 = guideline2;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view12 = view12;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent. Attaching
    // happens below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from buttonCancel to view13 and stop at the first null. For example, with both
      // editTextPass2 and view12 absent, bind stops at editTextPass2 and the message names it.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.editTextOldPass;
      EditText editTextOldPass = ViewBindings.findChildViewById(rootView, id);
      if (editTextOldPass == null) {
        break missingId;
      }

      id = R.id.editTextPass1;
      EditText editTextPass1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPass1 == null) {
        break missingId;
      }

      id = R.id.editTextPass2;
      EditText editTextPass2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPass2 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The local variable's type drives the cast from findChildViewById. If a different view type
      // sits under this id, bind throws ClassCastException rather than the missing-view error.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown here even after every child was found.
      return new FragmentChangePasswordBinding((FrameLayout) rootView, buttonCancel, buttonOk,
          editTextOldPass, editTextPass1, editTextPass2, guideline2, textView8, textView9, view12,
          view13);
    }
    // Converts the stored int id back to its resource name, such as
    // com.caltevik.rscharge:id/buttonOk, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
