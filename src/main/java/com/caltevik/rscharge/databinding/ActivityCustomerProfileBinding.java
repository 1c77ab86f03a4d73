/*
 * Holds typed references to the views of the activity_customer_profile layout so callers can reach
 * them without looking each one up. Every field is final, marked non-null, and set once by the
 * protected constructor, which a concrete subclass calls after it has found the views. The static
 * inflate and bind methods are the entry points: inflate builds a new view tree from the layout
 * and bind wraps a tree that already exists. Both pass through ViewDataBinding with either a
 * supplied binding component or the default one from DataBindingUtil.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.caltevik.rscharge.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCustomerProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button buttonAddCreditCard;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final Button buttonProfile;

  @NonNull
  public final Button buttonTrnsactions;

  /**
   * Typed as the masked edit text from the sapereaude library, so the layout element behind it
   * must be that widget or the subclass's cast fails.
   */
  @NonNull
  public final MaskedEditText editTextPhone;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageViewMasterPass;

  @NonNull
  public final ListView listviewCreditCards;

  @NonNull
  public final ListView listviewSharzCards;

  @NonNull
  public final ListView listviewfleetCards;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final RadioButton radiobuttonChargeCard;

  @NonNull
  public final RadioButton radiobuttonCreditCard;

  @NonNull
  public final RadioGroup radiogroupPaymentType;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textViewCardWallet;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view9;

  /**
   * Passes the binding component, root view and number of observed local fields straight to
   * ViewDataBinding, then stores each view. A subclass must pass the views in exactly this order,
   * because many neighbouring parameters share a type: swapping two Buttons or two ListViews would
   * still compile but would attach the wrong widget to a field.
   */
  protected ActivityCustomerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, Button btnDeleteAccount, Button buttonAddCreditCard,
      Button buttonChangePassword, Button buttonProfile, Button buttonTrnsactions,
      MaskedEditText editTextPhone, ImageView imageView12, ImageView imageViewMasterPass,
      ListView listviewCreditCards, ListView listviewSharzCards, ListView listviewfleetCards,
      LinearLayout llCards, RadioButton radiobuttonChargeCard, RadioButton radiobuttonCreditCard,
      RadioGroup radiogroupPaymentType, TextView textView10, TextView textViewCardWallet,
      TextView textViewName, TextView textViewPhoneNumber, Toolbar toolbar, View view10,
      View view11, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.btnDeleteAccount = btnDeleteAccount;
    this.buttonAddCreditCard = buttonAddCreditCard;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonProfile = buttonProfile;
    this.buttonTrnsactions = buttonTrnsactions;
    this.editTextPhone = editTextPhone;
    this.imageView12 = imageView12;
    this.imageViewMasterPass = imageViewMasterPass;
    this.listviewCreditCards = listviewCreditCards;
    this.listviewSharzCards = listviewSharzCards;
    this.listviewfleetCards = listviewfleetCards;
    this.llCards = llCards;
    this.radiobuttonChargeCard = radiobuttonChargeCard;
    this.radiobuttonCreditCard = radiobuttonCreditCard;
    this.radiogroupPaymentType = radiogroupPaymentType;
    this.textView10 = textView10;
    this.textViewCardWallet = textViewCardWallet;
    this.textViewName = textViewName;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.toolbar = toolbar;
    this.view10 = view10;
    this.view11 = view11;
    this.view9 = view9;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true the new tree is
   * added to root; when false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate forms all end here. The layout id goes to inflateInternal, which returns the
   * binding already typed as this class.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerProfileBinding>inflateInternal(inflater, R.layout.activity_customer_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached; the caller must add it to a window or parent.
   */
  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with null root and attachToRoot false, for a caller that
   * supplies its own component.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerProfileBinding>inflateInternal(inflater, R.layout.activity_customer_profile, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component. The view must be the root of a
   * tree built from activity_customer_profile, because the result is cast to this type.
   */
  @NonNull
  public static ActivityCustomerProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the base class pick the binding for this layout, and the cast relies on
   * that choice producing a subclass of this class.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerProfileBinding)bind(component, view, R.layout.activity_customer_profile);
  }
}
