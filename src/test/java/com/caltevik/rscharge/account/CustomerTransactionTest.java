/*
 * Signs in a customer and checks the transaction screen: the name, the total for the starting
 * range, the two rows and the fields of the newest row. It then checks how the total follows each
 * picked date. Each total is awaited with waitFor, because the list and the total arrive after the
 * screen is built and again after every pick.
 */
package com.caltevik.rscharge.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.CustomerTransactionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CustomerTransactionTest extends AppHost {

    @Test
    public void lastMonthsTransactionsTheirTotalAndPickedDatesBoundingThem() {
        signIn("+905551112233");
        CustomerTransactionActivity screen = Robolectric.buildActivity(CustomerTransactionActivity.class).setup().get();
        assertEquals("Deniz Kaya", text(screen, R.id.textViewName));
        waitFor(() -> "19.75 ₺".equals(text(screen, R.id.textViewTotalAmount)));
        ListView list = screen.findViewById(R.id.listviewTransactions);
        assertEquals(2, list.getAdapter().getCount());
        View newest = row(list, 0);
        assertEquals("Kadikoy Pier", text(newest, R.id.textViewMerchentName));
        assertEquals("12.50 ₺", text(newest, R.id.textViewAmount));
        assertEquals("00:30", text(newest, R.id.textViewSharzTime));
        assertEquals("4.10 kWh", text(newest, R.id.textViewEnergyUsed));

        // Moving the start date adds 30.00 to the total, from 19.75 to 49.75.
        pickDate(screen, R.id.textViewStartDate, 60);
        waitFor(() -> "49.75 ₺".equals(text(screen, R.id.textViewTotalAmount)));
        // The end date then removes 12.50, the newest row's amount, taking 49.75 to 37.25, while
        // the list below still has 2 rows.
        pickDate(screen, R.id.textViewEndDate, 5);
        waitFor(() -> "37.25 ₺".equals(text(screen, R.id.textViewTotalAmount)));
        assertEquals(2, ((ListView) screen.findViewById(R.id.listviewTransactions)).getAdapter().getCount());
    }
}
