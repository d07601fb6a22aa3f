package com.dallevan.testing;

import android.app.Activity;
import android.widget.EditText;

import com.dallevan.R;
import com.dallevan.login.UserSees;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.UUID;

import host.AppHost;

/** Shared by the job tests: an account on the API stand-in, logged in through the app's own login screen. */
public final class AppSession {

    public static final String PASSWORD = "secret123";

    private AppSession() {
    }

    /** Signs up a fresh account (country code 1: no OTP step) and returns its email. */
    public static String newAccount() {
        String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        post("users/api/v2/auth/otp/register", "name=Test%20User&email=" + enc(email) + "&password=" + PASSWORD
                + "&phone=" + (5550000000L + (long) (Math.random() * 999999)) + "&country_code=1&country_id=1");
        return email;
    }

    /** Starts the app, logs in on LoginActivity with a fresh account and returns the screen reached. */
    public static Activity loggedIn() {
        return logIn(newAccount(), PASSWORD);
    }

    public static Activity logIn(String email, String password) {
        Activity login = AppHost.launch();
        ((EditText) login.findViewById(R.id.edit_username)).setText(email);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        AppHost.tap(login.findViewById(R.id.button_login));
        // Under load the answer can come after one settle: wait (bounded) for the screen it opens.
        android.content.Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            AppHost.settle();
            next = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
        }
        return AppHost.follow(next);
    }

    private static void post(String path, String form) {
        String answer = UserSees.api("POST", path, form, null);
        if (!answer.startsWith("200 ")) {
            throw new IllegalStateException("sign-up answered " + answer);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
