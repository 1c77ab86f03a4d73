/*
 * Drives the customer account screens: the hub, profile editing, password change, account
 * deletion, charge card activation and the guard against guests. Each signed-in test first calls
 * signInFrom, builds a screen, clicks and types into it, waits for the dialog message that ends
 * the request, then checks the account on the Backend and what Config or AccountController hold.
 */
package com.caltevik.rscharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.AccountDelete.DeleteAccountActivity;
import com.caltevik.rscharge.UI.AddMasterPassCardActivity;
import com.caltevik.rscharge.UI.ChangePasswordFragment;
import com.caltevik.rscharge.UI.CustomerProfileActivity;
import com.caltevik.rscharge.UI.CustomerTransactionActivity;
import com.caltevik.rscharge.UI.Dealer.DealerMainActivity;
import com.caltevik.rscharge.UI.HomeActivity;
import com.caltevik.rscharge.UI.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.sapereaude.maskedEditText.MaskedEditText;

public class CustomerProfileTest extends AppHost {

    /** Signs the user in as LoginActivity leaves it: with the country's code and mask stored. */
    private static void signInFrom(String country, String mask, String gsm) {
        // The session is stored first; the country code and phone mask go into Config after, as
        // the screens read them to format the number.
        signIn(gsm);
        config().setCountryConstant(country);
        config().setCountryPhoneMask(mask);
    }

    private static CustomerProfileActivity hub() {
        return Robolectric.buildActivity(CustomerProfileActivity.class).setup().get();
    }

