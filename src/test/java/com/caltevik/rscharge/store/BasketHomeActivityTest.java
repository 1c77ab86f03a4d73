/*
 * Walks the basket's four-step checkout wizard (Basket, Contact, Approve, Payment) as a signed-in
 * user whose basket holds two cables and one wall box. Each step is reached by pressing Next and
 * confirmed with the step helper. That helper checks the toolbar title and the highlighted wizard
 * label, then returns the current fragment's view for later lookups. Backend overrides delay or
 * break single requests. The payment helper carries a request from the Payment step through the
 * bank's 3-D Secure screen and back to the wizard. Each test ends by checking the basket state
 * and, where an order is placed, the order the backend stored.
 */
package com.caltevik.rscharge.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Backend;

import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Pay3DSecureActivity;
import com.caltevik.rscharge.UI.Store.Basket.BasketHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;

public class BasketHomeActivityTest extends StoreHost {

    /** Deniz's basket: two cables and the wall box. */
    private static ActivityController<BasketHomeActivity> open() {
        // The basket is filled before the activity is built, so step one starts with two lines:
        // the cable with quantity 2 at row 0 and the wall box at row 1.
        signIn(GSM);
        basket().AddToBasket(product(CABLE));
        basket().AddToBasket(product(CABLE));
        basket().AddToBasket(product(WALLBOX));
        return Robolectric.buildActivity(BasketHomeActivity.class).setup();
    }

    /** The step's screen, once the wizard has moved to it. */
    public static View step(BasketHomeActivity home, int step, String title) {
        // Pending fragment transactions run first, because the step swap that a click triggers may
        // not have executed yet.
        home.getSupportFragmentManager().executePendingTransactions();
        assertEquals(title, text(home.findViewById(R.id.toolbar), R.id.toolbarTitle));
        ViewGroup labels = (ViewGroup) ((ViewGroup) home.findViewById(R.id.wizard)).getChildAt(0);
        // Exactly one label may be selected, the one at index step - 1; for example, step 3
        // expects the third label selected and the other labels not.
        for (int i = 0; i < labels.getChildCount(); i++) assertEquals(i + 1 == step, labels.getChildAt(i).isSelected());
        // The returned view belongs to the fragment currently in the wizard's container, so
        // lookups only reach the active step.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_containter).getView();
    }

    /** Deniz has no card wallet account: she pays with the card the server keeps. */
    private static void withoutWallet() {
        backend.data.getAsJsonObject("wallet").getAsJsonArray("accounts").remove(walletAccount(GSM));
    }

