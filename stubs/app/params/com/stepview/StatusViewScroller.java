/*
 * Stand-in for the step indicator library (params.com.stepview), which no registry here serves: a
 * horizontally scrolling row of the step labels given by android:entries, in which the current
 * step is the selected, bold label and scrolled into view.
 */
package params.com.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StatusViewScroller extends HorizontalScrollView {
    private final StatusView statusView;

    public StatusViewScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] steps = a.getTextArray(0);
        a.recycle();
        statusView = new StatusView(context, steps == null ? new CharSequence[0] : steps);
        addView(statusView);
    }

    public StatusView getStatusView() {
        return statusView;
    }

    public class StatusView extends LinearLayout {
        StatusView(Context context, CharSequence[] steps) {
            super(context);
            for (int i = 0; i < steps.length; i++) {
                TextView label = new TextView(context);
                label.setText((i + 1) + ". " + steps[i]);
                label.setPadding(24, 12, 24, 12);
                addView(label);
            }
        }

        /** Marks step count (from 1) as the current one. */
        public void setCurrentCount(int count) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView label = (TextView) getChildAt(i);
                label.setSelected(i + 1 == count);
                label.setTypeface(null, i + 1 == count ? Typeface.BOLD : Typeface.NORMAL);
                label.setAlpha(i + 1 == count ? 1f : 0.5f);
                if (i + 1 == count) {
                    post(() -> smoothScrollTo(label.getLeft(), 0));
                }
            }
        }
    }
}
