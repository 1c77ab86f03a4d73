package com.caltevik.rscharge.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.caltevik.rscharge.Api.Models.CountryModel;
import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.LoginActivity;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Tests that sign in through LoginActivity: Firebase is set up as the host's provider would. */
public abstract class SignInHost extends AppHost {

    @Before
    public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** LoginActivity opened by a screen that wants callActivity, once its countries are in. */
    protected static LoginActivity openLogin(String callActivity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (callActivity != null) intent.putExtra("callActivity", callActivity);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        choose(login, 0);
        return login;
    }

    /** Picks a country; its mask and hint arrive with the spinner's selection. */
    protected static void choose(LoginActivity login, int country) {
        Spinner spinner = login.findViewById(R.id.spinnerCountry);
        waitFor(() -> spinner.getAdapter() != null);
        spinner.setSelection(country);
        EditText phone = login.findViewById(R.id.editTextPhone);
        String hint = ((CountryModel) spinner.getAdapter().getItem(country)).PlaceHolder;
        waitFor(() -> hint.equals(String.valueOf(phone.getHint())));
    }

    protected static void typeAndLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.editTextPhone, phone);
        type(login, R.id.editTextPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
    }
}
