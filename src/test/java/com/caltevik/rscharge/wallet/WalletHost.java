package com.caltevik.rscharge.wallet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.R;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** The wallet's tests: Deniz's wallet is linked (an SMS-code card and a 3D card); Ece's is not linked. */
abstract class WalletHost extends AppHost {
    static final String DENIZ = "+905551112233", ECE = "+905554445566";

    /** Waits until the wallet token the server handed out has reached the app's wallet helper. */
    static void waitForWalletToken() throws Exception {
        Field token = MasterPassHelper.class.getDeclaredField("token");
        token.setAccessible(true);
        MasterPassHelper helper = MasterPassHelper.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            try {
                return token.get(helper) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The code dialog in front, once the wallet's answer has opened it. */
    static View pinDialog(FragmentActivity activity) {
        return dialog(activity, "PinSmsFragmentTag");
    }

    /** Types the code the bank sent to this number and confirms it. */
    static void enterCode(View pin, String gsm) {
        type(pin, R.id.pin, backend.sms.get(gsm));
        pin.findViewById(R.id.btnValidate).performClick();
    }

    /** A page's text as document.body.innerText gives it. */
    static String innerText(String page) {
        return page.replaceAll("<[^>]*>", "");
    }
}
