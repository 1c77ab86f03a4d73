/*
 * Walks a new customer through sign-up, from the login screen's link through the profile, address,
 * privacy policy and SMS screens to a first sign-in. It also checks the rules kept by the address
 * and policy screens. The profile starts the address, policy and SMS screens for a result: open()
 * records each request in a one-slot array and builds the screen from its intent, and answer()
 * later hands that screen's outcome back to the profile. pickCityAndDistrict() orders the two
 * spinner picks so that each is reported once and the chosen city's districts have loaded.
 */
package com.caltevik.rscharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.AddressActivity;
import com.caltevik.rscharge.UI.LoginActivity;
import com.caltevik.rscharge.UI.PrivacyPolicyActivity;
import com.caltevik.rscharge.UI.ProfileActivity;
import com.caltevik.rscharge.UI.ValidateSMSActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class SignUpTest extends SignInHost {

    /** Opens the screen the activity started for a result. */
    private static <T extends Activity> T open(Activity activity, Class<T> screen, ShadowActivity.IntentForResult[] request) {
        // The array lets the caller keep the request for the later answer() call, and the assert
        // fails if the activity started a different screen.
        request[0] = startedForResult(activity);
        assertEquals(screen.getName(), request[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, request[0].intent).setup().get();
    }

    private static void pickCityAndDistrict(AddressActivity address) {
        Spinner city = address.findViewById(R.id.spinnerCity);
        // Once laid out, the spinner has told its first selection; a pick before would be told twice.
        // A pick is told once, as on a device: Robolectric's setSelection(int) tells it once more.
        waitFor(() -> city.getSelectedView() != null);
        // Index 1 skips the first row, which the stored-city check below shows to be the hint row.
        city.setSelection(1, false);
        Spinner district = address.findViewById(R.id.spinnerDistrict);
        // The district list is filled after the city pick, and more than one row means districts
        // beyond the first row have loaded.
        waitFor(() -> district.getAdapter() != null && district.getAdapter().getCount() > 1 && district.getSelectedView() != null);
        district.setSelection(1, false);
        // The district's required marker hides once a district is set, which shows the pick was
        // taken.
        waitFor(() -> address.findViewById(R.id.textviewstarDistrict).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void newCustomerSignsUpConfirmsThePhoneAndSignsIn() {
        LoginActivity login = openLogin(null);
        TextView signup = login.findViewById(R.id.textViewSignup);
        ((Spanned) signup.getText()).getSpans(0, signup.length(), ClickableSpan.class)[0].onClick(signup);
        // Clicking the first clickable span in the signup text started the profile screen.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(login)).setup().get();
        // The phone hint appears once the country data is in, so typing waits for it.
        waitFor(() -> "5XXXXXXXXX".equals(String.valueOf(((TextView) profile.findViewById(R.id.editTextPhoneNumber)).getHint())));
        type(profile, R.id.editTextName, "Ada");
        type(profile, R.id.editTextLastName, "Yilmaz");
        type(profile, R.id.editTextPhoneNumber, "5321234567");
        type(profile, R.id.editTextEmail, "ada@example.com");
        type(profile, R.id.editTextPsw1, "adapass1");
        type(profile, R.id.editTextPsw2, "adapass1");

        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        profile.findViewById(R.id.buttonAddress).performClick();
        // The address button starts the address screen for a result.
        AddressActivity address = open(profile, AddressActivity.class, request);
        pickCityAndDistrict(address);
        type(address, R.id.editTextAddress1, "Moda Street 7");
        address.findViewById(R.id.radiobuttonPersonal).performClick();
        type(address, R.id.editTextCitizenId, "10000000146");
        address.findViewById(R.id.buttonOk).performClick();
        // Hands the address screen's result back to the profile.
        answer(profile, request[0], address);

        profile.findViewById(R.id.btnInfo).performClick();
        PrivacyPolicyActivity policy = open(profile, PrivacyPolicyActivity.class, request);
        CompoundButton accept = policy.findViewById(R.id.switchVerify);
        // The switch refuses to turn on until the policy has been scrolled to its end.
        accept.setChecked(true);
        assertFalse("accepted before it was read", accept.isChecked());
        NestedScrollView scroll = policy.findViewById(R.id.upnestedscrollview);
        // The policy text is taller than its scroll view, so the scroll rule applies.
        assertTrue(scroll.getChildAt(0).getHeight() > scroll.getHeight());
        // Scrolls to the last offset, which is the content height minus the view height.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // On a device the next frame tells the tree's listeners of the scroll; Robolectric draws none.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        accept.setChecked(true);
        assertTrue(accept.isChecked());
        policy.findViewById(R.id.btnContinue).performClick();
        answer(profile, request[0], policy);

        profile.findViewById(R.id.buttonSave).performClick();
        ValidateSMSActivity sms = open(profile, ValidateSMSActivity.class, request);
        // Saving leaves the account pending and sends a code by SMS.
        assertTrue(backend.account("+905321234567").has("Pending"));
        String code = backend.sms.get("+905321234567");
        int[] boxes = {R.id.editTextSMSCode1, R.id.editTextSMSCode2, R.id.editTextSMSCode3, R.id.editTextSMSCode4};
        // Each box takes one digit of the code, in order.
        for (int i = 0; i < 4; i++) type(sms, boxes[i], code.substring(i, i + 1));
        sms.findViewById(R.id.btnValidate).performClick();
        answer(profile, request[0], sms);
        // The accepted code finishes the profile screen.
        assertTrue(profile.isFinishing());

        LoginActivity again = openLogin(null);
        typeAndLogin(again, "5321234567", "adapass1");
        waitFor(again::isFinishing);
        // The session the backend opened for this sign-in carries the name given at sign-up.
        assertEquals("Ada", backend.sessions.get(config().getSessionId()).get("Name").getAsString());
    }

    @Test
    public void addressChecksTheIdentityAndTaxNumbers() {
        // The stored user is a person rather than a firm, and has a city id that the list lacks.
        Intent intent = new Intent().putExtra("userModel", "{\"IsCorporate\": false, \"CityRID\": 99}");
        intent.setClassName("com.caltevik.rscharge", AddressActivity.class.getName());
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        Spinner city = address.findViewById(R.id.spinnerCity);
        waitFor(() -> city.getSelectedView() != null);
        // A stored city that the list lacks leaves the hint row selected.
        assertEquals(0, city.getSelectedItemPosition());
        pickCityAndDistrict(address);
        type(address, R.id.editTextAddress1, "Moda Street 7");

        // Each row gives either an identity number or a firm's tax number and office, then the
        // field that must carry the error and its message; an 11-digit tax number is refused with
        // the identity message, so it is checked as an identity number.
        String[][] tries = {
                // identity number, tax number, tax office -> the field that is refused and its message
                {"10000000147", null, null, "editTextCitizenId", "Enter a valid identity number"},
                {null, "123456789", "Kadikoy", "editTextTaxNo", "Enter a valid tax number"},
                {null, "12345678901", "Kadikoy", "editTextTaxNo", "Enter a valid identity number"},
                {null, "1234567890", "Kadi", "editTextTaxOffice", "Enter the tax office"}};
        for (String[] t : tries) {
            // Identity rows go to the identity field, while the other rows switch to firm and fill
            // the tax fields.
            if (t[0] != null) type(address, R.id.editTextCitizenId, t[0]);
            else {
                address.findViewById(R.id.radiobuttonFirm).performClick();
                type(address, R.id.editTextTaxNo, t[1]);
                type(address, R.id.editTextTaxOffice, t[2]);
            }
            address.findViewById(R.id.buttonOk).performClick();
            // The field named in the row is found by its resource name.
            EditText refused = address.findViewById(address.getResources().getIdentifier(t[3], "id", address.getPackageName()));
            assertEquals(t[4], String.valueOf(refused.getError()));
            // A refusal keeps the screen open.
            assertFalse(address.isFinishing());
        }
        // An 11-digit tax number that passes the identity check, with a full office name, is
        // accepted, and the result carries it as TaxNr.
        type(address, R.id.editTextTaxNo, "10000000146");
        type(address, R.id.editTextTaxOffice, "Kadikoy");
        address.findViewById(R.id.buttonOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        assertTrue(shadowOf(address).getResultIntent().getStringExtra("userModel").contains("\"TaxNr\":\"10000000146\""));
    }

    @Test
    public void addressIsNotSentWithoutTheCityAndItsDistrict() {
        Intent intent = new Intent().putExtra("userModel", "{\"IsCorporate\": false}");
        intent.setClassName("com.caltevik.rscharge", AddressActivity.class.getName());
        // The cities did not load.
        backend.overrides.put("GetCities", body -> null);
        // With no cities loaded, no city can be picked, so OK leaves the screen open.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        type(address, R.id.editTextAddress1, "Moda Street 7");
        type(address, R.id.editTextCitizenId, "10000000146");
        address.findViewById(R.id.buttonOk).performClick();
        assertFalse(address.isFinishing());

        // Another city is picked and its districts do not load: the first city's district is not sent.
        backend.overrides.remove("GetCities");
        // The same intent builds a fresh screen, and this time the cities load.
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        pickCityAndDistrict(again);
        backend.overrides.put("GetDistricts", body -> null);
        ((Spinner) again.findViewById(R.id.spinnerCity)).setSelection(2, false);
        // The failed load leaves the district spinner with no adapter, so the first city's
        // district is dropped.
        waitFor(() -> ((Spinner) again.findViewById(R.id.spinnerDistrict)).getAdapter() == null);
        type(again, R.id.editTextAddress1, "Moda Street 7");
        type(again, R.id.editTextCitizenId, "10000000146");
        again.findViewById(R.id.buttonOk).performClick();
        // Without a district the address is not sent.
        assertFalse(again.isFinishing());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void policyThatFitsTheScreenCanBeAccepted() {
        // On this large screen the whole policy fits, so there is nothing to scroll.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        NestedScrollView scroll = policy.findViewById(R.id.upnestedscrollview);
        assertTrue(scroll.getChildAt(0).getHeight() <= scroll.getHeight());
        CompoundButton accept = policy.findViewById(R.id.switchVerify);
        accept.setChecked(true);
        assertTrue(accept.isChecked());
        // With nothing to scroll, the switch accepts at once and Continue is enabled.
        assertTrue(policy.findViewById(R.id.btnContinue).isEnabled());
    }
}
