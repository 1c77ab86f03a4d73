/*
 * Holds typed references to the views of the activity_customer_transaction layout, such as the
 * transaction list, the start and end date texts and the total amount text. The fields are final
 * and non-null and are filled once by the protected constructor, which a concrete subclass calls
 * with views it has already located. The static inflate methods build a new tree from the layout,
 * and the bind methods wrap an existing one. All of them pass through ViewDataBinding with either
 * the default or a supplied component.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltevik.rscharge.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCustomerTransactionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView imageView12;

  /**
   * Typed as AppCompatTextView, so the view behind it must be that class or a subclass, or the
   * subclass's cast fails.
   */
  @NonNull
  public final AppCompatTextView imageView9;

  @NonNull
  public final ListView listviewTransactions;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewEndDate;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewStartDate;

  @NonNull
  public final TextView textViewTotalAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view5;

  @NonNull
  public final View view9;

  /**
   * Sends the component, root and observed field count to ViewDataBinding, then stores each view.
   * Several neighbouring parameters are TextViews, so a caller that passes them out of order still
   * compiles but shows dates or totals in the wrong place.
   */
  protected ActivityCustomerTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, ImageView imageView12, AppCompatTextView imageView9,
      ListView listviewTransactions, TextView textView4, TextView textViewEndDate,
      TextView textViewName, TextView textViewStartDate, TextView textViewTotalAmount, Toolbar toolbar,
      View view5, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.imageView12 = imageView12;
    this.imageView9 = imageView9;
    this.listviewTransactions = listviewTransactions;
    this.textView4 = textView4;
    this.textViewEndDate = textViewEndDate;
    this.textViewName = textViewName;
    this.textViewStartDate = textViewStartDate;
    this.textViewTotalAmount = textViewTotalAmount;
    this.toolbar = toolbar;
    this.view5 = view5;
    this.view9 = view9;
  }

  /**
   * Uses the default component. root is the parent when attachToRoot is true; otherwise it only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCustomerTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the parented inflate forms, typed to this class by inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerTransactionBinding>inflateInternal(inflater, R.layout.activity_customer_transaction, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent and leaves it unattached for the caller to place.
   */
  @NonNull
  public static ActivityCustomerTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, with a component supplied by the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerTransactionBinding>inflateInternal(inflater, R.layout.activity_customer_transaction, null, false, component);
  }

  /**
   * The view must be the root of an activity_customer_transaction tree, because the result is cast
   * to this type.
   */
  @NonNull
  public static ActivityCustomerTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding class, and the cast relies on that choice.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomerTransactionBinding)bind(component, view, R.layout.activity_customer_transaction);
  }
}
