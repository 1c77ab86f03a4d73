/*
 * Declares typed, final references to the views of the station detail layout for use with the data
 * binding runtime. A concrete subclass locates the views and passes them through the protected
 * constructor, which stores each one and does nothing else. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or the base bind with this layout's resource id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). No listeners,
 * data or visibility are set here; callers work through the public fields.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.caltevik.rscharge.ListViewForEmbeddingInScrollView;

/**
 * Abstract, so instances come from the runtime through the static methods below rather than by
 * direct construction.
 */
public abstract class ActivityStationDetailBinding extends ViewDataBinding {

// views
@NonNull
public final AppBarLayout appbarlayout;
/**
 * Field names follow the view ids in the layout, so renaming an id there renames the field here,
 * and every caller that reads it must change too.
 */
@NonNull
public final Button btnReservation;
@NonNull
public final Button btnStartSharz;
/**
 * Section containers are typed as ConstraintLayout, so callers get that class's API without a
 * cast; the field type has to match the element declared in the layout.
 */
@NonNull
public final ConstraintLayout constraintLayoutAmentites;
@NonNull
public final ConstraintLayout constraintLayoutCharge;
@NonNull
public final ConstraintLayout constraintLayoutChargePoint;
@NonNull
public final ConstraintLayout constraintLayoutOtherOptions;
@NonNull
public final ConstraintLayout constraintLayoutPayMethods;
@NonNull
public final ConstraintLayout constraintLayoutPhones;
@NonNull
public final ConstraintLayout constraintLayoutPhotos;
@NonNull
public final ConstraintLayout constraintLayoutServices;
@NonNull
public final ConstraintLayout constraintLayoutWorkingHours;
/**
 * Typed as MaskedEditText from the maskedEditText library rather than EditText, so that widget's
 * own methods are available without a cast.
 */
@NonNull
public final MaskedEditText editTextPhone;
@NonNull
public final ImageView imageView1;
@NonNull
public final ImageView imageView2;
@NonNull
public final ImageView imageViewPhoto;
@NonNull
public final ImageView imageViewRoute;
@NonNull
public final LinearLayout linearLayout2;
@NonNull
public final LinearLayout linearLayout3;
/**
 * Four list views hold the app's ListViewForEmbeddingInScrollView type instead of a plain
 * ListView; replacing that class in the layout means changing these declarations and the
 * constructor to match.
 */
@NonNull
public final ListViewForEmbeddingInScrollView listviewChargePoint;
@NonNull
public final ListViewForEmbeddingInScrollView listviewOtherOptions;
@NonNull
public final ListViewForEmbeddingInScrollView listviewServices;
@NonNull
public final ListViewForEmbeddingInScrollView listviewWorkingHours;
@NonNull
public final RatingBar ratingBarAvgScore;
@NonNull
public final TextView textView11;
@NonNull
public final TextView textView14;
@NonNull
public final TextView textView19;
@NonNull
public final TextView textView24;
@NonNull
public final TextView textView245;
@NonNull
public final TextView textView25;
@NonNull
public final TextView textView26;
@NonNull
public final TextView textView27;
/**
 * Names such as textView2sss4 and textViewsdasd are the layout ids as written and are kept
 * verbatim, because the fields are derived from them.
 */
@NonNull
public final TextView textView2sss4;
@NonNull
public final TextView textView2sw6;
@NonNull
public final TextView textView2sw65;
@NonNull
public final TextView textView2w6;
@NonNull
public final TextView textView35;
@NonNull
public final TextView textViewAccessTypeName;
@NonNull
public final TextView textViewAddress;
@NonNull
public final TextView textViewAmenities;
@NonNull
public final TextView textViewAvgScore;
@NonNull
public final TextView textViewCityDistrict;
@NonNull
public final TextView textViewConnectorTypes;
@NonNull
public final TextView textViewOpenStatus;
@NonNull
public final TextView textViewPayMethods;
@NonNull
public final TextView textViewPhone1;
@NonNull
public final TextView textViewPhone2;
@NonNull
public final TextView textViewPowerTypeName;
@NonNull
public final TextView textViewPrice;
@NonNull
public final TextView textViewStationName;
@NonNull
public final TextView textViewsdasd;
@NonNull
public final TextView textviewOther;
@NonNull
public final TextView textviewStatus;
@NonNull
public final Toolbar toolbar;
/**
 * Plain View fields hold elements the layout declares with a generic type; only the View API is
 * available on them without a cast.
 */
@NonNull
public final View view19;
@NonNull
public final View view1911;
@NonNull
public final View view21;
@NonNull
public final View view22;
@NonNull
public final View view23;
@NonNull
public final View view24;
@NonNull
public final View view25;
@NonNull
public final View view26;
@NonNull
public final View view27;
@NonNull
public final View view28;
@NonNull
public final View view29;
@NonNull
public final View view2a1;
@NonNull
public final View view2a12;
@NonNull
public final View view30;
@NonNull
public final View view31;

