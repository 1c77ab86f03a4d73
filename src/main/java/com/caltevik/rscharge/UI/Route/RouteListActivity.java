/*
 * Reads the route once in onCreate by parsing the JSON extra into a RouteModel. Three text views
 * are filled from it, and its station list goes to RouteListAdapter, which builds the rows.
 */
package com.caltevik.rscharge.UI.Route;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Route.adapters.RouteListAdapter;
import com.caltevik.rscharge.UI.Route.models.RouteModel;
import com.caltevik.rscharge.databinding.ActivityRouteListBinding;

import java.util.Objects;

/**
 * The route that RouteMapsActivity hands over as JSON in the extra "list": start, destination,
 * length, and its stations in route order with their distances; a station opens its detail.
 */
public class RouteListActivity extends BaseActivity {

    private ActivityRouteListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_list);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The extra must be present and must parse, because the model's fields are read below
        // without a null check.
        RouteModel route = (RouteModel) Utils.jsonStringToObject(getIntent().getStringExtra("list"), RouteModel.class);
        binding.textViewStart.setText(route.StartPlace);
        binding.textViewEnd.setText(route.EndPlace);
        // The distance is shown as stored, with " km" appended and no rounding.
        binding.textViewkm.setText(route.Distance + " km");
        // Stations keep the order of the list in the model.
        binding.listviewRoutePoints.setAdapter(new RouteListAdapter(this, route.merchantModelDTOList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
