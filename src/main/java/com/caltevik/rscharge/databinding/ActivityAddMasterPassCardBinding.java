/*
 * Abstract binding for the activity_add_master_pass_card layout that holds its views as final
 * non-null fields. These are a cardName EditText, number and cvc fields typed as
 * MasterPassEditText, expMonth and expYear spinners, a checkTerms checkbox with checkTermsLink
 * text, a btnRegister button, and the app bar, toolbar, image, layout and text views. Static
 * inflate overloads without a component forward to ones that take DataBindingUtil's default
 * component, and those pass this layout's id to ViewDataBinding.inflateInternal. bind does the
 * same through ViewDataBinding.bind, and each result is cast to this type.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.caltevik.rscharge.R;

public abstract class ActivityAddMasterPassCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText cardName;

  @NonNull
  public final AppCompatCheckBox checkTerms;

  @NonNull
  public final TextView checkTermsLink;

  /**
   * cvc and number are typed as MasterPassEditText, unlike cardName, which is a plain EditText.
   */
  @NonNull
  public final MasterPassEditText cvc;

  @NonNull
  public final Spinner expMonth;

  @NonNull
  public final Spinner expYear;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final MasterPassEditText number;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityAddMasterPassCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarlayout, Button btnRegister, EditText cardName,
      AppCompatCheckBox checkTerms, TextView checkTermsLink, MasterPassEditText cvc,
      Spinner expMonth, Spinner expYear, ImageView imageView28, LinearLayout linearLayout6,
      MasterPassEditText number, TextView textView34, TextView textView40, TextView textView6,
      Toolbar toolbar) {
    // The implementation passes zero for _localFieldCount, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.btnRegister = btnRegister;
    this.cardName = cardName;
    this.checkTerms = checkTerms;
    this.checkTermsLink = checkTermsLink;
    this.cvc = cvc;
    this.expMonth = expMonth;
    this.expYear = expYear;
    this.imageView28 = imageView28;
    this.linearLayout6 = linearLayout6;
    this.number = number;
    this.textView34 = textView34;
    this.textView40 = textView40;
    this.textView6 = textView6;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddMasterPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMasterPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; root also supplies the layout parameters.
    return ViewDataBinding.<ActivityAddMasterPassCardBinding>inflateInternal(inflater, R.layout.activity_add_master_pass_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMasterPassCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMasterPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot give a detached view with no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityAddMasterPassCardBinding>inflateInternal(inflater, R.layout.activity_add_master_pass_card, null, false, component);
  }

  public static ActivityAddMasterPassCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityAddMasterPassCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which implementation to build for this view.
    return (ActivityAddMasterPassCardBinding)bind(component, view, R.layout.activity_add_master_pass_card);
  }
}