  /**
   * Parameters are assigned to fields in the order they arrive. Several share a type, so swapping
   * two TextView or View arguments in a caller still compiles but points the fields at the wrong
   * views.
   */
  protected ActivityStationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarlayout, Button btnReservation, Button btnStartSharz, ConstraintLayout constraintLayoutAmentites, ConstraintLayout constraintLayoutCharge, ConstraintLayout constraintLayoutChargePoint, ConstraintLayout constraintLayoutOtherOptions, ConstraintLayout constraintLayoutPayMethods, ConstraintLayout constraintLayoutPhones, ConstraintLayout constraintLayoutPhotos, ConstraintLayout constraintLayoutServices, ConstraintLayout constraintLayoutWorkingHours, MaskedEditText editTextPhone, ImageView imageView1, ImageView imageView2, ImageView imageViewPhoto, ImageView imageViewRoute, LinearLayout linearLayout2, LinearLayout linearLayout3, ListViewForEmbeddingInScrollView listviewChargePoint, ListViewForEmbeddingInScrollView listviewOtherOptions, ListViewForEmbeddingInScrollView listviewServices, ListViewForEmbeddingInScrollView listviewWorkingHours, RatingBar ratingBarAvgScore, TextView textView11, TextView textView14, TextView textView19, TextView textView24, TextView textView245, TextView textView25, TextView textView26, TextView textView27, TextView textView2sss4, TextView textView2sw6, TextView textView2sw65, TextView textView2w6, TextView textView35, TextView textViewAccessTypeName, TextView textViewAddress, TextView textViewAmenities, TextView textViewAvgScore, TextView textViewCityDistrict, TextView textViewConnectorTypes, TextView textViewOpenStatus, TextView textViewPayMethods, TextView textViewPhone1, TextView textViewPhone2, TextView textViewPowerTypeName, TextView textViewPrice, TextView textViewStationName, TextView textViewsdasd, TextView textviewOther, TextView textviewStatus, Toolbar toolbar, View view19, View view1911, View view21, View view22, View view23, View view24, View view25, View view26, View view27, View view28, View view29, View view2a1, View view2a12, View view30, View view31) {
    // The base constructor records the component, the root and how many observable fields the
    // subclass tracks before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.btnReservation = btnReservation;
    this.btnStartSharz = btnStartSharz;
    this.constraintLayoutAmentites = constraintLayoutAmentites;
    this.constraintLayoutCharge = constraintLayoutCharge;
    this.constraintLayoutChargePoint = constraintLayoutChargePoint;
    this.constraintLayoutOtherOptions = constraintLayoutOtherOptions;
    this.constraintLayoutPayMethods = constraintLayoutPayMethods;
    this.constraintLayoutPhones = constraintLayoutPhones;
    this.constraintLayoutPhotos = constraintLayoutPhotos;
    this.constraintLayoutServices = constraintLayoutServices;
    this.constraintLayoutWorkingHours = constraintLayoutWorkingHours;
    this.editTextPhone = editTextPhone;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageViewPhoto = imageViewPhoto;
    this.imageViewRoute = imageViewRoute;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.listviewChargePoint = listviewChargePoint;
    this.listviewOtherOptions = listviewOtherOptions;
    this.listviewServices = listviewServices;
    this.listviewWorkingHours = listviewWorkingHours;
    this.ratingBarAvgScore = ratingBarAvgScore;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView24 = textView24;
    this.textView245 = textView245;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView2sss4 = textView2sss4;
    this.textView2sw6 = textView2sw6;
    this.textView2sw65 = textView2sw65;
    this.textView2w6 = textView2w6;
    this.textView35 = textView35;
    this.textViewAccessTypeName = textViewAccessTypeName;
    this.textViewAddress = textViewAddress;
    this.textViewAmenities = textViewAmenities;
    this.textViewAvgScore = textViewAvgScore;
    this.textViewCityDistrict = textViewCityDistrict;
    this.textViewConnectorTypes = textViewConnectorTypes;
    this.textViewOpenStatus = textViewOpenStatus;
    this.textViewPayMethods = textViewPayMethods;
    this.textViewPhone1 = textViewPhone1;
    this.textViewPhone2 = textViewPhone2;
    this.textViewPowerTypeName = textViewPowerTypeName;
    this.textViewPrice = textViewPrice;
    this.textViewStationName = textViewStationName;
    this.textViewsdasd = textViewsdasd;
    this.textviewOther = textviewOther;
    this.textviewStatus = textviewStatus;
    this.toolbar = toolbar;
    this.view19 = view19;
    this.view1911 = view1911;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.view2a1 = view2a1;
    this.view2a12 = view2a12;
    this.view30 = view30;
    this.view31 = view31;
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_station_detail into root when attachToRoot is true; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, com.caltevik.rscharge.R.layout.activity_station_detail, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller must add getRoot() to a view hierarchy, for example
    // through setContentView.
    return ViewDataBinding.<ActivityStationDetailBinding>inflateInternal(inflater, com.caltevik.rscharge.R.layout.activity_station_detail, null, false, component);
  }
  public static ActivityStationDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to an ActivityStationDetailBinding
    // subclass.
    return (ActivityStationDetailBinding)bind(component, view, com.caltevik.rscharge.R.layout.activity_station_detail);
  }
}
