/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object,
 * and turns a root view tag string back into its layout resource id. getDataBinder first maps the
 * R.layout id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag
 * against the one string expected for that layout before it builds the binding; getLayoutId goes
 * the other way through InnerLayoutIdLookup. All lookup state sits in static tables that are
 * filled once at class initialization and only read afterwards. Each of the 25 layouts appears as
 * a constant, a lookup entry, a switch case and a tag entry, and all four must be kept in step
 * when one is added or removed.
 */
package com.caltevik.rscharge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltevik.rscharge.databinding.ActivityAddCreditCardBindingImpl;
import com.caltevik.rscharge.databinding.ActivityAddMasterPassCardBindingImpl;
import com.caltevik.rscharge.databinding.ActivityAddressBindingImpl;
import com.caltevik.rscharge.databinding.ActivityChargeStatusBindingImpl;
import com.caltevik.rscharge.databinding.ActivityCustomerProfileBindingImpl;
import com.caltevik.rscharge.databinding.ActivityCustomerTransactionBindingImpl;
import com.caltevik.rscharge.databinding.ActivityDealerMainBindingImpl;
import com.caltevik.rscharge.databinding.ActivityDeleteAccountBindingImpl;
import com.caltevik.rscharge.databinding.ActivityFilterBindingImpl;
import com.caltevik.rscharge.databinding.ActivityFullScreenImageBindingImpl;
import com.caltevik.rscharge.databinding.ActivityHomeBindingImpl;
import com.caltevik.rscharge.databinding.ActivityLoginBindingImpl;
import com.caltevik.rscharge.databinding.ActivityPaymentBindingImpl;
import com.caltevik.rscharge.databinding.ActivityPlaceSearchBindingImpl;
import com.caltevik.rscharge.databinding.ActivityPrivacyPolicyBindingImpl;
import com.caltevik.rscharge.databinding.ActivityProfileBindingImpl;
import com.caltevik.rscharge.databinding.ActivityReaderBindingImpl;
import com.caltevik.rscharge.databinding.ActivityRouteListBindingImpl;
import com.caltevik.rscharge.databinding.ActivityStationBindingImpl;
import com.caltevik.rscharge.databinding.ActivityStationDetailBindingImpl;
import com.caltevik.rscharge.databinding.ActivityValidateSmsBindingImpl;
import com.caltevik.rscharge.databinding.ActivityVehicleDetailBindingImpl;
import com.caltevik.rscharge.databinding.ActivityVehicleListBindingImpl;
import com.caltevik.rscharge.databinding.FragmentInfoBindingImpl;
import com.caltevik.rscharge.databinding.ListviewConnectorHeaderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; the DataBindingComponent passed to getDataBinder is handed
 * unchanged to the binding constructors and never inspected here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 25 with no gaps or repeats, and none is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout this
   * mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYADDCREDITCARD = 1;

  private static final int LAYOUT_ACTIVITYADDMASTERPASSCARD = 2;

  private static final int LAYOUT_ACTIVITYADDRESS = 3;

  private static final int LAYOUT_ACTIVITYCHARGESTATUS = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERPROFILE = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMERTRANSACTION = 6;

  private static final int LAYOUT_ACTIVITYDEALERMAIN = 7;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 8;

  private static final int LAYOUT_ACTIVITYFILTER = 9;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYPAYMENT = 13;

  private static final int LAYOUT_ACTIVITYPLACESEARCH = 14;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 15;

  private static final int LAYOUT_ACTIVITYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYREADER = 17;

  private static final int LAYOUT_ACTIVITYROUTELIST = 18;

  private static final int LAYOUT_ACTIVITYSTATION = 19;

  private static final int LAYOUT_ACTIVITYSTATIONDETAIL = 20;

  private static final int LAYOUT_ACTIVITYVALIDATESMS = 21;

  private static final int LAYOUT_ACTIVITYVEHICLEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYVEHICLELIST = 23;

  private static final int LAYOUT_FRAGMENTINFO = 24;

  /**
   * Highest local id; it equals the layout count, which is also the initial capacity given to both
   * lookup tables below.
   */
  private static final int LAYOUT_LISTVIEWCONNECTORHEADERITEM = 25;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the capacity of 25 is only
   * a sizing hint, since SparseIntArray grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table;
    // putting the same resource id twice would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_credit_card, LAYOUT_ACTIVITYADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_master_pass_card, LAYOUT_ACTIVITYADDMASTERPASSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_status, LAYOUT_ACTIVITYCHARGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_profile, LAYOUT_ACTIVITYCUSTOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_transaction, LAYOUT_ACTIVITYCUSTOMERTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dealer_main, LAYOUT_ACTIVITYDEALERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_search, LAYOUT_ACTIVITYPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reader, LAYOUT_ACTIVITYREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_list, LAYOUT_ACTIVITYROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station, LAYOUT_ACTIVITYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, LAYOUT_ACTIVITYSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_validate_sms, LAYOUT_ACTIVITYVALIDATESMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_detail, LAYOUT_ACTIVITYVEHICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_list, LAYOUT_ACTIVITYVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_connector_header_item, LAYOUT_LISTVIEWCONNECTORHEADERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0, for example a layout that has no entry above, and then the whole
    // switch is skipped and null is returned; for R.layout.activity_login the result is 12.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view came from the expected layout; it is
      // compared by equals against a fixed String, so a tag of any other type fails the check.
      final Object tag = view.getTag();
      // For a layout this mapper owns, a missing tag is an error rather than a null result, so the
      // caller never silently gets no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through; all 25 local ids
      // have a case, so a mapped layout always ends in one of those two outcomes.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCREDITCARD: {
          // Worked case: layoutId R.layout.activity_add_credit_card maps to 1, and the tag must be
          // exactly layout/activity_add_credit_card_0; any other value, including the same name
          // with a different suffix, reaches the throw below.
          if ("layout/activity_add_credit_card_0".equals(tag)) {
            return new ActivityAddCreditCardBindingImpl(component, view);
          }
          // The message carries the tag the view actually had, so a mismatch between the layout id
          // and the inflated view can be told apart from a missing tag.
          throw new IllegalArgumentException("The tag for activity_add_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMASTERPASSCARD: {
          if ("layout/activity_add_master_pass_card_0".equals(tag)) {
            return new ActivityAddMasterPassCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_master_pass_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGESTATUS: {
          if ("layout/activity_charge_status_0".equals(tag)) {
            return new ActivityChargeStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERPROFILE: {
          if ("layout/activity_customer_profile_0".equals(tag)) {
            return new ActivityCustomerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERTRANSACTION: {
          if ("layout/activity_customer_transaction_0".equals(tag)) {
            return new ActivityCustomerTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALERMAIN: {
          if ("layout/activity_dealer_main_0".equals(tag)) {
            return new ActivityDealerMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dealer_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if ("layout/activity_full_screen_image_0".equals(tag)) {
            return new ActivityFullScreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACESEARCH: {
          if ("layout/activity_place_search_0".equals(tag)) {
            return new ActivityPlaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADER: {
          if ("layout/activity_reader_0".equals(tag)) {
            return new ActivityReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTELIST: {
          if ("layout/activity_route_list_0".equals(tag)) {
            return new ActivityRouteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATION: {
          if ("layout/activity_station_0".equals(tag)) {
            return new ActivityStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAIL: {
          if ("layout/activity_station_detail_0".equals(tag)) {
            return new ActivityStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALIDATESMS: {
          if ("layout/activity_validate_sms_0".equals(tag)) {
            return new ActivityValidateSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_validate_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEDETAIL: {
          if ("layout/activity_vehicle_detail_0".equals(tag)) {
            return new ActivityVehicleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLELIST: {
          if ("layout/activity_vehicle_list_0".equals(tag)) {
            return new ActivityVehicleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_list is invalid. Received: " + tag);
        }
        // Same pattern as the activity layouts: the tag check and construction do not depend on
        // whether the layout is used by an activity or a fragment.
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        // Last of the 25 cases; a new layout needs its own case here with its tag string and
        // binding class, besides its constant and table entries.
        case  LAYOUT_LISTVIEWCONNECTORHEADERITEM: {
          if ("layout/listview_connector_header_item_0".equals(tag)) {
            return new ListviewConnectorHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_connector_header_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for a null or empty array first keeps views[0] below from failing with a
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view overload; for a mapped layout only the first view's
    // tag is checked, and a null tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case for several root views, so every call that does not throw ends
    // with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: the tag layout/activity_home_0 yields R.layout.activity_home; an unknown tag gives
    // a null Integer, which the check below turns into 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to _all; SparseArray.get returns null for any other id, so every other
    // value gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list holding one new mapper is built on each call; that mapper comes from the
    // androidx data binding base adapters library, so the framework can consult it besides this
    // one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled when sKeys is first used rather than when the outer class
   * loads, since Java initializes a static nested class on its first active use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root view tag to its R.layout id, the reverse of the tag checks in getDataBinder; it
   * covers the same 25 layouts, sized to match.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must be the exact string compared in the matching getDataBinder case, otherwise
      // getLayoutId and getDataBinder would disagree about the same view.
      sKeys.put("layout/activity_add_credit_card_0", R.layout.activity_add_credit_card);
      sKeys.put("layout/activity_add_master_pass_card_0", R.layout.activity_add_master_pass_card);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_charge_status_0", R.layout.activity_charge_status);
      sKeys.put("layout/activity_customer_profile_0", R.layout.activity_customer_profile);
      sKeys.put("layout/activity_customer_transaction_0", R.layout.activity_customer_transaction);
      sKeys.put("layout/activity_dealer_main_0", R.layout.activity_dealer_main);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_full_screen_image_0", R.layout.activity_full_screen_image);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_place_search_0", R.layout.activity_place_search);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_reader_0", R.layout.activity_reader);
      sKeys.put("layout/activity_route_list_0", R.layout.activity_route_list);
      sKeys.put("layout/activity_station_0", R.layout.activity_station);
      sKeys.put("layout/activity_station_detail_0", R.layout.activity_station_detail);
      sKeys.put("layout/activity_validate_sms_0", R.layout.activity_validate_sms);
      sKeys.put("layout/activity_vehicle_detail_0", R.layout.activity_vehicle_detail);
      sKeys.put("layout/activity_vehicle_list_0", R.layout.activity_vehicle_list);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/listview_connector_header_item_0", R.layout.listview_connector_header_item);
    }
  }
}
