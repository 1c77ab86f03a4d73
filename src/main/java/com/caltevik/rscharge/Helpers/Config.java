/*
 * Wraps one private preferences file so the rest of the app reads and writes its settings through
 * typed getters and setters instead of raw keys. getInstance builds the single Config on first use
 * and hands the same one back afterwards. Every setter writes with apply, so later reads see the
 * value at once while the disk write happens in the background. Unset strings read as empty text,
 * unset flags as false and unset numbers as 0.
 */
package com.caltevik.rscharge.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device's persisted settings: session, stored credentials, FCM token, country, map filter and
 * the dealer's merchant. One instance over the application's preferences.
 */
public class Config {
    private static final String PREFS = "rscharge";
    private static Config mInstance;
    private final SharedPreferences prefs;

    /**
     * The application context is taken, so the kept instance holds no reference to the activity or
     * service that asked first.
     */
    private Config(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized: the first caller creates the instance, and the context passed on any later
     * call is ignored.
     */
    public static Config getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Config(context);
        }
        return mInstance;
    }

    private String get(String key) {
        // A missing key reads as an empty string, never null, so callers test for emptiness.
        return prefs.getString(key, "");
    }

    private void set(String key, String value) {
        // apply changes the in-memory preferences at once and queues the disk write, so a get
        // right after a set already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getSessionId() { return get("sessionId"); }
    public void setSessionId(String value) { set("sessionId", value); }
    public String getFCMToken() { return get("fcmToken"); }
    public void setFCMToken(String value) { set("fcmToken", value); }
    public String getUserName() { return get("userName"); }
    public void setUserName(String value) { set("userName", value); }
    public String getPassword() { return get("password"); }
    public void setPassword(String value) { set("password", value); }
    public String getUserInfo() { return get("userInfo"); }
    public void setUserInfo(String value) { set("userInfo", value); }
    public String getCountryConstant() { return get("countryConstant"); }
    public void setCountryConstant(String value) { set("countryConstant", value); }
    public String getCountryPhoneMask() { return get("countryPhoneMask"); }
    public void setCountryPhoneMask(String value) { set("countryPhoneMask", value); }
    public String getKeyLastchargingrequesttoken() { return get("lastChargingRequestToken"); }
    public void setKeyLastchargingrequesttoken(String value) { set("lastChargingRequestToken", value); }
    public String getMapFilter() { return get("mapFilter"); }
    public void setMapFilter(String value) { set("mapFilter", value); }
    public String getDefaultMerchantName() { return get("defaultMerchantName"); }
    public void setDefaultMerchantName(String value) { set("defaultMerchantName", value); }

    /**
     * The flags and numbers use their own typed entries, so each key must always be read with the
     * same type it was written with.
     */
    public boolean getAutoLogin() { return prefs.getBoolean("autoLogin", false); }
    public void setAutoLogin(boolean value) { prefs.edit().putBoolean("autoLogin", value).apply(); }
    public boolean getPlateRequired() { return prefs.getBoolean("plateRequired", false); }
    public void setPlateRequired(boolean value) { prefs.edit().putBoolean("plateRequired", value).apply(); }

    public int getUserId() { return prefs.getInt("userId", 0); }
    public void setUserId(int value) { prefs.edit().putInt("userId", value).apply(); }
    public int getDefaultMerchantId() { return prefs.getInt("defaultMerchantId", 0); }
    public void setDefaultMerchantId(int value) { prefs.edit().putInt("defaultMerchantId", value).apply(); }
}