    /**
     * Taking the intent off the queue leaves the next call to see only the screen its own click
     * starts.
     */
    private static String next(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubShowsTheUserAndReachesEachScreen() {
        signInFrom("90", "(###) ### ## ##", "+905551112233");
        CustomerProfileActivity hub = hub();
        assertEquals("Deniz Kaya", text(hub, R.id.textViewName));
        // The mask fills with the digits after the country code: 5551112233 becomes (555) 111 22
        // 33, with "+90 " in front.
        assertEquals("+90 (555) 111 22 33", text(hub, R.id.textViewPhoneNumber));
        assertEquals(ProfileActivity.class.getName(), next(hub, R.id.buttonProfile));
        assertEquals(CustomerTransactionActivity.class.getName(), next(hub, R.id.buttonTrnsactions));
        assertEquals(DeleteAccountActivity.class.getName(), next(hub, R.id.btnDeleteAccount));
        assertEquals(AddMasterPassCardActivity.class.getName(), next(hub, R.id.buttonAddCreditCard));
        hub.findViewById(R.id.buttonChangePassword).performClick();
        // Change password opens no new activity but a fragment tagged "cp".
        waitFor(() -> hub.getSupportFragmentManager().findFragmentByTag("cp") instanceof ChangePasswordFragment);
        ListView fleet = hub.findViewById(R.id.listviewfleetCards);
        waitFor(() -> fleet.getAdapter() != null);
        // The fleet and card lists get adapters only after their answers land; their rows are the
        // Backend's masked numbers and names.
        assertEquals("Fleet card 0007", fleet.getAdapter().getItem(0));
        ListView wallet = hub.findViewById(R.id.listviewCreditCards);
        waitFor(() -> wallet.getAdapter() != null);
        assertEquals("552879******0008  Daily card", wallet.getAdapter().getItem(0));
        assertEquals("454360******4004  Travel card", wallet.getAdapter().getItem(1));
    }

    /** On a device whose language writes its own digits, the request's time still reads for the server. */
    @Test
    @Config(qualifiers = "ar-rEG")
    public void editedProfileKeepsThePhoneAndRenamesTheUser() {
        signInFrom("90", "(###) ### ## ##", "+905551112233");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText name = profile.findViewById(R.id.editTextName);
        waitFor(() -> name.getText().length() > 0);
        // The masked field's raw text drops the country code and the mask's signs, leaving the ten
        // digits.
        assertEquals("5551112233", ((MaskedEditText) profile.findViewById(R.id.editTextPhoneNumber)).getRawText());
        name.setText("Deniz Can");
        profile.findViewById(R.id.buttonSave).performClick();
        waitFor(() -> "Saved.".equals(dialogMessage()));
        // The new name must be both on the Backend and in the user AccountController keeps.
        assertEquals("Deniz Can", backend.account("+905551112233").get("Name").getAsString());
        assertEquals("Deniz Can", AccountController.getInstance(profile).getUser().Name);
    }

    @Test
    public void profileThatFailsToLoadIsToldAndNotSaved() {
        signInFrom("90", "(###) ### ## ##", "+905551112233");
        // Without the countries the profile still shows.
        backend.overrides.put("GetCountryPhoneNumberStructure", body -> Backend.fail(2, "No countries"));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText name = profile.findViewById(R.id.editTextName);
        waitFor(() -> name.getText().length() > 0);

        // The session ran out, and the profile asked for again after signing in anew fails: the
        // error is told, and neither save nor the address screen runs without a profile.
        backend.overrides.remove("GetCountryPhoneNumberStructure");
        // Stored credentials let the app sign in again after the expired session.
        config().setUserName("5551112233");
        config().setPassword("secret1");
        int[] asked = {0};
        // asked[0]++ == 0 holds only on the first call: the first profile request fails with code
        // 3 and every later one with code 2.
        backend.overrides.put("GetUserProfile", body -> asked[0]++ == 0 ? Backend.fail(3, "Session expired") : Backend.fail(2, "No profile"));
        ProfileActivity failed = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor(() -> "No profile".equals(dialogMessage()));
        type(failed, R.id.editTextName, "Deniz");
        failed.findViewById(R.id.buttonSave).performClick();
        failed.findViewById(R.id.buttonAddress).performClick();
        // Neither the save nor the address tap starts a screen once the profile has failed.
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void changedPasswordIsStoredHereAndThere() {
        signInFrom("90", "(###) ### ## ##", "+905551112233");
        // Auto-login is on before the change; the test then expects Config to hold the new
        // password.
        config().setAutoLogin(true);
        CustomerProfileActivity hub = hub();
        hub.findViewById(R.id.buttonChangePassword).performClick();
        View form = dialog(hub, "cp");
        type(form, R.id.editTextOldPass, "secret0");
        type(form, R.id.editTextPass1, "secret9");
        type(form, R.id.editTextPass2, "secret9");
        form.findViewById(R.id.buttonOk).performClick();
        // The wrong old password leaves the form open, so the same view is typed into again.
        waitFor(() -> "The current password is wrong".equals(dialogMessage()));
        type(form, R.id.editTextOldPass, "secret1");
        // Enter in the confirmation field: the keyboard sends it down and up, and one request goes out.
        View pass2 = form.findViewById(R.id.editTextPass2);
        pass2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pass2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "The password was changed.".equals(dialogMessage()));
        // Once the success message shows, no progress dialog may still be showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        assertEquals("secret9", backend.account("+905551112233").get("Password").getAsString());
        assertEquals("secret9", config().getPassword());
    }

    @Test
    public void deletedAccountIsGoneAndTheAppStartsAsGuest() {
        signInFrom("90", "(###) ### ## ##", "+905551112233");
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.findViewById(R.id.buttonOk).performClick();
        View form = dialog(delete, "cp");
        // The PIN is the code the Backend recorded in its sms map for this number.
        type(form, R.id.editTextPin, backend.sms.get("+905551112233"));
        form.findViewById(R.id.buttonOk).performClick();
        waitFor(delete::isFinishing);
        Intent home = shadowOf(delete).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen starts a new task, so the deleted user's screens cannot be reached by
        // going back.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(config().getSessionId().isEmpty());
        assertNull(backend.account("+905551112233"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void inactiveChargeCardIsActivatedWithTheRestOfItsNumber() {
        signInFrom("90", "(###) ### ## ##", "+905551112233");
        CustomerProfileActivity hub = hub();
        hub.findViewById(R.id.radiobuttonChargeCard).performClick();
        ListView cards = hub.findViewById(R.id.listviewSharzCards);
        assertEquals(View.VISIBLE, cards.getVisibility());
        waitFor(() -> cards.getChildCount() == 2);
        View inactive = cards.getChildAt(1);
        // The inactive card shows twelve digits; typing 9876 in the form completes it to
        // 7001002003009876.
        assertEquals("700100200300", text(inactive, R.id.textViewDisplayText));
        // The active first card has no add button.
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.buttonAdd).getVisibility());
        inactive.findViewById(R.id.buttonAdd).performClick();
        View form = dialog(hub, "ac");
        type(form, R.id.editTextCardNo, "9876");
        form.findViewById(R.id.buttonOk).performClick();
        waitFor(() -> "The card is active.".equals(dialogMessage()));
        // The list is refilled after activation, so the count and the new number are awaited
        // together.
        waitFor(() -> cards.getChildCount() == 2
                && "7001002003009876".equals(text(cards.getChildAt(1), R.id.textViewDisplayText)));
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.buttonAdd).getVisibility());
    }

    @Test
    public void guestsAreKeptOutOfTheAccountScreens() {
        // With no sign-in, each account screen finishes itself during setup.
        assertTrue(hub().isFinishing());
        assertTrue(Robolectric.buildActivity(CustomerTransactionActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(DealerMainActivity.class).setup().get().isFinishing());
    }
}
