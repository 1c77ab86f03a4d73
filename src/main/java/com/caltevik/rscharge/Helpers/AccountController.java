/*
 * Keeps one process-wide instance over Config. login stores the session id, user id, the user as
 * JSON and the last charging request token; isLoggedIn tests the session id, and getUser parses
 * that JSON back.
 */
package com.caltevik.rscharge.Helpers;

import android.content.Context;
import android.text.TextUtils;

import com.caltevik.rscharge.Api.Models.LoginModel;

/**
 * The signed-in user's session, kept in Config: logout ends the session and keeps the stored
 * credentials for the next sign-in; clear forgets those too.
 */
public class AccountController {
    private static AccountController mInstance;
    private final Config config;

    private AccountController(Context context) {
        config = Config.getInstance(context);
    }

    /**
     * The first caller's context is the one kept; later calls return the same instance and ignore
     * their context.
     */
    public static AccountController getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AccountController(context);
        }
        return mInstance;
    }

    public void login(LoginModel user) {
        config.setSessionId(user.sessionID);
        config.setUserId(user.UserID);
        config.setUserInfo(Utils.jsonToString(user));
        config.setKeyLastchargingrequesttoken(user.LastChargingRequestToken);
    }

    /**
     * An empty or null session id counts as logged out, which is how logout's blanked value reads.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(config.getSessionId());
    }

    public LoginModel getUser() {
        return (LoginModel) Utils.jsonStringToObject(config.getUserInfo(), LoginModel.class);
    }

    public void logout() {
        config.setSessionId("");
        config.setUserId(0);
        config.setUserInfo("");
        config.setKeyLastchargingrequesttoken("");
    }

    /**
     * Ends the session first, then blanks the stored name and password and turns auto-login off.
     */
    public void clear() {
        logout();
        config.setUserName("");
        config.setPassword("");
        config.setAutoLogin(false);
    }
}
