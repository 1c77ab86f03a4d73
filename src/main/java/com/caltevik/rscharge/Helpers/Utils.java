/*
 * Collects stateless helpers used across the screens. Every dialog comes from one private builder
 * and differs only in buttons and cancelability. JSON goes through a single shared Jackson mapper,
 * and its three methods turn any failure into "" or null instead of an exception. The rest formats
 * prices, hides the keyboard, converts dp to pixels, finds a local IP address, rasterizes
 * drawables and checks phone and email text.
 */
package com.caltevik.rscharge.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: message dialogs, JSON of the API models, prices, keyboard and sizes.
 */
public class Utils {
    /**
     * Shared by every call, which is fine because a configured ObjectMapper is thread-safe. Fields
     * in the JSON that the model lacks are skipped instead of failing the read.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public interface AlertDialogButtonClickInterface {
        void yesClick();

        void NoClick();
    }

    public interface AlertDialogOkButtonClickInterface {
        void yesClick();
    }

    public static void showMessage(Context context, int icon, String title, String message) {
        // The OK button has no listener, so pressing it only closes the dialog.
        dialog(context, icon, title, message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showMessage(Context context, int icon, String title, String message, String okText,
                                   AlertDialogOkButtonClickInterface listener) {
        // Not cancelable, so back and outside taps do nothing, and the dialog closes through the
        // button, which runs listener.yesClick.
        dialog(context, icon, title, message).setCancelable(false)
                .setPositiveButton(okText, (d, which) -> listener.yesClick()).show();
    }

    public static void showMessage(Context context, int icon, String title, String message, String yesText, String noText,
                                   AlertDialogButtonClickInterface listener) {
        // Cancelable by default: a back press or outside tap closes the dialog without calling
        // either callback.
        showMessage(context, icon, title, message, yesText, noText, true, listener);
    }

    public static void showMessage(Context context, int icon, String title, String message, String yesText, String noText,
                                   boolean cancelable, AlertDialogButtonClickInterface listener) {
        dialog(context, icon, title, message).setCancelable(cancelable)
                .setPositiveButton(yesText, (d, which) -> listener.yesClick())
                .setNegativeButton(noText, (d, which) -> listener.NoClick()).show();
    }

    private static AlertDialog.Builder dialog(Context context, int icon, String title, String message) {
        return new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message);
    }

    public static String jsonToString(Object object) {
        try {
            // Any serialization error gives "" instead of throwing.
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            return "";
        }
    }

    public static Object jsonStringToObject(String json, Class<?> type) {
        try {
            // Null or empty input gives null without parsing. Malformed JSON or a type mismatch
            // also gives null, so the result cannot tell these cases apart.
            return TextUtils.isEmpty(json) ? null : mapper.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** The list in json, or null when json is empty or not such a list. */
    public static <T> List<T> jsonStringToObjectList(String json, Class<T> type) {
        try {
            // The List type is built at run time because generics are erased; without it Jackson
            // would fill the list with maps instead of T objects.
            return TextUtils.isEmpty(json) ? null : mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, type));
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatPrice(double price) {
        // Uses the device locale for the decimal mark: 12.5 becomes "12.50 ₺" in English and
        // "12,50 ₺" in a locale with a decimal comma.
        return String.format(Locale.getDefault(), "%.2f ₺", price);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard however it was opened. A null view is skipped, since it
            // has no window token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system's display density, not an activity's: 16 dp at density 2.75 gives 44 px
        // after rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The first address of this device that is not a loopback one, or "" without a network. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The equality keeps only IPv4 addresses when useIPv4 is true and only
                    // non-IPv4 ones otherwise. The first match in interface order wins.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when nothing matches, or when any lookup throws, including a null interface list
        // handed to Collections.list.
        return "";
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and the max with 1 keeps the bitmap at
        // least 1×1 so createBitmap does not throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean isValidPhoneNumber(String phone) {
        // Null or empty text gives false before the pattern is tried.
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
