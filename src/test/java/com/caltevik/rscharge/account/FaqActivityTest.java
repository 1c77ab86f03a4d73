/*
 * Opens the FAQ screen, waits for its adapter, and checks that it holds three groups, reads one
 * question, and opens only one question at a time.
 */
package com.caltevik.rscharge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.FaqActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FaqActivityTest extends AppHost {

    @Test
    public void questionsOfAllCategoriesOpenOneAtATime() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        ExpandableListView list = faq.findViewById(R.id.eListViewFaq);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        TextView question = list.getExpandableListAdapter().getGroupView(2, false, null, list).findViewById(R.id.textViewQuestion);
        assertEquals("I forgot my password.", question.getText().toString());

        list.expandGroup(0);
        list.expandGroup(1);
        // Expanding group 1 collapsed group 0, so the list keeps a single group open.
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(1));
        // The child view of the open group carries that question's answer text.
        TextView answer = list.getExpandableListAdapter().getChildView(1, 0, true, null, list).findViewById(R.id.textViewAnswer);
        assertEquals("Tap Stop on the charge status screen, or unplug the vehicle.", answer.getText().toString());
    }
}
