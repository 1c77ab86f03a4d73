package com.caltevik.rscharge.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.CustomerTransactionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class CustomerTransactionTest extends AppHost {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Picks the date this many days back in the picker that the date field opens. */
    private static void pick(CustomerTransactionActivity screen, int field, int daysAgo) {
        screen.findViewById(field).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void lastMonthsTransactionsAndTheirTotal() {
        signIn("+905551112233");
        CustomerTransactionActivity screen = Robolectric.buildActivity(CustomerTransactionActivity.class).setup().get();
        assertEquals("Deniz Kaya", text(screen, R.id.textViewName));
        waitFor(() -> "19.75 ₺".equals(text(screen, R.id.textViewTotalAmount)));
        ListView list = screen.findViewById(R.id.listviewTransactions);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Kadikoy Pier", text(newest, R.id.textViewMerchentName));
        assertEquals("12.50 ₺", text(newest, R.id.textViewAmount));
        assertEquals("00:30", text(newest, R.id.textViewSharzTime));
        assertEquals("4.10 kWh", text(newest, R.id.textViewEnergyUsed));
    }

    @Test
    public void pickedDatesBoundTheList() {
        signIn("+905551112233");
        CustomerTransactionActivity screen = Robolectric.buildActivity(CustomerTransactionActivity.class).setup().get();
        waitFor(() -> "19.75 ₺".equals(text(screen, R.id.textViewTotalAmount)));
        pick(screen, R.id.textViewStartDate, 60);
        waitFor(() -> "49.75 ₺".equals(text(screen, R.id.textViewTotalAmount)));
        pick(screen, R.id.textViewEndDate, 5);
        waitFor(() -> "37.25 ₺".equals(text(screen, R.id.textViewTotalAmount)));
        assertEquals(2, ((ListView) screen.findViewById(R.id.listviewTransactions)).getAdapter().getCount());
    }
}
