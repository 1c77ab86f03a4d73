/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass.attributes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The field for a card number or an SMS code; the SDK reads it, the app only checks it is filled. */
public class MasterPassEditText extends EditText {
    public MasterPassEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEmpty() {
        return length() == 0;
    }
}
