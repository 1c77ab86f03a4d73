/*
 * Exercises the store's home screen against the seeded backend: the product list, the banner
 * pager, the basket icon, the stock limit and the product detail dialog. Each test signs in, opens
 * the activity and waits until the list has an adapter, since the products come in after setup.
 * The row buttons put items into the shared PurchaseObject basket, and the tests read that basket
 * back both from the row's quantity text and from the basket itself. The last test rewrites the
 * saved basket's timestamp in shared preferences and clears the singleton, so the next open has to
 * reload the basket from storage.
 */
package com.caltevik.rscharge.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Store.Basket.BasketHomeActivity;
import com.caltevik.rscharge.UI.Store.Home.ProductDetailDialog;
import com.caltevik.rscharge.UI.Store.StoreHomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

public class StoreHomeActivityTest extends StoreHost {

    /**
     * Returns only once the list has an adapter; reading rows any earlier would find no list.
     */
    private static StoreHomeActivity open() {
        StoreHomeActivity store = Robolectric.buildActivity(StoreHomeActivity.class).setup().get();
        ListView products = store.findViewById(R.id.listviewProducts);
        waitFor(() -> products.getAdapter() != null);
        return store;
    }

    /**
     * Reads which drawable resource the basket icon was created from, so the test can tell the
     * empty icon from the full one.
     */
    private static int basketIcon(StoreHomeActivity store) {
        return shadowOf(((ImageView) store.findViewById(R.id.imageViewBasket)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void storeFrontSellsWithinTheStockAndShowsAProduct() {
        signIn(GSM);
        StoreHomeActivity store = open();
        ViewPager banners = store.findViewById(R.id.viewPagerStoreImage);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(1, banners.getAdapter().getCount());
        ListView products = store.findViewById(R.id.listviewProducts);
        assertEquals(3, products.getAdapter().getCount());
        assertEquals(R.drawable.basket_empty_3x, basketIcon(store));
        // With an empty basket, a tap on the basket icon starts nothing.
        store.findViewById(R.id.imageViewBasket).performClick();
        assertEquals(null, shadowOf(store).getNextStartedActivity());

        View cable = row(products, CABLE);
        assertEquals("Type 2 charging cable", text(cable, R.id.textViewProductName));
        assertEquals("1450.00 ₺", text(cable, R.id.textViewPrice));
        assertFalse(cable.findViewById(R.id.btnRemove).isEnabled());
        // Three adds reach the cable's seeded stock of 3, so the quantity shows 3 and the icon
        // switches to the full basket.
        for (int i = 0; i < 3; i++) cable.findViewById(R.id.btnAdd).performClick();
        assertEquals("3", text(cable, R.id.textViewQuantity));
        assertEquals(R.drawable.basket_full_3x, basketIcon(store));
        // The fourth is beyond the stock: the warning offers the call centre instead.
        cable.findViewById(R.id.btnAdd).performClick();
        // The refused fourth add leaves the basket's count for the cable at 3.
        assertEquals(3, basket().GetProductCount(product(CABLE).RID));
        assertEquals("This product is out of stock. Call us to order it.", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:05550000000"), dial.getData());
        cable.findViewById(R.id.btnRemove).performClick();
        assertEquals("2", text(row(products, CABLE), R.id.textViewQuantity));

        // Tapping the row itself, not a button, opens the detail dialog. Pending fragment
        // transactions are run so that the fragment and its view exist before they are looked up
        // by tag.
        row(products, CABLE).performClick();
        store.getSupportFragmentManager().executePendingTransactions();
        View detail = ((ProductDetailDialog) store.getSupportFragmentManager().findFragmentByTag("ProductDetailDialog")).getView();
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.tabDots)).getTabCount());
        assertEquals("Type 2 charging cable", text(detail, R.id.textViewProductName));
        assertEquals("1450.00 ₺", text(detail, R.id.textViewPrice));
        assertEquals("5 m, 22 kW, with a bag.", text(detail, R.id.textViewDescription));

        // With items in the basket, the icon now starts the basket screen.
        store.findViewById(R.id.imageViewBasket).performClick();
        assertEquals(BasketHomeActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    /** Two store banners: the next one shows every 7 seconds, until the store is closed. */
    @Test
    public void theBannersTurnUntilTheStoreCloses() {
        signIn(GSM);
        // Setting the first seeded banner's locationType to -10 makes it count as a store banner
        // too, so the pager holds 2 items instead of 1.
        backend.list("banners").get(0).getAsJsonObject().addProperty("locationType", -10);
        ActivityController<StoreHomeActivity> store = Robolectric.buildActivity(StoreHomeActivity.class).setup();
        ViewPager banners = store.get().findViewById(R.id.viewPagerStoreImage);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getCount());
        // Advancing the main looper by 7 s runs the scheduled turn once, moving the pager from
        // item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, banners.getCurrentItem());
        // After destroy, the same 7 s moves nothing, so the repeating callback has to be removed
        // when the store closes.
        store.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, banners.getCurrentItem());
    }

    @Test
    public void aProductOutOfStockOnlyWarns() {
        signIn(GSM);
        ListView products = open().findViewById(R.id.listviewProducts);
        View card = row(products, CARD);
        // The card has no stock, so the add only warns: the quantity stays at 0 and the basket
        // stays empty.
        card.findViewById(R.id.btnAdd).performClick();
        assertEquals("This product is out of stock. Call us to order it.", dialogMessage());
        assertEquals("0", text(card, R.id.textViewQuantity));
        assertTrue(basket().isEmpty());
    }

    /** The app starts again with the basket kept on the device, as saved so many hours ago. */
    private static void keptFor(int hours) throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("purchase", Context.MODE_PRIVATE);
        // Replaces only the first savedAt number with the current time minus hours × 3600000 ms.
        // For example, 25 hours puts it 90000000 ms in the past.
        String saved = prefs.getString("basket", "").replaceFirst("\"savedAt\":\\d+", "\"savedAt\":" + (System.currentTimeMillis() - hours * 3600000L));
        prefs.edit().putString("basket", saved).commit();
        // Clears the private static singleton by reflection, so the next getInstance reads the
        // basket from preferences instead of reusing the copy in memory.
        Field instance = PurchaseObject.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aBasketKeptForMoreThanADayIsEmptiedWhenTheStoreOpens() throws Exception {
        signIn(GSM);
        basket().AddToBasket(product(WALLBOX));
        // 23 hours is within a day, so the wall box stays in the basket.
        keptFor(23);
        assertEquals("1", text(row((ListView) open().findViewById(R.id.listviewProducts), WALLBOX), R.id.textViewQuantity));
        // 25 hours is past a day, so opening the store empties the basket, both in the row and in
        // PurchaseObject.
        keptFor(25);
        assertEquals("0", text(row((ListView) open().findViewById(R.id.listviewProducts), WALLBOX), R.id.textViewQuantity));
        assertTrue(basket().isEmpty());
    }
}
