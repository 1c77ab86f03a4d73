/*
 * Binds the children of the listview_selectcreditcard_item layout, a check box, an image view and
 * two text views, to typed fields. inflate creates the view tree and bind finds all four children
 * by ID before constructing the binding; if any is absent bind throws NullPointerException naming
 * the first one missing. getRoot returns the ConstraintLayout root.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class ListviewSelectcreditcardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and assigned once from views that bind has confirmed exist.
   */
  @NonNull
  public final CheckBox checkBoxSelected;

  @NonNull
  public final ImageView imageViewMasterPass;

  @NonNull
  public final TextView textViewDisplayText;

  @NonNull
  public final TextView textViewPaymentMethodTypeName;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ListviewSelectcreditcardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxSelected, @NonNull ImageView imageViewMasterPass,
      @NonNull TextView textViewDisplayText, @NonNull TextView textViewPaymentMethodTypeName) {
    this.rootView = rootView;
    this.checkBoxSelected = checkBoxSelected;
    this.imageViewMasterPass = imageViewMasterPass;
    this.textViewDisplayText = textViewDisplayText;
    this.textViewPaymentMethodTypeName = textViewPaymentMethodTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewSelectcreditcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewSelectcreditcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate makes it return the row root for bind; a given parent still
    // sets that root's layout params.
    View root = inflater.inflate(R.layout.listview_selectcreditcard_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewSelectcreditcardItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing child; e.g. if
    // textViewDisplayText is missing, the check box and image view were found, id is
    // R.id.textViewDisplayText, and the last lookup is skipped.
    missingId: {
      id = R.id.checkBoxSelected;
      CheckBox checkBoxSelected = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelected == null) {
        break missingId;
      }

      id = R.id.imageViewMasterPass;
      ImageView imageViewMasterPass = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMasterPass == null) {
        break missingId;
      }

      id = R.id.textViewDisplayText;
      TextView textViewDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisplayText == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodTypeName;
      TextView textViewPaymentMethodTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodTypeName == null) {
        break missingId;
      }

      return new ListviewSelectcreditcardItemBinding((ConstraintLayout) rootView, checkBoxSelected,
          imageViewMasterPass, textViewDisplayText, textViewPaymentMethodTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
