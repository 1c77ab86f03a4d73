/*
 * Signs in a dealer and checks the dealer screen: the station's total, its transactions grouped by
 * service with each group's amount and count, the change-password fragment and logout. open()
 * waits for the opening total of 392.50, which is the AC 92.50 plus the DC 300.00, so every test
 * starts from loaded data. groups() turns each group header into one line, so a whole list is
 * compared as one string.
 */
package com.caltevik.rscharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;

import backend.Backend;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.ChangePasswordFragment;
import com.caltevik.rscharge.UI.Dealer.DealerMainActivity;
import com.caltevik.rscharge.UI.MapsActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DealerMainActivityTest extends AppHost {

    /** Service, amount and count of each group, as its header shows them. */
    private static String groups(ExpandableListView list) {
        // Each header is built with a null convertView, so it is inflated fresh from the adapter
        // rather than read from the list's own rows; with no groups the result is the empty
        // string.
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            View header = list.getExpandableListAdapter().getGroupView(i, false, null, list);
            groups.append(text(header, R.id.textViewServiceName)).append(' ').append(text(header, R.id.textViewAmount))
                    .append(" (").append(text(header, R.id.textViewLineCount)).append(")\n");
        }
        return groups.toString();
    }

    private static DealerMainActivity open() {
        signIn("+905554445566");
        DealerMainActivity dealer = Robolectric.buildActivity(DealerMainActivity.class).setup().get();
        waitFor(() -> "392.50 ₺".equals(text(dealer, R.id.textViewTotalAmount)));
        return dealer;
    }

    @Test
    public void dealerSeesTheStationsTotalsChangesPasswordAndLogsOut() {
        DealerMainActivity dealer = open();
        assertEquals("Ece", text(dealer, R.id.textViewName));
        assertEquals("Kadikoy Pier", text(dealer, R.id.textViewMerchentName));
        // The dealer's merchant, id 1, becomes the stored default merchant.
        assertEquals(1, config().getDefaultMerchantId());
        ExpandableListView list = dealer.findViewById(R.id.eListViewTrans);
        // The first group opens by itself, so its first child row is the first transaction, Deniz
        // Kaya's.
        assertTrue(list.isGroupExpanded(0));
        View first = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("Deniz Kaya", text(first, R.id.textViewCustomerName));

        dealer.findViewById(R.id.btnChangePassword).performClick();
        waitFor(() -> dealer.getSupportFragmentManager().findFragmentByTag("cp") instanceof ChangePasswordFragment);

        dealer.findViewById(R.id.imageViewLogout).performClick();
        // Logout hands over to the map, clears the stored session and finishes the dealer screen.
        assertEquals(MapsActivity.class.getName(), shadowOf(dealer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(config().getSessionId().isEmpty());
        assertTrue(dealer.isFinishing());
    }

    @Test
    public void transactionsAreTotalledPerServiceWithinTheDates() {
        DealerMainActivity dealer = open();
        ExpandableListView list = dealer.findViewById(R.id.eListViewTrans);
        assertEquals("AC 22 kW 92.50 ₺ (Transactions : 2)\nDC 60 kW 300.00 ₺ (Transactions : 1)\n", groups(list));

        pickDate(dealer, R.id.textViewStartDate, 60);
        // The wider start adds one AC transaction of 30.00: AC goes from 92.50 to 122.50 and from
        // 2 to 3 lines, the total goes from 392.50 to 422.50, and DC is unchanged.
        waitFor(() -> "422.50 ₺".equals(text(dealer, R.id.textViewTotalAmount)));
        assertEquals("AC 22 kW 122.50 ₺ (Transactions : 3)\nDC 60 kW 300.00 ₺ (Transactions : 1)\n", groups(list));

        // An answer with no groups at all: an empty list and a zero total.
        backend.overrides.put("GetMerchantTransactions", body -> Backend.ok(new JsonArray()));
        // Picking the end date again reloads, and this time the answer comes from the override.
        pickDate(dealer, R.id.textViewEndDate, 0);
        waitFor(() -> "0.00 ₺".equals(text(dealer, R.id.textViewTotalAmount)));
        assertEquals("", groups(list));
        backend.overrides.remove("GetMerchantTransactions");
        // With the override removed, one more pick reloads the real answer and brings the total
        // back to 422.50.
        pickDate(dealer, R.id.textViewEndDate, 0);
        waitFor(() -> "422.50 ₺".equals(text(dealer, R.id.textViewTotalAmount)));

        // A range with no transactions: the station's groups, with no lines.
        pickDate(dealer, R.id.textViewStartDate, 1);
        // Unlike the empty answer above, a range with nothing in it still yields both service
        // headers, each with 0.00 and a count of 0.
        waitFor(() -> "0.00 ₺".equals(text(dealer, R.id.textViewTotalAmount)));
        assertEquals("AC 22 kW 0.00 ₺ (Transactions : 0)\nDC 60 kW 0.00 ₺ (Transactions : 0)\n", groups(list));
    }
}
