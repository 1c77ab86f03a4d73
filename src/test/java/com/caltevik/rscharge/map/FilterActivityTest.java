/*
 * Robolectric tests for FilterActivity on its own and as opened from MapsActivity. MapHost
 * supplies startMap, the LAT and LON position and waitForTitles, which waits for the map's marker
 * titles. The filter list is one flat RecyclerView of header and value rows, and a back press
 * saves the chosen values into config as a JSON list of FilterValueModel. The map test then hands
 * the map its result and checks that its markers follow the saved filter. openFilters builds the
 * screen and waits for its rows.
 */
package com.caltevik.rscharge.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.caltevik.rscharge.Api.Models.FilterValueModel;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.FilterActivity;
import com.caltevik.rscharge.UI.MapsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FilterActivityTest extends MapHost {

    private static FilterActivity openFilters(Intent intent) {
        // The rows come from an answer that arrives later, so the adapter's appearance marks a
        // filled list.
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        RecyclerView rows = filters.findViewById(R.id.rvFilters);
        waitFor(() -> rows.getAdapter() != null);
        return filters;
    }

    private static View row(FilterActivity filters, int position) {
        // Positions are adapter positions in the flat list, where headers count as rows.
        return row((RecyclerView) filters.findViewById(R.id.rvFilters), position);
    }

    @Test
    public void chosenFiltersAreSavedAndTheMapReloadsWithThem() {
        ActivityController<MapsActivity> controller = startMap(LAT, LON);
        MapsActivity map = controller.get();
        waitForTitles(map, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall");
        map.findViewById(R.id.imageViewFilter).performClick();
        // The map starts the filter screen for a result, and its intent is used to build that
        // screen directly.
        Intent intent = shadowOf(map).getNextStartedActivityForResult().intent;
        // The map is paused and stopped, as when the filter screen covers it.
        controller.pause().stop();
        FilterActivity filters = openFilters(intent);

        // Headers and values: connector types 0-3, power 4-6, operator 7-9, available now 10-11.
        assertEquals(12, ((RecyclerView) filters.findViewById(R.id.rvFilters)).getAdapter().getItemCount());
        assertEquals("Power", text(row(filters, 4), R.id.textViewTitle));
        assertEquals("DC", text(row(filters, 6), R.id.textViewTitle));
        assertEquals("Available now", text(row(filters, 11), R.id.textViewTitle));
        // Row 6 is the second value under the Power header at row 4, so it is saved as FilterType
        // 2 and Value 2.
        row(filters, 6).performClick();
        assertTrue(((CheckBox) row(filters, 6).findViewById(R.id.checkBoxSelected)).isChecked());
        // Going back is what writes the choices into config.
        filters.onBackPressed();

        List<FilterValueModel> saved = Utils.jsonStringToObjectList(config().getMapFilter(), FilterValueModel.class);
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).FilterType);
        assertEquals(2, saved.get(0).Value);
        // Back on the map: it starts again, then gets the filter screen's result.
        controller.restart();
        // The result is RESULT_CANCELED with no data, so the map can only take the new filter from
        // config.
        shadowOf(map).receiveResult(intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        // Only Besiktas Square stays on the map with the DC filter.
        waitForTitles(map, "You", "Besiktas Square");
        assertEquals(View.VISIBLE, map.findViewById(R.id.imageViewFiltered).getVisibility());

        // Cleared on the filter screen: the mark is gone and every station is back.
        map.findViewById(R.id.imageViewFilter).performClick();
        controller.pause().stop();
        // A new filter screen is built from the intent of this second start.
        filters = openFilters(shadowOf(map).getNextStartedActivityForResult().intent);
        filters.findViewById(R.id.imageViewClearFilter).performClick();
        filters.onBackPressed();
        controller.restart();
        // The intent from the first opening is passed to receiveResult again.
        shadowOf(map).receiveResult(intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        waitForTitles(map, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall");
        assertEquals(View.GONE, map.findViewById(R.id.imageViewFiltered).getVisibility());
    }

    @Test
    public void selectAllSavesTheValuesButNoHeader() {
        // FilterType 3 with Value 2 is the second value under the operator header at row 7, which
        // is row 9.
        config().setMapFilter("[{\"FilterType\":3,\"ContentType\":2,\"Value\":2}]");
        FilterActivity filters = openFilters(new Intent());
        assertTrue(((CheckBox) row(filters, 9).findViewById(R.id.checkBoxSelected)).isChecked());

        filters.findViewById(R.id.imageViewFilterAll).performClick();
        filters.onBackPressed();
        List<FilterValueModel> saved = Utils.jsonStringToObjectList(config().getMapFilter(), FilterValueModel.class);
        // 12 rows less the 4 headers leave 8 values, all of them saved.
        assertEquals(8, saved.size());
        for (FilterValueModel value : saved) assertTrue(value.FilterType > 0 && value.Value > 0 && !value.isHeader);

        filters = openFilters(new Intent());
        filters.findViewById(R.id.imageViewClearFilter).performClick();
        filters.onBackPressed();
        // Clearing saves an empty JSON list rather than removing the key.
        assertEquals("[]", config().getMapFilter());
    }

    @Test
    public void anAnswerWithoutFiltersKeepsTheSavedOnes() {
        String saved = "[{\"FilterType\":3,\"ContentType\":2,\"Value\":2}]";
        config().setMapFilter(saved);
        AtomicBoolean answered = new AtomicBoolean();
        // The filters request is answered with success but no body, and the flag records that the
        // answer was sent.
        backend.overrides.put("GetAllFilters", body -> {
            answered.set(true);
            return Backend.ok(null);
        });
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class).setup().get();
        waitFor(answered::get);
        // settle lets the app finish handling the answer before back is pressed.
        settle();
        filters.onBackPressed();
        // The saved string is compared exactly, so the empty answer must not rewrite it.
        assertEquals(saved, config().getMapFilter());
    }
}
