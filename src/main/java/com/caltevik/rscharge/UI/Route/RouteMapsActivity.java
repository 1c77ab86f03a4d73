/*
 * Shows driving routes between two places passed in the starting intent, with charging merchants
 * near those routes, and hands a list of merchants ordered by distance to RouteListActivity. When
 * the map is ready, the merchant list is fetched first, and its success starts the directions
 * request. The directions response draws one gray polyline per leg, collects merchants within 5 km
 * of any route point into merchantModelList, highlights the first polyline and then places
 * merchant markers. merchantByMarker links each marker to its merchant so the AC/DC radio group
 * can hide or show markers. The list button walks the selected polyline to build the merchant
 * list, so it does nothing until a route has been drawn.
 */
package com.caltevik.rscharge.UI.Route;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.maps.android.PolyUtil;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.MerchantModel;
import com.caltevik.rscharge.Api.Models.Operator;
import com.caltevik.rscharge.Api.Models.Request.ServiceListRequest;
import com.caltevik.rscharge.Api.Models.Response.ServiceListResponse;
import com.caltevik.rscharge.Helpers.Config;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Route.api.DirectionService;
import com.caltevik.rscharge.UI.Route.models.DirectionApiResponse;
import com.caltevik.rscharge.UI.Route.models.MerchantModelDTO;
import com.caltevik.rscharge.UI.Route.models.RouteModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RouteMapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    public Polyline pathToTraverse;
    private RadioGroup radiogroupDcType;
    private boolean isAvailFiltered = false;
    private static final int DEFAULT_RANGE = 9999999;
    /**
     * Filled only by AddMarkersToMap; the radio group listener reads it to toggle marker
     * visibility by DcAvailable.
     */
    private ConcurrentHashMap<Marker, MerchantModel> merchantByMarker = new ConcurrentHashMap<>();
    public ApiController apiController;
    public Config config;
    /**
     * Services from the merchant list response. It is null until LoadMerchants succeeds, and
     * calculateMarkers and calculateMinMax skip their work while it is null.
     */
    private List<MerchantModel> dataMerchant;
    private List<Operator> operatorList;
    /**
     * Index 0, used to pick the first route and the first leg from a DirectionsResult.
     */
    private final static int overview = 0;
    private Place startPlace, endPlace;
    /**
     * Holds one polyline per leg of each returned route, in response order; setSelectedPath
     * recolors only entries in this list.
     */
    List<Polyline> polylineList = new ArrayList<>();
    private Polyline currentPolyline, selectedPolyline;
    private Double maxLat, minLat, maxLong, minLong;
    private ImageView imageViewBack, imageViewList;
    /**
     * Merchants within 5 km of some point on any drawn route, with no MerchantID repeated; it
     * feeds both the markers and prepareRouteData.
     */
    List<MerchantModel> merchantModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_route_maps);
        apiController = ApiController.getInstance(RouteMapsActivity.this);
        config = Config.getInstance(RouteMapsActivity.this);

        imageViewBack = findViewById(R.id.imageViewBack);
        radiogroupDcType = findViewById(R.id.radiogroupDcType);
        imageViewList = findViewById(R.id.imageViewList);

        // Both place extras are read without a null check in onMapReady, setRoutePath and
        // prepareRouteData.
        startPlace = getIntent().getParcelableExtra("Start");
        endPlace = getIntent().getParcelableExtra("End");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back once the map is available, and all loading starts there.
        mapFragment.getMapAsync(this);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // AC shows only merchants without DC, DC shows only merchants with DC, and any other
        // checked id shows all. Only markers already in merchantByMarker are affected, so a choice
        // made before the markers exist is not applied to them.
        radiogroupDcType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.radiobuttonAc) {
                for (Map.Entry<Marker, MerchantModel> entry : merchantByMarker.entrySet()) {
                    if (entry.getValue().DcAvailable)
                        entry.getKey().setVisible(false);
                    else
                        entry.getKey().setVisible(true);
                }
            } else if (checkedId == R.id.radiobuttonDc) {
                for (Map.Entry<Marker, MerchantModel> entry : merchantByMarker.entrySet()) {
                    if (!entry.getValue().DcAvailable)
                        entry.getKey().setVisible(false);
                    else
                        entry.getKey().setVisible(true);
                }
            } else {
                for (Map.Entry<Marker, MerchantModel> entry : merchantByMarker.entrySet()) {
                    entry.getKey().setVisible(true);
                }
            }
        });

        imageViewList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareRouteData();
            }
        });
    }

    /**
     * Rebuilt by each prepareRouteData call; addMerchantDTO checks it for repeats.
     */
    List<MerchantModelDTO> merchantModelDTOList = new ArrayList<>();

    /**
     * Turns the selected route into the list for RouteListActivity by walking its points in order.
     * The first time a merchant of merchantModelList lies within 5000 m of a point, it is recorded
     * with its distance in km. Because of the walk order, the list is ordered by where along the
     * route each merchant is first reached.
     */
    private void prepareRouteData() {

        if (selectedPolyline != null) {
            merchantModelDTOList.clear();
            float[] distance = new float[1], stepDistance = new float[1];
            LatLng last = null;
            float totalDistance = 0, distanceBetween = 0;
            List<LatLng> points = selectedPolyline.getPoints();
            for (int i = 0; i < points.size(); i++) {
                if (i != 0) {
                    // distanceBetween is the route length walked since the last merchant was
                    // recorded, and it resets to 0 each time one is added. At i == 0,
                    // stepDistance still holds its initial 0, so nothing is added to either total.
                    Location.distanceBetween(points.get(i).latitude, points.get(i).longitude, points.get(i - 1).latitude, points.get(i - 1).longitude, stepDistance);
                    distanceBetween += stepDistance[0];
                }
                totalDistance += stepDistance[0];
                // merchants within 5 km of the current route point
                for (MerchantModel merchantModel : merchantModelList) {
                    Location.distanceBetween(points.get(i).latitude, points.get(i).longitude, merchantModel.Lat, merchantModel.Lon, distance);
                    if (distance[0] <= 5000) {
                        // The distance is the route length since the previous recorded merchant
                        // plus the straight-line distance to this one, e.g. 3000 m walked and 800
                        // m away gives 3.8 km. Only a newly added merchant resets the counter; a
                        // merchant seen again is ignored.
                        if (addMerchantDTO(merchantModel, distanceBetween + distance[0])) {
                            last = points.get(i);
                            distanceBetween = 0;
                        }
                    }
                }
            }
            // The closing entry, with MerchantID -1, holds the straight-line distance in km from
            // the point where the last merchant was recorded to the end place. No closing entry is
            // added when no merchant was found.
            if (last != null) {
                Location.distanceBetween(endPlace.getLatLng().latitude, endPlace.getLatLng().longitude, last.latitude, last.longitude, distance);
                MerchantModelDTO merchantModelDTO = new MerchantModelDTO();
                merchantModelDTO.MerchantName = "Varış";
                merchantModelDTO.distance = distance[0] / 1000;
                merchantModelDTO.MerchantID = -1;
                merchantModelDTOList.add(merchantModelDTO);
            }

            RouteModel listModel = new RouteModel();
            listModel.StartPlace = startPlace.getName();
            listModel.EndPlace = endPlace.getName();
            // Total route length in km with two decimals in the device locale, e.g. 12345 m gives
            // "12.35" or "12,35".
            listModel.Distance = String.format(Locale.getDefault(), "%.02f", (totalDistance / 1000));
            listModel.merchantModelDTOList = merchantModelDTOList;

            // The whole model travels to the next screen as one JSON string under the key "list".
            String list = Utils.jsonToString(listModel);
            Intent intent = new Intent(RouteMapsActivity.this, RouteListActivity.class);
            intent.putExtra("list", list);
            startActivity(intent);
        }
    }

    /**
     * Returns true only when a DTO was added. A merchant whose MerchantID is already listed is
     * skipped, and the caller uses the result to decide whether to reset its leg distance. The
     * lookup is a linear scan over the list.
     */
    boolean addMerchantDTO(MerchantModel merchantModel, float distanceBetween) {
        boolean isPresent = false;
        for (MerchantModelDTO merchantModelDTO : merchantModelDTOList) {
            if (merchantModelDTO.MerchantID == merchantModel.MerchantID) {
                isPresent = true;
                break;
            }
        }

        if (!isPresent) {
            MerchantModelDTO merchantModelDTO = new MerchantModelDTO();
            merchantModelDTO.MerchantName = merchantModel.MerchantName;
            // Meters from the caller become kilometers.
            merchantModelDTO.distance = distanceBetween / 1000;
            merchantModelDTO.MerchantID = merchantModel.MerchantID;
            merchantModelDTO.Address = merchantModel.Address;
            merchantModelDTO.StationDescription = merchantModel.StationDescription;
            merchantModelDTO.ImageUrl = merchantModel.ImageUrl;
            merchantModelDTOList.add(merchantModelDTO);
        }

        return !isPresent;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        LatLng startPoint = new LatLng(startPlace.getLatLng().latitude, startPlace.getLatLng().longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(startPoint));

        // Emptied before loading, so merchants gathered for an earlier map are not mixed in.
        merchantModelList.clear();

        // The dialog is dismissed in setRoutePath or in either failure handler.
        MyProgressDialog.show(RouteMapsActivity.this, getString(R.string.Loading));

        // Merchants must load before directions, since setRoutePath filters the loaded merchants
        // against each route.
        LoadMerchants(DEFAULT_RANGE);
    }

    /**
     * Decodes the encoded overview path of the first route and draws it with default styling.
     */
    private void addPolyline(DirectionsResult results) {
        List<LatLng> decodedPath = PolyUtil.decode(results.routes[overview].overviewPolyline.getEncodedPath());
        mMap.addPolyline(new PolylineOptions().addAll(decodedPath));
    }

    /**
     * Places markers at the start and end of the first leg; the end marker's snippet holds the
     * leg's time and distance text.
     */
    private void addMarkersToMap(DirectionsResult results) {
        mMap.addMarker(new MarkerOptions().position(new LatLng(results.routes[overview].legs[overview].startLocation.lat, results.routes[overview].legs[overview].startLocation.lng)).title(results.routes[overview].legs[overview].startAddress));
        mMap.addMarker(new MarkerOptions().position(new LatLng(results.routes[overview].legs[overview].endLocation.lat, results.routes[overview].legs[overview].endLocation.lng)).title(results.routes[overview].legs[overview].startAddress).snippet(getEndLocationTitle(results)));
    }

    private String getEndLocationTitle(DirectionsResult results) {
        return "Time :" + results.routes[overview].legs[overview].duration.humanReadable + " Distance :" + results.routes[overview].legs[overview].distance.humanReadable;
    }

    /**
     * Centers the camera on the first leg's start at zoom 12.
     */
    private void positionCamera(DirectionsRoute route) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(route.legs[overview].startLocation.lat, route.legs[overview].startLocation.lng), 12));
    }

    /**
     * Redraws everything from a directions response. mMap.clear removes earlier polylines and
     * markers, so the merchant markers are added again at the end by AddMarkersToMap.
     */
    private void setRoutePath(DirectionApiResponse body) {
        mMap.clear();
        polylineList.clear();
        List<MerchantModel> merchantsInBounds;

        for (DirectionApiResponse.Routes route : body.getRoutes()) {

            // Narrows the merchant pool to those inside this route's bounding box before the
            // per-point 5 km checks, so fewer distance calculations run per step.
            merchantsInBounds = calculateMarkers(
                    route.getBounds().getNortheast(),
                    route.getBounds().getSouthwest());

            for (DirectionApiResponse.Routes.Legs leg : route.getLegs()) {
                PolylineOptions options = new PolylineOptions();
                List<LatLng> legPoints = new ArrayList<>();
                for (int i = 0; i < leg.getSteps().size(); i++) {

                    List<LatLng> stepLatLng = PolyUtil.decode(leg.getSteps().get(i).getPolyline().getPoints());

                    // Adds to merchantModelList any merchant of this route within 5000 m of any
                    // point of the step.
                    calculateMinMax(stepLatLng, merchantsInBounds);

                    legPoints.addAll(stepLatLng);
                }
                options.addAll(legPoints);
                options.width(20);
                options.color(Color.GRAY);

                Polyline polyline = mMap.addPolyline(options);
                polyline.setClickable(true);
                polylineList.add(polyline);
            }
        }

        // The first leg drawn is selected by default, so the list button works without a tap.
        selectedPolyline = polylineList.get(0);
        setSelectedPath(polylineList.get(0).getId());

        // Tapping any polyline (all of them are clickable) makes it the one prepareRouteData will
        // walk, and highlights it.
        mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                selectedPolyline = polyline;
                setSelectedPath(polyline.getId());
            }
        });

        MarkerOptions options = new MarkerOptions();
        options.position(startPlace.getLatLng());
        options.title("My Location");
        mMap.addMarker(options);

        options = new MarkerOptions();
        options.position(endPlace.getLatLng());
        options.title("Destination");
        mMap.addMarker(options);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPlace.getLatLng());
        builder.include(endPlace.getLatLng());
        LatLngBounds bounds = builder.build();
        // Frames the start and end places with 150 px padding.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        MyProgressDialog.dismiss();

        AddMarkersToMap();
    }

    /**
     * Returns the merchants of dataMerchant whose position lies in the route's bounding box, or an
     * empty list when merchants have not loaded. Including all four corners yields the same box as
     * including just the southwest and northeast corners.
     */
    List<MerchantModel> calculateMarkers(DirectionApiResponse.Routes.Bounds.Northeast northeast, DirectionApiResponse.Routes.Bounds.Southwest southwest) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(southwest.getLat(), southwest.getLng()));
        builder.include(new LatLng(southwest.getLat(), northeast.getLng()));
        builder.include(new LatLng(northeast.getLat(), northeast.getLng()));
        builder.include(new LatLng(northeast.getLat(), southwest.getLng()));
        final LatLngBounds bounds = builder.build();

        List<MerchantModel> merchantsInBounds = new ArrayList<>();
        if (dataMerchant != null) {
            for (MerchantModel model : dataMerchant) {
                if (bounds.contains(new LatLng(model.Lat, model.Lon))) {
                    merchantsInBounds.add(model);
                }
            }
        }

        return merchantsInBounds;
    }

    /**
     * The parameter shadows the field of the same name: the loop reads the given candidates, while
     * addMerchant writes into the field merchantModelList. A merchant near several points is
     * offered many times and kept once by addMerchant.
     */
    void calculateMinMax(List<LatLng> latlongs, List<MerchantModel> merchantModelList) {
        float[] distance = new float[1];
        if (latlongs != null) {
            for (LatLng latLng : latlongs) {
                if (dataMerchant != null) {
                    for (MerchantModel model : merchantModelList) {
                        Location.distanceBetween(latLng.latitude, latLng.longitude, model.Lat, model.Lon, distance);
                        if (distance[0] <= 5000) {
                            addMerchant(model);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the merchant to merchantModelList unless one with the same MerchantID is present, which
     * keeps the list free of repeats by a linear scan.
     */
    void addMerchant(MerchantModel merchantModel) {
        boolean isFound = false;
        for (MerchantModel merchantModel1 : merchantModelList) {
            if (merchantModel1.MerchantID == merchantModel.MerchantID) {
                isFound = true;
                break;
            }
        }

        if (!isFound) {
            merchantModelList.add(merchantModel);
        }
    }

    /**
     * Puts every polyline back to gray at z-index 0, then raises the one whose id matches to
     * z-index 10 and colors it blue, so it draws above overlapping routes. The local variable
     * shadows the field, so callers set the field themselves.
     */
    void setSelectedPath(String id) {
        Polyline selectedPolyline = null;
        for (int i = 0; i < polylineList.size(); i++) {
            Polyline polyline = polylineList.get(i);
            polyline.setZIndex(0);
            if (polyline.getId().equalsIgnoreCase(id)) {
                selectedPolyline = polyline;
                polyline.setZIndex(10);
            }
            polyline.setColor(Color.GRAY);
        }
        if (selectedPolyline != null) {
            selectedPolyline.setColor(Color.BLUE);
        }
    }

    /**
     * Builds a new client for each request, logging full request and response bodies, with 30 s
     * read and connect timeouts and a 60 s write timeout.
     */
    private void getDirection(LatLng src, LatLng dest) {
        double srcLat = src.latitude, srcLon = src.longitude, destLat = dest.latitude, destLon = dest.longitude;

        HttpLoggingInterceptor http = new HttpLoggingInterceptor();
        http.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(http)
                .build();

        // The system property rscharge.maps points the directions at another server.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("rscharge.maps", "https://maps.googleapis.com"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        // Origin and destination go as "lat,lon" strings, with the key from resources and the
        // "driving" mode.
        retrofit.create(DirectionService.class).getDirection(srcLat + "," + srcLon, destLat + "," + destLon, getString(R.string.google_maps_key), "driving", true).enqueue(new Callback<DirectionApiResponse>() {
            @Override
            public void onResponse(Call<DirectionApiResponse> call, Response<DirectionApiResponse> response) {
                // setRoutePath touches the map, so it is posted to the UI thread whatever thread
                // delivers the callback.
                runOnUiThread(() -> setRoutePath(response.body()));
            }

            @Override
            public void onFailure(Call<DirectionApiResponse> call, Throwable t) {
                // On failure only the dialog is closed and the stack trace printed; nothing is
                // shown to the user.
                MyProgressDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks for merchants with the given range; the coordinates come from prepareRequest, not from
     * the chosen places. Results arrive on the main thread, and a successful response starts the
     * directions request.
     */
    private void LoadMerchants(int range) {

        final ServiceListRequest request = prepareRequest(range);
        request.FromMap = false;
        request.ChargePointOperatorRID = 1;
        apiController.GetServiceList(request).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponse<ServiceListResponse>>() {
                    @Override
                    public void onNext(ApiResponse<ServiceListResponse> listApiResponse) {
                        // Both lists are kept before directions are requested, so calculateMarkers
                        // can read dataMerchant.
                        dataMerchant = listApiResponse.Result.Services;
                        operatorList = listApiResponse.Result.Operators;
                        getDirection(startPlace.getLatLng(), endPlace.getLatLng());
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyProgressDialog.dismiss();
                        e.printStackTrace();
                        // The error dialog shows the throwable's message.
                        Utils.showMessage(RouteMapsActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Fixed center coordinates are used; only the range comes from the caller.
     */
    private ServiceListRequest prepareRequest(int range) {
        ServiceListRequest request = new ServiceListRequest();
        request.Lat = 39.0536;
        request.Lon = 35.1751;
        request.Range = range;
        return request;
    }

    /**
     * Adds one marker per merchant in merchantModelList and records it in merchantByMarker. The
     * snippet joins phones with "~": both present gives "P1~P2", one present gives "P~ ", and
     * neither gives an empty snippet.
     */
    private void AddMarkersToMap() {
        synchronized (this) {
            for (MerchantModel merchantModel : merchantModelList) {

                final LatLng markerPosition = new LatLng(merchantModel.Lat, merchantModel.Lon);

                String phone = "";

                if (merchantModel.Phone1 != null && merchantModel.Phone2 != null)
                    phone = merchantModel.Phone1 + "~" + merchantModel.Phone2;
                else if (merchantModel.Phone1 != null && merchantModel.Phone2 == null)
                    phone = merchantModel.Phone1 + "~ ";
                else if (merchantModel.Phone1 == null && merchantModel.Phone2 != null)
                    phone = merchantModel.Phone2 + "~ ";

                final Marker marker = mMap.addMarker(new MarkerOptions()
                        .position(markerPosition)
                        .title(merchantModel.MerchantName)
                        .snippet(phone));

                // With an image URL, the marker shows the default pin until Glide delivers the
                // image, which is scaled to 35 dp square and set as the icon. Without one, a
                // bundled drawable is used at once.
                if (!TextUtils.isEmpty(merchantModel.ImageUrl)) {
                    Glide.with(this)
                            .load(merchantModel.ImageUrl)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Bitmap bitmap1 = Utils.drawableToBitmap(resource);
                                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap1, Utils.dpToPx(35), Utils.dpToPx(35), true);
                                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap2));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                } else
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.shop4_3x)));

                // Registers the marker so the radio filter can reach it.
                merchantByMarker.put(marker, merchantModel);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home action behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
