/*
 * Tests the screen that adds a card to the wallet account. It covers form validation, the SMS code
 * dialog with its 180-second timer and resend, linking an account not yet tied to the app, the
 * terms link and the signed-out case. Where a card is registered, a test signs in, waits for the
 * wallet token, fills the form and presses register. It then works the code dialog and checks the
 * backend's wallet account. The Turkish texts are asserted exactly as the screen shows them.
 */
package com.caltevik.rscharge.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.AddMasterPassCardActivity;
import com.caltevik.rscharge.UI.WebviewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AddMasterPassCardActivityTest extends WalletHost {

    /**
     * Signs in before building the activity, because the screen closes at once when nobody is
     * signed in.
     */
    private static AddMasterPassCardActivity open(String gsm) {
        signIn(gsm);
        return Robolectric.buildActivity(AddMasterPassCardActivity.class).setup().get();
    }

    /** The form: name, number, expiry as spinner positions (0 = nothing chosen), terms. */
    private static void fill(AddMasterPassCardActivity activity, String name, String number, int month, int year, boolean terms) {
        type(activity, R.id.cardName, name);
        type(activity, R.id.number, number);
        ((Spinner) activity.findViewById(R.id.expMonth)).setSelection(month);
        ((Spinner) activity.findViewById(R.id.expYear)).setSelection(year);
        ((CheckBox) activity.findViewById(R.id.checkTerms)).setChecked(terms);
        // Register is pressed on every call, so each partial fill in the validation test makes its
        // own attempt.
        activity.findViewById(R.id.btnRegister).performClick();
    }

    /** Job 30: a new card goes into the wallet once the SMS code the bank sent is given. */
    @Test
    public void cardIsAddedWithTheSmsCode() throws Exception {
        AddMasterPassCardActivity activity = open(DENIZ);
        // The wallet token has to be in place before register is pressed.
        waitForWalletToken();
        // Month position 3 and year position 2 are both non-zero, so the expiry counts as chosen.
        fill(activity, "Fuel card", "5400617012345678", 3, 2, true);
        enterCode(pinDialog(activity), DENIZ);
        waitFor(activity::isFinishing);
        assertEquals("Kartınız başarıyla eklenmiştir.", ShadowToast.getTextOfLatestToast());
        // The last card in the account is the new one, and its number is stored with only the
        // first six and last four digits visible.
        JsonArray cards = walletAccount(DENIZ).getAsJsonArray("Cards");
        JsonObject added = cards.get(cards.size() - 1).getAsJsonObject();
        assertEquals("Fuel card", added.get("Name").getAsString());
        assertEquals("540061******5678", added.get("MaskedPan").getAsString());
    }

    /** Signed out, the screen closes without reading a user. */
    @Test
    public void signedOutUserIsSentBack() {
        assertTrue(Robolectric.buildActivity(AddMasterPassCardActivity.class).setup().get().isFinishing());
    }

    /** Job 30: a wallet account not linked to the app is offered the link, confirmed with the SMS code. */
    @Test
    public void unlinkedAccountIsLinkedWithTheSmsCode() {
        AddMasterPassCardActivity activity = open(ECE);
        // The link offer comes up as a dialog, and the register button is hidden while it is
        // pending.
        View confirm = dialog(activity, "mpConfirm");
        assertEquals(View.GONE, activity.findViewById(R.id.btnRegister).getVisibility());
        confirm.findViewById(R.id.buttonOk).performClick();
        enterCode(pinDialog(activity), ECE);
        waitFor(activity::isFinishing);
        assertTrue(walletAccount(ECE).get("Linked").getAsBoolean());
    }

    /** Job 30: the terms link opens the terms page in a dialog. */
    @Test
    public void termsLinkOpensTheTermsPage() {
        AddMasterPassCardActivity activity = open(DENIZ);
        TextView link = activity.findViewById(R.id.checkTermsLink);
        ((Spanned) link.getText()).getSpans(0, 20, ClickableSpan.class)[0].onClick(link);
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WebviewFragment));
        Fragment terms = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WebviewFragment).findFirst().get();
        WebView page = terms.getView().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/TermsAndConditions.aspx"));
    }

    /** Name, number, expiry and the terms are checked before the wallet is asked anything. */
    @Test
    public void missingFieldsAreRefusedBeforeAnyCall() throws Exception {
        AddMasterPassCardActivity activity = open(DENIZ);
        waitForWalletToken();
        // A two-letter name is refused with the same message as a missing name.
        fill(activity, "Fu", "5400617012345678", 3, 2, true);
        assertEquals("Lütfen kart ismi giriniz", ((EditText) activity.findViewById(R.id.cardName)).getError().toString());
        fill(activity, "Fuel card", "", 3, 2, true);
        assertEquals("Lütfen kart no giriniz", ((EditText) activity.findViewById(R.id.number)).getError().toString());
        // Position 0 on either spinner means nothing was chosen, and both cases give the same
        // message.
        fill(activity, "Fuel card", "5400617012345678", 0, 2, true);
        assertEquals("Lütfen son kullanma tarihini giriniz.", dialogMessage());
        fill(activity, "Fuel card", "5400617012345678", 3, 0, true);
        assertEquals("Lütfen son kullanma tarihini giriniz.", dialogMessage());
        fill(activity, "Fuel card", "5400617012345678", 3, 2, false);
        assertEquals("Lütfen kullanım koşullarını okuyup onaylayınız.", dialogMessage());
        // Lets any queued call run for a second before checking that none reached the backend: no
        // SMS was sent and the account still has its 2 seeded cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(backend.sms.isEmpty());
        assertEquals(2, walletAccount(DENIZ).getAsJsonArray("Cards").size());
    }

    /** A wrong code is refused; after 180 s only Resend is offered, and the code it sends works. */
    @Test
    public void smsCodeExpiresAfter180SecondsAndIsResent() throws Exception {
        AddMasterPassCardActivity activity = open(DENIZ);
        waitForWalletToken();
        fill(activity, "Fuel card", "5400617012345678", 3, 2, true);
        View pin = pinDialog(activity);
        View validate = pin.findViewById(R.id.btnValidate);
        View resend = pin.findViewById(R.id.btnResend);
        String sent = backend.sms.get(DENIZ);
        // Picks a code that is sure to differ from the one that was sent.
        type(pin, R.id.pin, sent.equals("000000") ? "111111" : "000000");
        validate.performClick();
        // The error dialog carries the service's code 5401, and Resend stays hidden while the
        // timer runs.
        waitFor(() -> "The code is wrong.(5401)".equals(dialogMessage()));
        assertEquals(View.GONE, resend.getVisibility());

        // 181 s is past the 180 s limit, so Validate gives way to Resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertEquals(View.GONE, validate.getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals("Süreniz dolmuştur, lütfen tekrar gönderim yapınız.", text(pin, R.id.resendTimer));
        // Clearing the SMS record shows that the code used next is a newly sent one.
        backend.sms.clear();
        resend.performClick();
        waitFor(() -> validate.getVisibility() == View.VISIBLE);
        assertFalse(backend.sms.get(DENIZ).isEmpty());
        enterCode(pin, DENIZ);
        waitFor(activity::isFinishing);
    }

    /** Resend, then Cancel before the new code's answer: the answer finds the dialog gone and the screen stays. */
    @Test
    public void cancelWhileResendingLeavesTheScreen() throws Exception {
        AddMasterPassCardActivity activity = open(DENIZ);
        waitForWalletToken();
        fill(activity, "Fuel card", "5400617012345678", 3, 2, true);
        View pin = pinDialog(activity);
        // Resend is only offered after the timeout, so the clock is moved past it first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        backend.sms.clear();
        pin.findViewById(R.id.btnResend).performClick();
        pin.findViewById(R.id.btnCancel).performClick();
        // Waits until the resend reaches the backend, then lets its answer arrive after Cancel has
        // closed the dialog.
        waitFor(() -> backend.sms.containsKey(DENIZ));
        settle();
        assertFalse(activity.isFinishing());
    }
}
