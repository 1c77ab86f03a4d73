/*
 * Robolectric tests for the vehicle list and vehicle detail screens. Assertions read the backend's
 * userCars list back through car and backend.list. A backend override that returns null leaves a
 * request without an answer, which the app shows as an "HTTP 404" dialog; noAnswerShown waits for
 * that dialog and closes it, and loading checks that no progress dialog is still showing.
 * addVehicle drives a whole save on the detail screen and is also used by ReaderTest.
 */
package com.caltevik.rscharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.MyVehicles.VehicleDetailActivity;
import com.caltevik.rscharge.UI.MyVehicles.VehicleListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class VehiclesTest extends AppHost {

    /** Picks a spinner's row as a user does: the spinner reports it, with its row's view, once laid out. */
    private static void select(Spinner spinner, int position) {
        // The property is set only around this selection and layout and is cleared in finally,
        // even if layout throws, so it does not carry over into other spinners or later tests.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
            layOut(spinner);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        // Polls until the spinner reports the requested position, since the selection is delivered
        // after layout.
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /** Whether a loading dialog is still showing. */
    private static boolean loading() {
        // ShadowDialog's list keeps every dialog that was shown, so isShowing filters out those
        // already dismissed.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    /** Waits for the error of a request that got no answer and closes it. */
    private static void noAnswerShown() {
        // dialogMessage is null until a dialog appears, so it is checked for null before the
        // prefix is tested.
        waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("HTTP 404"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Linear search over the live list by RID; a null return is what the deletion checks expect
     * for a removed vehicle.
     */
    private static JsonObject car(int rid) {
        for (com.google.gson.JsonElement car : backend.list("userCars")) {
            if (car.getAsJsonObject().get("RID").getAsInt() == rid) return car.getAsJsonObject();
        }
        return null;
    }

    /** Adds a vehicle on VehicleDetailActivity: brand and model by spinner position (1 = first), the plate typed. */
    static VehicleDetailActivity addVehicle(int vehicleCount, int brand, int model, String plate) {
        // The extra carries how many vehicles the user already has; ReaderTest passes 0 for a user
        // with none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity.class).putExtra("userVehicleCount", vehicleCount);
        VehicleDetailActivity detail = Robolectric.buildActivity(VehicleDetailActivity.class, intent).setup().get();
        Spinner brands = detail.findViewById(R.id.spinnerCarBrand);
        Spinner models = detail.findViewById(R.id.spinnerCarModel);
        waitFor(() -> brands.getAdapter() != null);
        select(brands, brand);
        // The model spinner is awaited only after a brand is picked, and picking the model has to
        // wait for it.
        waitFor(() -> models.getAdapter() != null);
        select(models, model);
        type(detail, R.id.editTextPlate, plate);
        detail.findViewById(R.id.btnSave).performClick();
        // Only plates of 7 or more characters are expected to close the screen; for "35 AB" (5
        // characters) the caller checks the field's error instead.
        if (plate.length() >= 7) waitFor(detail::isFinishing);
        return detail;
    }

    /** Job 29: the list, another default, a deletion confirmed, a vehicle added. */
    @Test
    public void vehiclesAreListedMadeDefaultDeletedAndAdded() {
        signIn("+905551112233");
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class).setup().get();
        RecyclerView vehicles = list.findViewById(R.id.rvVehicleList);
        waitFor(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() == 2);
        assertEquals("Renault / Zoe", text(row(vehicles, 0), R.id.textViewAlias));
        assertEquals("34 RS 1001", text(row(vehicles, 0), R.id.textViewDesc));
        // Row 0 is the default: its box is checked and its delete icon is hidden.
        assertTrue(((CheckBox) row(vehicles, 0).findViewById(R.id.checkBoxSelected)).isChecked());
        assertEquals(View.GONE, row(vehicles, 0).findViewById(R.id.imageViewDelete).getVisibility());

        // The list sets a new adapter when it reloads, so a different adapter instance marks the
        // reload after the change.
        RecyclerView.Adapter<?> before = vehicles.getAdapter();
        row(vehicles, 1).findViewById(R.id.checkBoxSelected).performClick();
        waitFor(() -> vehicles.getAdapter() != before);
        // Only one vehicle is default at a time: RID 2 gains it and RID 1 loses it.
        assertTrue(car(2).get("IsDefault").getAsBoolean());
        assertFalse(car(1).get("IsDefault").getAsBoolean());
        assertTrue(((CheckBox) row(vehicles, 1).findViewById(R.id.checkBoxSelected)).isChecked());

        // Row 0 is no longer the default, so its delete icon can be used.
        row(vehicles, 0).findViewById(R.id.imageViewDelete).performClick();
        assertEquals("Kaydı silmek isteğinizden emin misiniz?", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> vehicles.getAdapter().getItemCount() == 1);
        assertEquals(null, car(1));

        list.findViewById(R.id.buttonNewVehicle).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        // One vehicle is left after the deletion, and that count is passed on to the detail
        // screen.
        assertEquals(1, toDetail.getIntExtra("userVehicleCount", -1));
        // Brands and models come sorted by name: Hyundai, Renault, Tesla; Model 3, Model Y.
        VehicleDetailActivity detail = addVehicle(1, 3, 2, "35 AB");
        assertEquals("Plakanızı giriniz", ((EditText) detail.findViewById(R.id.editTextPlate)).getError().toString());
        // A 9-character plate on the same screen passes the check, so the second save closes it.
        type(detail, R.id.editTextPlate, "35 AB 123");
        detail.findViewById(R.id.btnSave).performClick();
        waitFor(detail::isFinishing);
        JsonObject added = car(3);
        assertEquals("35 AB 123", added.get("Plate").getAsString());
        assertEquals(32, added.get("CarModelRID").getAsInt());
        // RID 2 was made the default earlier, and the new vehicle is saved without it.
        assertFalse(added.get("IsDefault").getAsBoolean());
    }

    /** The list's requests fail: each error closes its loading dialog, and a default that was not set is shown unset. */
    @Test
    public void failedListRequestsCloseTheirLoadingAndKeepTheList() {
        signIn("+905551112233");
        // The list's load gets no answer, and the error dialog must close the loading dialog.
        backend.overrides.put("GetUserCarBrandDetails", body -> null);
        ActivityController<VehicleListActivity> controller = Robolectric.buildActivity(VehicleListActivity.class).setup();
        noAnswerShown();
        assertFalse(loading());

        backend.overrides.clear();
        // Pausing and resuming runs the load again, now answered because the overrides were
        // cleared.
        controller.pause().resume();
        RecyclerView vehicles = controller.get().findViewById(R.id.rvVehicleList);
        // The test waits for both the adapter and the end of the loading dialog before it clicks,
        // so the next failure's dialog is not mixed with this load.
        waitFor(() -> vehicles.getAdapter() != null && !loading());
        backend.overrides.put("SetUserCarBrandDetailIsDefault", body -> null);
        row(vehicles, 1).findViewById(R.id.checkBoxSelected).performClick();
        noAnswerShown();
        assertFalse(loading());
        // The box of the vehicle that failed to become default shows unchecked.
        assertFalse(((CheckBox) row(vehicles, 1).findViewById(R.id.checkBoxSelected)).isChecked());

        backend.overrides.put("SetUserCarBrandDetailIsDelete", body -> null);
        row(vehicles, 1).findViewById(R.id.imageViewDelete).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        noAnswerShown();
        assertFalse(loading());
        // The failed deletion leaves both vehicles in the backend.
        assertEquals(2, backend.list("userCars").size());
    }

    /** The models fail to load: nothing is saved without a model. The saving fails: its loading closes and the screen stays. */
    @Test
    public void failedDetailRequestsSaveNothingAndCloseTheirLoading() {
        signIn("+905551112233");
        // Every models request gets no answer, so the model spinner is never filled.
        backend.overrides.put("GetCarModels", body -> null);
        VehicleDetailActivity detail = Robolectric.buildActivity(VehicleDetailActivity.class).setup().get();
        Spinner brands = detail.findViewById(R.id.spinnerCarBrand);
        waitFor(() -> brands.getAdapter() != null);
        select(brands, 3);
        type(detail, R.id.editTextPlate, "35 AB 123");
        detail.findViewById(R.id.btnSave).performClick();
        // With no model chosen the save does nothing at all, and no request or error is needed to
        // see it.
        assertFalse(detail.isFinishing());
        assertEquals(2, backend.list("userCars").size());

        backend.overrides.clear();
        // Models load normally again; only the save is left unanswered.
        backend.overrides.put("SetUserCarBrandDetailAdd", body -> null);
        // Picking brand 2 loads its models again, now that the models request is answered.
        select(brands, 2);
        Spinner models = detail.findViewById(R.id.spinnerCarModel);
        waitFor(() -> models.getAdapter() != null);
        select(models, 1);
        detail.findViewById(R.id.btnSave).performClick();
        noAnswerShown();
        assertFalse(loading());
        // After the failed save the detail screen stays open.
        assertFalse(detail.isFinishing());
    }
}
