/*
 * Drives LoginActivity through its outcomes. These are a customer sent on, with the asking
 * screen's extras, to the screen that asked for the sign-in; a dealer sent to the dealer screen; a
 * second-factor code; a wrong password; a reset by SMS code; phone masking and input checks; and a
 * renewed session. SignInHost supplies openLogin, choose and typeAndLogin. backend keeps the codes
 * sent by SMS and the live sessions, so tests read a code from it or clear sessions to expire
 * them. Each test asserts on the next started intent, dialog messages and what config() has
 * stored.
 */
package com.caltevik.rscharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.CustomerProfileActivity;
import com.caltevik.rscharge.UI.CustomerTransactionActivity;
import com.caltevik.rscharge.UI.Dealer.DealerMainActivity;
import com.caltevik.rscharge.UI.LoginActivity;
import com.caltevik.rscharge.UI.StationDetail.StationDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.sapereaude.maskedEditText.MaskedEditText;

public class LoginActivityTest extends SignInHost {

    @Test
    public void customerGoesOnToTheScreenThatAskedForTheSignIn() {
        // As the map asks for a station's details.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("callActivity", StationDetailActivity.class.getName()).putExtra("merchantId", 2).putExtra("infostation", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Country 0 is picked by hand here, because this login is built from its own intent rather
        // than through openLogin.
        choose(login, 0);
        typeAndLogin(login, "5551112233", "secret1");
        Intent next = started(login);
        assertEquals(StationDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extras given along with callActivity are passed on to the started screen.
        assertEquals(2, next.getIntExtra("merchantId", 0));
        assertTrue(next.getBooleanExtra("infostation", false));
        assertEquals("5551112233", config().getUserName());
        // Country 0's constant 90 is stored apart from the number, which was typed without it.
        assertEquals("90", config().getCountryConstant());
        // "Remember me" was left unchecked: the password is not kept.
        assertEquals("", config().getPassword());
    }

    @Test
    public void dealerGoesToTheDealerScreen() {
        LoginActivity login = openLogin(CustomerProfileActivity.class.getName());
        typeAndLogin(login, "5554445566", "secret2");
        Intent dealer = started(login);
        assertEquals(DealerMainActivity.class.getName(), dealer.getComponent().getClassName());
        // The dealer screen starts with FLAG_ACTIVITY_CLEAR_TASK set, and the callActivity given
        // is not the screen opened.
        assertTrue((dealer.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void secondFactorAsksForTheCodeSentToThePhone() {
        LoginActivity login = openLogin(CustomerProfileActivity.class.getName());
        choose(login, 1);
        typeAndLogin(login, "15123456789", "secret3");
        EditText otp = login.findViewById(R.id.editTextOtp);
        waitFor(() -> otp.getVisibility() == View.VISIBLE);
        // The message joins country 1's constant to the raw number, and no session is stored until
        // the code is entered.
        assertEquals("Enter the code sent to +4915123456789", dialogMessage());
        assertTrue(config().getSessionId().isEmpty());

        // The code is read from what the backend recorded as sent to that full number, and the
        // same login button then submits it.
        otp.setText(backend.sms.get("+4915123456789"));
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(CustomerProfileActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = openLogin(CustomerProfileActivity.class.getName());
        typeAndLogin(login, "5551112233", "secret9");
        // The refusal arrives as a dialog after the request and leaves the session empty.
        waitFor(() -> "Wrong phone number or password".equals(dialogMessage()));
        assertTrue(config().getSessionId().isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = openLogin(null);
        type(login, R.id.editTextPhone, "5551112233");
        login.findViewById(R.id.btnForgotPassword).performClick();
        View form = dialog(login, "cp");
        // The code sent to the typed number, prefixed with country 0's 90, fills the form.
        type(form, R.id.editTextOTP, backend.sms.get("+905551112233"));
        type(form, R.id.editTextPass1, "newpass1");
        type(form, R.id.editTextPass2, "newpass1");
        // Enter in the second field: the keyboard sends it down and up, and one request goes out.
        View pass2 = form.findViewById(R.id.editTextPass2);
        pass2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pass2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "The password was changed.".equals(dialogMessage()));
        // No progress dialog shown during the reset may still be showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        // Remember me is off, so the stored password stays empty after the reset.
        assertEquals("", config().getPassword());

        typeAndLogin(login, "5551112233", "newpass1");
        // Signing in with the new password finishes the login screen and stores a session.
        waitFor(login::isFinishing);
        assertFalse(config().getSessionId().isEmpty());
    }

    @Test
    public void phoneFollowsTheCountryMaskAndShortInputIsRefused() {
        LoginActivity login = openLogin(null);
        MaskedEditText phone = login.findViewById(R.id.editTextPhone);
        phone.setText("5551112233");
        // Country 0's mask groups the ten digits as (555) 111 22 33.
        assertEquals("(555) 111 22 33", phone.getText().toString());
        choose(login, 1);
        phone.setText("15123456789");
        // Country 1's mask breaks after four digits, and getRawText gives the digits without the
        // mask's space.
        assertEquals("1512 3456789", phone.getText().toString());
        assertEquals("15123456789", phone.getRawText());

        // This number is one digit short of the mask, so the phone field is refused.
        phone.setText("1512345678");
        type(login, R.id.editTextPassword, "secret3");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Enter your phone number", String.valueOf(phone.getError()));
        // The full number now passes, and the five-character password is refused instead.
        typeAndLogin(login, "15123456789", "secre");
        assertEquals("Enter your password", String.valueOf(((EditText) login.findViewById(R.id.editTextPassword)).getError()));
        // No request went out: no progress dialog shows.
        assertNull(dialogMessage());
    }

    @Test
    public void expiredSessionSignsInAgainWithTheStoredNumber() {
        LoginActivity login = openLogin(CustomerTransactionActivity.class.getName());
        // Remember me is set by tapping its label, so the password is kept for a later sign-in.
        login.findViewById(R.id.textViewRememberMe).performClick();
        typeAndLogin(login, "5551112233", "secret1");
        Intent next = started(login);
        String first = config().getSessionId();
        // Clearing the backend's sessions expires the stored one.
        backend.sessions.clear();

        CustomerTransactionActivity transactions = Robolectric.buildActivity(CustomerTransactionActivity.class, next).setup().get();
        TextView total = transactions.findViewById(R.id.textViewTotalAmount);
        // The total appears only after the screen has signed in again with the stored number and
        // password, which gives it a new session that the backend knows.
        waitFor(() -> total.getText().length() > 0);
        assertEquals("19.75 ₺", total.getText().toString());
        assertNotEquals(first, config().getSessionId());
        assertTrue(backend.sessions.containsKey(config().getSessionId()));
        assertEquals("secret1", config().getPassword());
    }
}
