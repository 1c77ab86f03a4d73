/*
 * Holds typed references to the views of the activity_dealer_main layout, including an expandable
 * transaction list, date and total texts, a logout image and a change-password button. The final,
 * non-null fields are set once by the protected constructor from views a concrete subclass has
 * already found. Unlike the customer screens, this layout has no toolbar or app bar fields. The
 * static inflate and bind methods create or wrap the tree through ViewDataBinding, using the
 * default or a given component.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDealerMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  /**
   * An ExpandableListView, so its adapter must be an ExpandableListAdapter rather than a plain
   * ListAdapter.
   */
  @NonNull
  public final ExpandableListView eListViewTrans;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageViewLogout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewMerchentName;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView textViewTotalAmount;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Hands the component, root and observed field count to ViewDataBinding, then stores each view.
   * Six TextView parameters sit in a row, so passing them in the wrong order still compiles but
   * fills the wrong fields.
   */
  protected ActivityDealerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword, ExpandableListView eListViewTrans, ImageView imageView9,
      ImageView imageViewLogout, TextView textView4, TextView textViewEndDate,
      TextView textViewMerchentName, TextView textViewName, TextView textViewStartDate,
      TextView textViewTotalAmount, View view3, View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.eListViewTrans = eListViewTrans;
    this.imageView9 = imageView9;
    this.imageViewLogout = imageViewLogout;
    this.textView4 = textView4;
    this.textViewEndDate = textViewEndDate;
    this.textViewMerchentName = textViewMerchentName;
    this.textViewName = textViewName;
    this.textViewStartDate = textViewStartDate;
    this.textViewTotalAmount = textViewTotalAmount;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Uses the default component. root is the parent only when attachToRoot is true; otherwise it
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityDealerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the parented inflate forms, typed by inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityDealerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDealerMainBinding>inflateInternal(inflater, R.layout.activity_dealer_main, root, attachToRoot, component);
  }

  /**
   * Builds an unattached tree with no parent layout parameters.
   */
  @NonNull
  public static ActivityDealerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, with a component supplied by the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityDealerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDealerMainBinding>inflateInternal(inflater, R.layout.activity_dealer_main, null, false, component);
  }

  /**
   * The view must be the root of an activity_dealer_main tree, because the result is cast to this
   * type.
   */
  @NonNull
  public static ActivityDealerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id chooses the binding, and the cast relies on that choice.
   */
  @Deprecated
  @NonNull
  public static ActivityDealerMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDealerMainBinding)bind(component, view, R.layout.activity_dealer_main);
  }
}