    /** Pays with the first card: the bank's page opens; its answer goes back to the wizard. */
    private static void pay(BasketHomeActivity home, View payment, String message) throws IOException {
        payment.findViewById(R.id.buttonPay).performClick();
        // The captured request is what answer() later pairs with the bank activity's result.
        ShadowActivity.IntentForResult request = startedForResult(home);
        Pay3DSecureActivity bank = Robolectric.buildActivity(Pay3DSecureActivity.class, request.intent).setup().get();
        confirmOnBankPage(bank);
        assertEquals(message, dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        answer(home, request, bank);
    }

    @Test
    public void anOrderOfTwoProductsIsPaidOnTheBanksPage() throws IOException {
        withoutWallet();
        BasketHomeActivity home = open().get();
        View lines = step(home, 1, "Basket");
        assertEquals(2, ((ListView) lines.findViewById(R.id.listviewProducts)).getAdapter().getCount());
        // The 21400.00 total is two cables at 1450.00 plus the wall box at 18500.00, figures that
        // follow from the totals in the next test.
        assertEquals("21400.00 ₺", text(lines, R.id.textViewPrice));
        lines.findViewById(R.id.buttonNext).performClick();
        View contact = step(home, 2, "Contact");
        Spinner district = contact.findViewById(R.id.spinnerDistrict);
        // The district spinner fills only after the cities arrive; position 1, Kadikoy, shows that
        // the saved address was restored.
        waitFor(() -> district.getAdapter() != null && district.getSelectedItemPosition() == 1);
        assertEquals("Deniz Kaya", text(contact, R.id.editTextNameLastname));
        assertEquals("Flat 3", text(contact, R.id.editTextAddress2));
        assertEquals("Istanbul", ((Spinner) contact.findViewById(R.id.spinnerCity)).getSelectedItem());
        assertEquals("Kadikoy", district.getSelectedItem());
        ((CheckBox) contact.findViewById(R.id.checkboxSameAddress)).setChecked(true);
        contact.findViewById(R.id.buttonNext).performClick();
        View review = step(home, 3, "Approve");
        assertEquals(2, ((ViewGroup) review.findViewById(R.id.productContainer)).getChildCount());
        assertEquals("Moda Street 5", text(review, R.id.editTextAddress1));
        assertEquals("21400.00 ₺", text(review, R.id.textViewTotal));
        review.findViewById(R.id.buttonNext).performClick();
        View payment = step(home, 4, "Payment");
        ListView cards = payment.findViewById(R.id.listviewCreditCards);
        waitFor(() -> cards.getAdapter() != null);
        // There are two rows: the stored card and an entry for paying with another card.
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("**** **** **** 4242", text(row(cards, 0), R.id.textViewDisplayText));
        assertEquals("Pay with another card", text(row(cards, 1), R.id.textViewDisplayText));
        row(cards, 0).performClick();

        // The first try is declined, so the basket stays full and the payment view stays usable
        // for a second try.
        pay(home, payment, "The payment failed.");
        assertFalse(basket().isEmpty());
        // With approvals switched on, the next bank page succeeds.
        backend.paymentsApproved = true;
        // Now with another card, entered on the bank's page.
        row(cards, 1).performClick();
        pay(home, payment, "The payment is complete.");
        // A second dialog confirms the order, and dismissing it closes the wizard and empties the
        // basket.
        assertEquals("Your order is complete.", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        assertTrue(basket().isEmpty());
        // One order for both tries, paid, for 2 cables and the wall box.
        assertEquals(1, backend.list("orders").size());
        JsonObject order = backend.list("orders").get(0).getAsJsonObject();
        assertTrue(order.get("Paid").getAsBoolean());
        // The first order line is the cable line, so its quantity is 2.
        assertEquals(2, order.getAsJsonArray("OrderDetails").get(0).getAsJsonObject().get("Quantity").getAsInt());
        assertEquals(1, order.getAsJsonArray("OrderAddresses").size());
    }

    @Test
    public void stepOneKeepsTheStockAndTheTotalAndAnEmptyBasketCloses() {
        BasketHomeActivity home = open().get();
        View lines = step(home, 1, "Basket");
        ListView list = lines.findViewById(R.id.listviewProducts);
        View cable = row(list, 0);
        // A third cable raises the line to 3 × 1450.00 = 4350.00 and the total from 21400.00 to
        // 22850.00.
        cable.findViewById(R.id.btnAdd).performClick();
        assertEquals("3", text(cable, R.id.textViewQuantity));
        assertEquals("4350.00 ₺", text(cable, R.id.textViewPrice));
        assertEquals("22850.00 ₺", text(lines, R.id.textViewPrice));
        // A fourth cable is refused with a stock dialog and the count stays at 3; the negative
        // button dismisses that dialog.
        cable.findViewById(R.id.btnAdd).performClick();
        assertEquals("This product is out of stock. Call us to order it.", dialogMessage());
        assertEquals(3, basket().GetProductCount(product(CABLE).RID));
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // The wall box's last unit takes its line away.
        row(list, 1).findViewById(R.id.btnRemove).performClick();
        // With the wall box gone, only the cable line remains, the total drops to 4350.00 and the
        // wizard stays open.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("4350.00 ₺", text(lines, R.id.textViewPrice));
        assertFalse(home.isFinishing());
        // The line's remove icon drops the whole line at once, and an empty basket finishes the
        // wizard.
        row(list, 0).findViewById(R.id.imageViewRemove).performClick();
        assertTrue(basket().isEmpty());
        assertTrue(home.isFinishing());
    }

    @Test
    public void stepTwoChecksTheFormBeforeTheReviewAndCancelEmptiesTheBasket() {
        // The same-address flag is set on the basket before the wizard opens.
        basket().setSameAddress(true);
        BasketHomeActivity home = open().get();
        step(home, 1, "Basket").findViewById(R.id.buttonNext).performClick();
        View contact = step(home, 2, "Contact");
        Spinner district = contact.findViewById(R.id.spinnerDistrict);
        waitFor(() -> district.getAdapter() != null && district.getSelectedItemPosition() == 1);
        // Another city: the district kept for Istanbul is not among Ankara's.
        // A pick is told once, as on a device: Robolectric's setSelection(int) tells it once more.
        ((Spinner) contact.findViewById(R.id.spinnerCity)).setSelection(2, false);
        waitFor(() -> district.getAdapter() != null && district.getAdapter().getCount() == 2);
        // Ankara's list has two entries and the kept district is not one of them, so the selection
        // falls back to position 0.
        assertEquals(0, district.getSelectedItemPosition());
        district.setSelection(1, false);
        EditText name = contact.findViewById(R.id.editTextNameLastname);
        // A single word is refused as the name.
        name.setText("Deniz");
        contact.findViewById(R.id.buttonNext).performClick();
        assertEquals("Enter your name", name.getError().toString());

        // As a firm, the company name and tax number are checked too: a one-letter company name
        // and a nine-digit tax number are each refused, and ten digits pass.
        contact.findViewById(R.id.radiobuttonFirm).performClick();
        EditText company = contact.findViewById(R.id.editTextCompanyName);
        EditText taxNo = contact.findViewById(R.id.editTextTaxNo);
        company.setText("A");
        contact.findViewById(R.id.buttonNext).performClick();
        assertEquals("Enter the company name", company.getError().toString());
        company.setText("Acme Ltd");
        ((EditText) contact.findViewById(R.id.editTextTaxOffice)).setText("Kadikoy");
        taxNo.setText("123456789");
        contact.findViewById(R.id.buttonNext).performClick();
        assertEquals("Enter a valid tax number", taxNo.getError().toString());
        taxNo.setText("1234567890");
        // Delivery elsewhere, though the basket kept "same address": its address and its city are asked for too.
        ((CheckBox) contact.findViewById(R.id.checkboxSameAddress)).setChecked(false);
        waitFor(() -> true);
        EditText delivery = contact.findViewById(R.id.editTextDeliveryAddress1);
        contact.findViewById(R.id.buttonNext).performClick();
        assertEquals("Enter your address", delivery.getError().toString());
        delivery.setText("Ataturk Blv. 10");
        Spinner deliveryCity = contact.findViewById(R.id.spinnerDeliveryCity);
        contact.findViewById(R.id.buttonNext).performClick();
        // The delivery city error appears as the text of the spinner's selected view rather than
        // through setError.
        assertEquals("Select a city", ((TextView) deliveryCity.getSelectedView()).getText().toString());
        deliveryCity.setSelection(2, false);
        Spinner deliveryDistrict = contact.findViewById(R.id.spinnerDeliveryDistrict);
        waitFor(() -> deliveryDistrict.getAdapter() != null);
        deliveryDistrict.setSelection(1, false);
        waitFor(() -> true);
        contact.findViewById(R.id.buttonNext).performClick();

        View review = step(home, 3, "Approve");
        // The review shows the firm card, the tax number and the separate delivery address entered
        // on step two.
        assertEquals(View.VISIBLE, review.findViewById(R.id.cardViewFirm).getVisibility());
        assertEquals("1234567890", text(review, R.id.editTextTaxNo));
        assertEquals("Ataturk Blv. 10", text(review, R.id.editTextDeliveryAddress1));
        // The wallet's token doesn't come: the error shows, and the cards kept on the server are offered.
        backend.overrides.put("GetMasterPassToken", body -> null);
        review.findViewById(R.id.buttonNext).performClick();
        View payment = step(home, 4, "Payment");
        ListView cards = payment.findViewById(R.id.listviewCreditCards);
        waitFor(() -> cards.getAdapter() != null);
        assertEquals("**** **** **** 4242", text(row(cards, 0), R.id.textViewDisplayText));
        // The failed token request surfaces as an HTTP 404 message, and the stored card row has
        // still loaded.
        assertEquals("HTTP 404 Not Found", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Cancelling asks for confirmation; confirming empties the basket and finishes the wizard.
        payment.findViewById(R.id.buttonCancel).performClick();
        assertEquals("Do you want to cancel the order?", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(basket().isEmpty());
        assertTrue(home.isFinishing());
    }

    /** The device turns while a step still loads: the wizard stays on its step, the old step's answers go nowhere, and back leads to the step before. */
    @Test
    public void aTurnedWizardStaysOnItsStep() {
        // The cities come a second late, so each step turns before they come.
        backend.overrides.put("GetCities", body -> {
            // Parking for one second delays the cities answer, so each recreate below happens
            // while the request is still pending.
            LockSupport.parkNanos(1_000_000_000L);
            return Backend.ok(backend.list("cities"));
        });
        ActivityController<BasketHomeActivity> wizard = open();
        step(wizard.get(), 1, "Basket").findViewById(R.id.buttonNext).performClick();
        step(wizard.get(), 2, "Contact");
        // recreate() rebuilds the activity as a rotation would; step 2 must be found again in the
        // new instance, and its district still reaches position 1 once the late cities arrive.
        View contact = step(wizard.recreate().get(), 2, "Contact");
        waitFor(() -> ((Spinner) contact.findViewById(R.id.spinnerDistrict)).getSelectedItemPosition() == 1);
        ((CheckBox) contact.findViewById(R.id.checkboxSameAddress)).setChecked(true);
        contact.findViewById(R.id.buttonNext).performClick();
        step(wizard.get(), 3, "Approve");
        // The Approve step survives a recreate in the same way and still fills its district.
        View review = step(wizard.recreate().get(), 3, "Approve");
        waitFor(() -> ((Spinner) review.findViewById(R.id.spinnerDistrict)).getSelectedItemPosition() == 1);
        // Back from the recreated Approve step leads to Contact, so the step history outlived the
        // recreate.
        wizard.get().onBackPressed();
        step(wizard.get(), 2, "Contact");
    }
}
