/*
 * Stand-in for the MaskedEditText library (br.com.sapereaude), which no registry serves: an EditText
 * that formats what is typed into a mask, where each '#' takes one character and the rest is shown
 * as it is, and gives back the typed characters alone.
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText implements TextWatcher {
    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public void setMask(String mask) {
        String raw = getRawText();
        this.mask = mask == null ? "" : mask;
        setText(raw);
    }

    /** The typed characters: what stands at the mask's '#' places, or the whole text without a mask. */
    public String getRawText() {
        String text = getText() == null ? "" : getText().toString();
        return mask.isEmpty() ? text : raw(text);
    }

    private String raw(String text) {
        boolean formatted = text.length() <= mask.length();
        for (int i = 0; formatted && i < text.length(); i++) {
            formatted = mask.charAt(i) == '#' || mask.charAt(i) == text.charAt(i);
        }
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (formatted ? mask.charAt(i) == '#' : Character.isLetterOrDigit(c)) {
                raw.append(c);
            }
        }
        return raw.toString();
    }

    private String format(String raw) {
        StringBuilder text = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            text.append(mask.charAt(i) == '#' ? raw.charAt(next++) : mask.charAt(i));
        }
        return text.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || mask.isEmpty()) {
            return;
        }
        String text = format(raw(s.toString()));
        if (!text.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), text);
            formatting = false;
        }
    }
}
