/*
 * Shows charging stations on a Google map around the device's last known location and opens
 * station, profile, charging and filter screens from it. On start it reloads the saved filters,
 * then works through the location permission, the location-settings check and the last-location
 * lookup. Each path ends in LoadMerchants, which sends the range, the location and the filters to
 * the API. On the main thread, the response fills the status counters and redraws the markers.
 * Filters live as JSON in config, and every add, remove or check reads them back from there first.
 * The merchantByMarker map links each drawn marker to its station, for the info window and for
 * taps on it.
 */
package com.caltevik.rscharge.UI;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.FilterValueModel;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Api.Models.MerchantModel;
import com.caltevik.rscharge.Api.Models.Operator;
import com.caltevik.rscharge.Api.Models.Request.RequestFilterValueModel;
import com.caltevik.rscharge.Api.Models.Request.ServiceListRequest;
import com.caltevik.rscharge.Api.Models.Response.ServiceListResponse;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Adapters.adapterMerchant;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.Charge.ReaderActivity;
import com.caltevik.rscharge.UI.StationDetail.StationDetailActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Activity that is its own map-ready callback, permission-result callback and info-window click
 * listener, so those three events all come back to methods on this instance.
 */
public class MapsActivity extends BaseActivity implements
    OnMapReadyCallback,
    ActivityCompat.OnRequestPermissionsResultCallback,
    GoogleMap.OnInfoWindowClickListener  {

  /**
   * Request code for FilterActivity; its result falls through onActivityResult to a filter reload.
   */
  private static final int FILTER_ACTIVITY = 20;
  /**
   * Request code matched in onRequestPermissionsResult for the fine-location prompt.
   */
  private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
  /**
   * Request code for the location-settings resolution dialog; onActivityResult branches on its
   * result code.
   */
  private static final int REQUEST_CHECK_SETTINGS = 2;
  private FusedLocationProviderClient mFusedLocationClient;
  /**
   * Null until a getLastLocation call succeeds with a location. While null, requests carry no
   * coordinates and onStart runs the settings check instead of a plain reload.
   */
  private Location mLastLocation;
  private GoogleMap mMap;
  /**
   * Set by GotoCurrentLocation and added to the camera bounds in zoomToMarkers when more than one
   * station is drawn.
   */
  private Marker currentLocationMarker;
  /**
   * Both intervals are used only to build the LocationRequest for the settings check in
   * checkIsLocationEnabled.
   */
  private long UPDATE_INTERVAL = 10 * 1000;  /* 10 secs */
  private long FASTEST_INTERVAL = 2000; /* 2 sec */
  private ViewHolder viewHolder;
  private LoginModel currentUser;
  /**
   * Station list from the latest response; the service-list popup shows it.
   */
  private  List<MerchantModel>dataMerchant;
  private List<Operator>operatorList;
  /**
   * Filled in AddMarkersToMap and read by the info-window adapter and onInfoWindowClick to find
   * the station behind a marker.
   */
  private ConcurrentHashMap<Marker, MerchantModel> merchantByMarker = new ConcurrentHashMap<Marker, MerchantModel>();
  /**
   * In-memory copy of the JSON filter list in config. Most filter methods overwrite it from config
   * before use, so config stays the source of truth.
   */
  private List<FilterValueModel> selectedFilters;
  private static final int DEFAULT_RANGE = 20000;
  /**
   * Range sent on reloads. The range button toggles it between DEFAULT_RANGE and 9999999.
   */
  private int  _range=DEFAULT_RANGE;
  /**
   * Mirrors the avail checkbox; onStart resets it from the stored filters through
   * ExistAvailFilter.
   */
  private boolean isAvailFiltered=false;
  /**
   * Holds every API subscription so onDestroy can dispose them. A response still in flight is then
   * not delivered to a destroyed activity.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The map arrives asynchronously through onMapReady; until then mMap is null.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_maps);
    // Construct a FusedLocationProviderClient.
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
        .findFragmentById(R.id.map);
    mapFragment.getMapAsync(this);
    // A logged-in user with UserTypeID 2 is logged out here. currentUser is still set from that
    // account until onStart reads the login state again.
    if(accountController.isLoggedIn())
    {
      currentUser= accountController.getUser();
      if(currentUser.UserTypeID==2){
        accountController.logout();
      }
    }
    // Must run before onStart, whose ExistAnyFilter and ExistAvailFilter calls use viewHolder.
    InitViews();

    // The notification extras of the launching intent are handled 900 ms later on the main thread,
    // not during creation.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        HandleNotif(getIntent());
      }
    }, 900);

  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposes pending LoadMerchants subscriptions after the base teardown.
    disposables.clear();
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // Same 900 ms delay as in onCreate, for an intent delivered to an already running instance.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        HandleNotif(intent);
      }
    }, 900);
  }

  private void HandleNotif(Intent intent){
    // Only intents carrying NotifTitle count as notifications. Body, type and transaction token
    // may each be null if absent.
    if(intent.hasExtra("NotifTitle")) {
      String notifTitle = intent.getStringExtra("NotifTitle");
      String notifBody = intent.getStringExtra("NotifBody");
      String notifType = intent.getStringExtra("NotifType");
      String notifTransactionToken = intent.getStringExtra("ChargingTransactionToken");

      // When isInFront is false the notification is dropped, with no retry.
      if(isInFront){
        showPopupNotif(notifTitle,notifBody,notifType,notifTransactionToken);
      }
    }
  }

  /**
   * The caller's class name goes in callActivity so LoginActivity receives which screen was asked
   * for.
   */
  private void  GotoLoginActivity(String caller){
    Intent intentLogin= new Intent(MapsActivity.this, LoginActivity.class);
    intentLogin.putExtra("callActivity", caller);
    startActivity(intentLogin);
  }


  @Override
  protected void onStart() {
    super.onStart();
    // Filters are reloaded from config on each start, before any load, since FilterActivity and
    // the avail toggle write them there.
    selectedFilters= Utils.jsonStringToObjectList(config.getMapFilter(),FilterValueModel.class);
    // Without permission the request prompt is shown, and loading waits for
    // onRequestPermissionsResult. With a cached location the stations simply reload with the
    // current range.
    if (!checkPermissions()) {
      startLocationPermissionRequest();
    } else {
      if(mLastLocation==null){
        checkIsLocationEnabled();
      }
      else{
        LoadMerchants(_range);
      }
    }
    // Re-read on every start, so a login or logout made in another screen shows here.
    if(accountController.isLoggedIn())
    {
      currentUser= accountController.getUser();
    }else{
      currentUser=null;
    }

    // Syncs the filtered mark and the avail checkbox with the filters just read from config.
    ExistAnyFilter();
    ExistAvailFilter();
  }


  private void InitViews() {
    viewHolder= new ViewHolder();
    viewHolder.textViewAvailable=findViewById(R.id.textViewAvailable);
    viewHolder.textViewMaintanence=findViewById(R.id.textViewMaintanence);
    viewHolder.textViewPlanned=findViewById(R.id.textViewPlanned);
    viewHolder.imageViewRange=findViewById(R.id.imageViewRange);
    viewHolder.imageViewServiceList=findViewById(R.id.imageViewServiceList);
    viewHolder.imageViewProfile=findViewById(R.id.imageViewProfile);
    viewHolder.imageViewFilter=findViewById(R.id.imageViewFilter);
    viewHolder.imageViewSharz=findViewById(R.id.imageViewSharz);
    viewHolder.imageViewBack=findViewById(R.id.imageViewBack);
    viewHolder.imageViewFiltered=findViewById(R.id.imageViewFiltered);
    viewHolder.checkboxAvailFilter=findViewById(R.id.checkboxAvailFilter);
    viewHolder.linearLayoutAvail=findViewById(R.id.linearLayoutAvail);

    // The profile button opens the profile only when logged in; otherwise it opens login and names
    // the profile screen as the caller.
    viewHolder.imageViewProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(accountController.isLoggedIn())
        {
          startActivity(new Intent(MapsActivity.this, CustomerProfileActivity.class));
        }else{
          GotoLoginActivity(CustomerProfileActivity.class.getName());
        }
      }
    });

    viewHolder.imageViewSharz.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(accountController.isLoggedIn())
        {

          // A saved last charging request token sends the user to the charge status screen with
          // that token as connectorToken. An empty one starts the reader screen.
          if(TextUtils.isEmpty(config.getKeyLastchargingrequesttoken())){
            startActivity(new Intent(MapsActivity.this, ReaderActivity.class));
          }else{
            final Intent i = new Intent(MapsActivity.this, ChargeStatusActivity.class);
            i.putExtra("connectorToken", config.getKeyLastchargingrequesttoken());
            startActivity(i);
          }

        }else{
          GotoLoginActivity(ReaderActivity.class.getName());
        }
      }
    });

    // Started for result so that returning from FilterActivity reloads the stations with the new
    // filters.
    viewHolder.imageViewFilter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intentFilter= new Intent(MapsActivity.this, FilterActivity.class);
        startActivityForResult(intentFilter,FILTER_ACTIVITY);
      }
    });

    // Shows the stations from the latest load; nothing appears before the first response.
    viewHolder.imageViewServiceList.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ShowPopupWindowMerchantList(dataMerchant);
      }
    });

    viewHolder.imageViewRange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // For example, at 20000 a tap switches to 9999999 with the all-range icon, and the next
        // tap switches back. Each tap reloads at once.
        if(_range==DEFAULT_RANGE){
          _range=9999999;
          viewHolder.imageViewRange.setImageDrawable(ActivityCompat.getDrawable(MapsActivity.this,R.drawable.ttrangeeall));
        }else
        {
          _range=DEFAULT_RANGE;
          viewHolder.imageViewRange.setImageDrawable(ActivityCompat.getDrawable(MapsActivity.this,R.drawable.ttrange));
        }
        LoadMerchants(_range);
      }
    });

    // Toggles the filter of type 8 with value 1 in the stored list and reloads. Both branches
    // update the flag and the checkbox together so they keep matching the stored filters.
    viewHolder.linearLayoutAvail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(isAvailFiltered){
          isAvailFiltered=false;
          viewHolder.checkboxAvailFilter.setChecked(false);
          removeFilter(8,1);// removing avail filter
          LoadMerchants(_range);
        }
        else{
          isAvailFiltered=true;
          viewHolder.checkboxAvailFilter.setChecked(true);
          FilterValueModel m= new FilterValueModel();
          m.FilterType=8;
          m.Value=1;
          addFilter(m);
          LoadMerchants(_range);
        }
      }
    });


    // Opens HomeActivity as a new start; this activity is not finished here.
    viewHolder.imageViewBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(MapsActivity.this, HomeActivity.class));
      }
    });

  }


  //region Request
  private ServiceListRequest  prepareRequest(int range){
    // FromMap and ChargePointOperatorRID are fixed. Lat and Lon stay unset when no location is
    // known.
    ServiceListRequest model = new ServiceListRequest();
    model.FromMap=true;
    model.ChargePointOperatorRID=1;
    if(mLastLocation!=null){
      model.Lat=mLastLocation.getLatitude();
      model.Lon=mLastLocation.getLongitude();
    }
    model.Range=range;
    model.filters=new ArrayList<>();

    // Filters sharing a FilterType merge into one entry with comma-joined values. For example,
    // {5,2}, {5,7} and {8,1} become type 5 "2,7" and type 8 "1", in first-seen order.
    if(selectedFilters!=null &&selectedFilters.size()>0){
      for(FilterValueModel filterItem:selectedFilters){

        // Linear search over the entries built so far, so the cost grows with the number of filter
        // types times the number of selected filters.
        RequestFilterValueModel existingFilter=null;
        for(RequestFilterValueModel f:model.filters){
          if(f.FilterType==filterItem.FilterType){
            existingFilter=f;
            break;
          }
        }

        if(existingFilter==null){
          RequestFilterValueModel f= new RequestFilterValueModel();
          f.FilterType=filterItem.FilterType;
          // An item with ContentType 3 that opens a new entry sends "1" instead of its Value.
          // Later items of the same type still append their Value.
          if(filterItem.ContentType==3){
            f.Values="1";
          }else{
            f.Values=filterItem.Value+"";
          }
          model.filters.add(f);
        }else{
          existingFilter.Values=existingFilter.Values+","+filterItem.Value;
        }

      }
    }
    else{
      // With no selected filters the request carries null, not an empty list.
      model.filters=null;
    }

    return  model;
  }
  //endregion



  //region FILTER
  private void addFilter(FilterValueModel filter){
    // Reads the stored list first so a change made by FilterActivity is not lost, then appends. A
    // duplicate is not checked for, so the same filter can be stored twice.
    selectedFilters= Utils.jsonStringToObjectList(config.getMapFilter(),FilterValueModel.class);
    if(selectedFilters==null){
      selectedFilters= new ArrayList<>();
    }
    selectedFilters.add(filter);
    config.setMapFilter(Utils.jsonToString(selectedFilters));
    ExistAnyFilter();
  }

  /**
   * Removes only the first entry matching both type and value. When nothing matches, config is
   * left untouched and the filtered mark is not refreshed.
   */
  private void removeFilter(int filterType,int value){
    selectedFilters= Utils.jsonStringToObjectList(config.getMapFilter(),FilterValueModel.class);
    if(selectedFilters!=null) {
      FilterValueModel exist = null;
      for (FilterValueModel filter : selectedFilters) {
        // Value is compared with ==, so this is an exact match on the primitive field.
        if (filter.FilterType == filterType  && filter.Value==value) {
          exist = filter;
          break;
        }
      }
      if(exist!=null) {
        selectedFilters.remove(exist);
        config.setMapFilter(Utils.jsonToString(selectedFilters));
        ExistAnyFilter();
      }
    }
  }

  /**
   * Besides answering, this overwrites selectedFilters with the stored list, which onStart depends
   * on before ExistAnyFilter.
   */
  private boolean ExistFilter(int filterType,int value){
    selectedFilters= Utils.jsonStringToObjectList(config.getMapFilter(),FilterValueModel.class);
    if(selectedFilters!=null) {
      for (FilterValueModel filter : selectedFilters) {
        if (filter.FilterType == filterType && filter.Value==value) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Sets both the flag and the checkbox from the stored type 8, value 1 filter, so the toggle
   * starts in the right state after FilterActivity edits.
   */
  private void ExistAvailFilter(){
    if(ExistFilter(8,1)){
      isAvailFiltered=true;
      viewHolder.checkboxAvailFilter.setChecked(true);
    }else{
      isAvailFiltered=false;
      viewHolder.checkboxAvailFilter.setChecked(false);
    }
  }

  /**
   * Shows the filtered mark while any filter is selected.
   */
  private void ExistAnyFilter(){
    if(selectedFilters!=null && selectedFilters.size()>0){
      viewHolder.imageViewFiltered.setVisibility(View.VISIBLE);
    }else{
      viewHolder.imageViewFiltered.setVisibility(View.GONE);
    }
  }
  //endregion

  //region Load Merchants


  private  void LoadMerchants(int range){
    // Every call starts a new request, and each response redraws the whole map. When loads
    // overlap, the last response to arrive decides what is shown.
    ServiceListRequest r=prepareRequest(range);
    apiController.GetServiceList(r)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResponse<ServiceListResponse>>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Registered so onDestroy can dispose it.
            disposables.add(d);
          }

          @Override
          public void onNext(ApiResponse<ServiceListResponse> response) {

            // The three counters come from ChargePointStatusSum and use the default locale's
            // digits through %d.
            viewHolder.textViewAvailable.setText(String.format(Locale.getDefault(),"%s : %d", getString(R.string.Appropriate),response.Result.ChargePointStatusSum.Available ));
            viewHolder.textViewMaintanence.setText(String.format(Locale.getDefault(),"%s : %d",getString(R.string.Maintenance),response.Result.ChargePointStatusSum.Maintance));
            viewHolder.textViewPlanned.setText(String.format(Locale.getDefault(),"%s : %d",getString(R.string.Planned),response.Result.ChargePointStatusSum.Planned));

            // Services feed the popup list and the markers; Operators are kept for FindOperator
            // lookups.
            dataMerchant=response.Result.Services;
            operatorList=response.Result.Operators;
            AddMarkersToMap(response.Result);
          }

          @Override
          public void onError(Throwable e) {
            // Errors are only printed. Markers, counters and dataMerchant from the previous load
            // stay as they were.
            e.printStackTrace();
          }

          @Override
          public void onComplete() {

          }
        });

  }
  //endregion
  private void ShowPopupWindowMerchantList(List<MerchantModel> merchants) {
    // Nothing is shown when merchants is null, for example before the first load has returned.
    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    View popupView = inflater.inflate(R.layout.popup_merchant_content, null);
    ListView listViewPopup = popupView.findViewById(R.id.listViewPopup);

    // A one-pixel divider in the primary color separates the rows.
    ColorDrawable colorDrawable=  new ColorDrawable(getResources().getColor(R.color.colorPrimary));
    listViewPopup.setDivider(colorDrawable);
    listViewPopup.setDividerHeight(1);
    if(merchants!=null){


      // The adapter receives mLastLocation, which can be null when no location is known.
      listViewPopup.setAdapter(new adapterMerchant(this,merchants,mLastLocation));


      // Height is 80 dp per station up to four, and 250 dp above that. For example, 3 stations
      // give 240 dp and 6 give 250 dp.
      int height =250;
      if(merchants.size()>4){
        height=250;
      }
      else{
        height=merchants.size()*80;
      }

      // 300 dp wide and focusable, so the popup takes key and back events while shown.
      PopupWindow popupWindow = new PopupWindow(popupView,Utils.dpToPx(300), Utils.dpToPx(height), true);

      popupWindow.setBackgroundDrawable(new BitmapDrawable());
      popupWindow.setOutsideTouchable(true);
      popupWindow.setFocusable(true);
      // Anchored to the map view's window, at the top and 100 dp down.
      popupWindow.showAtLocation((View) findViewById(R.id.map), Gravity.TOP, 0, Utils.dpToPx(100));
    }
  }


  //region MERCHANT MARKER

  private void clearMarkers() {
  }

  /**
   * Linear search by ID. Returns null for a null list or when no operator matches.
   */
  private Operator FindOperator(List<Operator>list,int operatorId){
    if(list!=null){
      for(Operator op: list){
        if (operatorId ==op.ID){
          return  op;
        }
      }
    }
    return  null;
  }


  /**
   * Synchronized on the activity so two redraws never interleave their clear, add and zoom steps.
   */
  private void AddMarkersToMap(ServiceListResponse response){
    synchronized (this){

      List<Marker> markers= new ArrayList<Marker>();
      try {
        // Clearing removes every marker, the current-location marker included. The try keeps a
        // failing clear from stopping the redraw.
        mMap.clear();
      }catch(Exception ex){
        ex.printStackTrace();
      }

      // Adds a plain marker titled with the "You" string at the last location. It is not added to
      // the zoom list.
      if(mLastLocation!=null){
        LatLng cl =new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        mMap.addMarker(new MarkerOptions().position(cl).title(getString(R.string.You)));

      }
      // Each station gets a marker titled with its merchant name, and the info-window adapter
      // reads it back through merchantByMarker.
      for(final MerchantModel station:response.Services){

        final LatLng markerPosition = new LatLng(station.Lat,station.Lon);

        //region PHONE NUMBER
        String phones="";
        // The snippet joins the phones with "~". For example, Phone1 "A" with Phone2 null gives
        // "A~ ", and both null give an empty snippet.
        if(station.Phone1!=null && station.Phone2!=null){
          phones=station.Phone1+"~"+station.Phone2;
        }else if(station.Phone1!=null && station.Phone2==null){
          phones=station.Phone1+"~ ";
        }else if(station.Phone1==null && station.Phone2!=null){
          phones=station.Phone2+"~ ";
        }
        //endregion
        final Marker markerServer =
            mMap.addMarker(new MarkerOptions()
                .position(markerPosition)
                .title(station.MerchantName)
                .snippet(phones));
                 // A remote image becomes the icon once Glide delivers it, so the marker first
                 // shows the default pin. Without an image URL the bundled shop icon is used at
                 // its own size.
                 if(!TextUtils.isEmpty(station.ImageUrl)){
                   Glide.with(this)
                       .load(station.ImageUrl)
                       .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                       .into(new CustomTarget<Drawable>() {
                         @Override
                         public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                           try{
                             // The loaded drawable is scaled to a 30 by 30 dp square, which
                             // ignores its aspect ratio. Any failure is printed and leaves the
                             // default pin.
                             Bitmap smallMarker = Bitmap.createScaledBitmap(Utils.drawableToBitmap(resource), Utils.dpToPx(30), Utils.dpToPx(30), false);
                             markerServer.setIcon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                           }
                           catch(Exception ex){
                            ex.printStackTrace();
                           }

                         }
                         @Override
                         public void onLoadCleared(Drawable placeholder) {
                         }
                       });
                 }
                 else{
                   markerServer.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.shop4_3x)));
                 }
        // Entries are only added, so markers from earlier redraws stay in the map object.
        merchantByMarker.put(markerServer, station);
        markers.add(markerServer);
      }
      // Runs on the markers of this response only, and not on the "You" marker.
      zoomToMarkers(markers);
    }
  }

  private  void zoomToMarkers(List<Marker> mks) {
    synchronized (this){
      if (mks != null && mks.size()!=0 ) {
        // A single station gets its info window opened and the camera centered on it at zoom 15.
        if( mks.size()==1){
          mks.get(0).showInfoWindow();
          mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mks.get(0).getPosition(), 15));
        }
        else
        {
          // Brings the current-location marker into the bounds; the null check below skips it if
          // it was never set.
          mks.add(currentLocationMarker);
          LatLngBounds.Builder builder = new LatLngBounds.Builder();
          if (mks != null) {
            for (Marker marker : mks) {
              if (marker != null && marker.getPosition() != null)
                builder.include(marker.getPosition());
            }
          }

          // build needs at least one included point. This branch is reached only with two or more
          // markers, so that holds.
          LatLngBounds bounds=  builder.build();

          // Location.distanceBetween writes the metre distance between the bounds' corners into
          // results[0].
          float[] results = new float[1];
          Location.distanceBetween(bounds.northeast.latitude, bounds.northeast.longitude,
              bounds.southwest.latitude, bounds.southwest.longitude,
              results);

          CameraUpdate c=null;
          // A diagonal under 1000 m, such as two stations 600 m apart, centers on the bounds at
          // zoom 15. Wider bounds fit the view with 50 px padding.
          if(results[0]<1000){
            c= CameraUpdateFactory.newLatLngZoom(bounds.getCenter(),15);
          }
          else{
            c= CameraUpdateFactory.newLatLngBounds(bounds,50);
          }

          if(c!=null){
            mMap.animateCamera(c);
          }
        }

      }
    }
  }


  //endregion

  //region Map Loading
  @Override
  public void onMapReady(GoogleMap googleMap) {
    GoogleMapOptions options = new GoogleMapOptions();

    // Stored for every other map call. LoadMerchants responses that arrive before this point find
    // mMap null.
    mMap=googleMap;
    // The 16 dp bottom padding moves the map's centre and controls up, so a marker near the bottom
    // edge is not clipped.
    mMap.setPadding(0, 0, 0, Utils.dpToPx(16));// bottom marker

    // The custom adapter renders every info window, and this activity handles clicks on them.
    mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
    mMap.setOnInfoWindowClickListener(this);
    // The toolbar and my-location button are turned off. The blue location dot is enabled later in
    // getLastLocation.
    mMap.getUiSettings().setMapToolbarEnabled(false);
    mMap.getUiSettings().setMyLocationButtonEnabled(false);
  }


  /**
   * Returns false with a short toast while the map is not ready, so callers can skip camera work.
   */
  private boolean checkMapReady() {
    if (mMap == null) {
      Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  /**
   * Called from getLastLocation once the map is ready. A known location moves the camera there; a
   * missing one shows a notice and loads with range 9999999.
   */
  private void GotoCurrentLocation() {

    if(mLastLocation!=null){
      if (checkMapReady()) {

        // Centers the camera on the device at zoom 11.5, facing north with a 25 degree tilt.
        CameraPosition camPos = new CameraPosition.Builder()
            .target(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()))
            .zoom(11.5f)                   // Sets the zoom
            .bearing(0)                // Sets the orientation of the camera to north
            .tilt(25)                   // Sets the tilt of the camera to 25 degrees
            .build();
        // Kept in currentLocationMarker. The next AddMarkersToMap clears it from the map, but
        // zoomToMarkers still reads its position.
        currentLocationMarker =mMap.addMarker(new MarkerOptions().position(new LatLng(mLastLocation.getLatitude(),mLastLocation.getLongitude())));
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos),null);
      }
    }
    else{
      // The dialog's OK button only closes it. The wide-range load starts at once, without waiting
      // for the dialog.
      AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      dialog.setTitle(R.string.No_location_data);
      dialog.setPositiveButton(getString(R.string.ok),
          new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

          });
      dialog.show();
      // Without coordinates the request carries only the range and filters.
      LoadMerchants(9999999);
    }
  }
  //endregion

  //region info window

  //region Adapter

  @Override
  public void onInfoWindowClick(Marker marker) {
    // Markers with no station entry, like the "You" marker, do nothing when their window is
    // tapped.
    if(marker!=null){
      MerchantModel model=merchantByMarker.get(marker);
      if(model!=null){
        // Logged-in users go straight to the station detail. Others go to login with the same
        // merchantId and infostation extras, plus callActivity naming the detail screen.
        if(accountController.isLoggedIn()){
          Intent intentDetail= new Intent(MapsActivity.this, StationDetailActivity.class);
          intentDetail.putExtra("merchantId", model.MerchantID);
          // OperatorType 3 or higher adds infostation=true; lower types send no such extra.
          if(model.OperatorType>=3){
            intentDetail.putExtra("infostation", true);
          }

          startActivity(intentDetail);
        }else{
          Intent intentLogin= new Intent(MapsActivity.this, LoginActivity.class);
          intentLogin.putExtra("callActivity", StationDetailActivity.class.getName());
          if(model.OperatorType>=3){
            intentLogin.putExtra("infostation", true);
          }
          intentLogin.putExtra("merchantId", model.MerchantID);
          startActivity(intentLogin);
        }
      }
    }
  }

  /**
   * One view is inflated once and refilled for every marker. Because getInfoWindow returns it, the
   * Maps API uses it as the whole window frame and does not call getInfoContents.
   */
  private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View mWindow;

    /**
     * Inflated with a null parent because the map, not a view group, hosts the window.
     */
    CustomInfoWindowAdapter() {
      mWindow = getLayoutInflater().inflate(R.layout.map_marker_custominfowindow, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
      render(marker, mWindow);
      return mWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
      render(marker, mWindow);
      return mWindow;
    }

    /**
     * Clears status and icon first so values from the previously shown marker do not carry over
     * when this one lacks them.
     */
    private void render(final Marker marker, View view) {
      final TextView titleUi = view.findViewById(R.id.textViewTitle);
      final ImageView imageViewIcon=view.findViewById(R.id.imageViewIcon);
      final TextView status = view.findViewById(R.id.textViewStatus);
      status.setText("");
      imageViewIcon.setImageDrawable(null);
      MerchantModel model=merchantByMarker.get(marker);

      if(model!=null){
        // Status text joins the description and status value with " - ". A missing description
        // gives a leading " - Open"-style text that starts with the separator.
        String statusText="";
        if(!TextUtils.isEmpty(model.StationDescription)){
          statusText=model.StationDescription;
        }
        if(model.Status!=null){
          if(!TextUtils.isEmpty(model.Status.Value)){
            statusText+=" - "+model.Status.Value;
          }
        }
        if(!TextUtils.isEmpty(statusText))
          status.setText(statusText);

        // The icon loads asynchronously. Until Glide delivers it the window shows no icon, and the
        // shop drawable is used when there is no URL.
        if(!TextUtils.isEmpty(model.ImageUrl)) {
          Glide.with(MapsActivity.this).load(model.ImageUrl)
              .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
              .into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                  final Bitmap icon = Utils.drawableToBitmap(resource);
                  imageViewIcon.setImageBitmap(icon);
                  // re-show the info window so the loaded icon is drawn
                  if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                    marker.showInfoWindow();
                }
                }
                @Override
                public void onLoadCleared(Drawable placeholder) {}
              });
        }else{
          imageViewIcon.setImageDrawable(ContextCompat.getDrawable(MapsActivity.this,R.drawable.shop4_3x));
        }
      }
      // Set for every marker, including ones with no station entry.
      titleUi.setText(marker.getTitle());
    }
  }
  //endregion

  //endregion

  //region PERMISSION & LOCATION

  private boolean checkPermissions() {
    // Checks only fine location; coarse-only access counts as not granted.
    return ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * The answer arrives in onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
   */
  private void startLocationPermissionRequest() {
    ActivityCompat.requestPermissions(this,
        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
        LOCATION_PERMISSION_REQUEST_CODE);
  }

  /**
   * getLastLocation may report null. GotoCurrentLocation then shows the no-location notice and
   * loads with range 9999999; the DEFAULT_RANGE load below runs only with a location.
   */
  private void getLastLocation() {
    // Asks the fused provider for its cached fix rather than starting updates. A success with a
    // null location is still a success.
    mFusedLocationClient.getLastLocation()
        .addOnSuccessListener(new OnSuccessListener<Location>() {
          @Override
          public void onSuccess(final Location location) {
            mLastLocation = location;
            // Reached only after fine location permission was found or granted. The map may still
            // be loading, so the rest waits for it.
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
              @Override
              public void onMapReady(GoogleMap googleMap) {
                // Allowed because every path here runs after fine location was found or granted.
                googleMap.setMyLocationEnabled(true);
                GotoCurrentLocation();
                if (location != null) LoadMerchants(DEFAULT_RANGE);
              }
            });
          }
        })
        .addOnFailureListener(new OnFailureListener() {
          @Override
          public void onFailure(@NonNull Exception e) {
            e.printStackTrace();
            // A failed lookup still shows stations, using the wide range without coordinates.
            LoadMerchants(9999999);
            Toast.makeText(MapsActivity.this, getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
          }
        });
  }

  /**
   * Checks that device settings can serve a high-accuracy request. On success the last location is
   * fetched; otherwise the failure handler may show the system dialog.
   */
  private void checkIsLocationEnabled() {
    LocationRequest locationRequest = new LocationRequest();
    locationRequest.setInterval(UPDATE_INTERVAL);
    locationRequest.setFastestInterval(FASTEST_INTERVAL);
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest);
    SettingsClient client = LocationServices.getSettingsClient(this);
    Task<LocationSettingsResponse> locationSettingsResponseTask = client.checkLocationSettings(builder.build());
    // Registered with the activity, so the Tasks API drops these listeners when the activity
    // stops.
    locationSettingsResponseTask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
      @Override
      public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        MapsActivity.this.getLastLocation();
      }
    });
    // A resolution dialog returns through onActivityResult with REQUEST_CHECK_SETTINGS, which
    // either fetches the location or loads wide.
    locationSettingsResponseTask.addOnFailureListener(this, new OnFailureListener() {
      @Override
      public void onFailure(@NonNull Exception e) {
        // The failure is cast to ApiException. Other status codes, or a resolution that cannot
        // start, load stations with range 9999999, as when the user declines the settings change.
        if (((ApiException) e).getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
          try {
            ResolvableApiException resolvable = (ResolvableApiException) e;
            resolvable.startResolutionForResult(MapsActivity.this, REQUEST_CHECK_SETTINGS);
            return;
          } catch (IntentSender.SendIntentException sendEx) {
            // Falls through to the load below.
          }
        }
        // Reached for non-resolvable failures and for a resolution that could not be started.
        LoadMerchants(9999999);
        Toast.makeText(MapsActivity.this, R.string.location_required, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the location request code is handled. A denial does nothing here, and the next onStart
    // asks again because checkPermissions still fails.
    switch (requestCode) {
      case LOCATION_PERMISSION_REQUEST_CODE:
        // An empty grantResults, which happens when the request is interrupted, counts as not
        // granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          this.getLastLocation();
        }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the filter result, and a settings result other than OK or canceled, fall through to
    // reload filters and stations; other request codes return early. RESULT_OK leaves the load to
    // getLastLocation, and RESULT_CANCELED loads on its own, so no second load races with theirs.
    switch (requestCode) {
      // The inner switch returns for OK and canceled. Its default break and the outer break reach
      // the shared reload below.
      case REQUEST_CHECK_SETTINGS:
        switch (resultCode) {
          case Activity.RESULT_OK:
            getLastLocation();
            return;
          case Activity.RESULT_CANCELED:
            LoadMerchants(9999999);
            Toast.makeText(this, R.string.location_required,Toast.LENGTH_SHORT).show();
            return;
          default:
            break;
        }
        break;

      case FILTER_ACTIVITY:
        break;

      default:
        return;
    }

    // Reloads the stored list before requesting, because the cached one may predate
    // FilterActivity's changes.
    selectedFilters= Utils.jsonStringToObjectList(config.getMapFilter(),FilterValueModel.class);
    LoadMerchants(_range);

  }


  //endregion


  private static class ViewHolder {
    /**
     * The fields are plain references filled by InitViews with findViewById, so each view is
     * looked up only once.
     */
    TextView textViewUserName;
    TextView textViewAvailable;
    TextView textViewPlanned;
    TextView textViewMaintanence;
    ImageView imageViewRange;
    ImageView imageViewServiceList;
    ImageView imageViewProfile;
    ImageView imageViewFilter;
    ImageView imageViewSharz;
    ImageView imageViewBack;
    ImageView imageViewFiltered;
    CheckBox checkboxAvailFilter;
    LinearLayout linearLayoutAvail;
  }

}
