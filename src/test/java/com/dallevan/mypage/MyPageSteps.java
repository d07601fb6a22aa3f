package com.dallevan.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.login.UserSees;
import com.dallevan.server.VplayServices;
import com.dallevan.testing.AppSession;

import org.json.JSONObject;

import java.io.IOException;
import java.time.Duration;
import java.util.UUID;

import host.AppHost;


import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of my page and the screens it opens. */
public final class MyPageSteps {

    private MyPageSteps() {
    }

    /** Logs a fresh account in; see below. */
    public static Activity loggedInMain() {
        return loggedInMain(AppSession.newAccount(), AppSession.PASSWORD);
    }

    /** Signs up an account of India (country code 91), verified by its OTP, and returns its email. */
    public static String indianAccount() {
        String email = "in" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        String phone = String.valueOf(9000000000L + (long) (Math.random() * 99999999));
        try {
            String signUp = post("users/api/v2/auth/otp/register", "name=Test%20User&email=" + email.replace("@", "%40")
                    + "&password=" + AppSession.PASSWORD + "&phone=" + phone + "&country_code=91&country_id=1");
            String otp = new JSONObject(signUp).getJSONObject("response").get("otp").toString();
            post("users/api/v2/auth/register", "phone=" + phone + "&otp=" + otp);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return email;
    }

    private static String post(String path, String form) {
        String answer = UserSees.api("POST", path, form, null);
        if (!answer.startsWith("200 ")) {
            throw new IllegalStateException(path + " answered " + answer);
        }
        return answer.substring(4);
    }

    /** Logs in through the login screen and lets MainActivity add its tabs. */
    public static Activity loggedInMain(String email, String password) {
        Activity main = AppSession.logIn(email, password);
        assertNotNull("log-in reached no screen", main);
        AppHost.settle();
        return main;
    }

    /** Taps the bottom bar's item and lets the tab load. */
    public static Activity tab(Activity main, int itemId) {
        AppHost.tap(main.findViewById(R.id.navigation).findViewById(itemId));
        AppHost.settle();
        return main;
    }

    /** The view of the main screen's fragment of the type (ids repeat across the tabs). */
    public static View fragmentView(Activity main, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view and follows the activity the tap starts. */
    public static Activity open(Activity from, View view) {
        AppHost.tap(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity(); // permission requests of the start
        }
        assertNotNull("nothing started by " + view, next);
        return AppHost.follow(next);
    }

    public static Activity open(Activity from, int viewId) {
        return open(from, from.findViewById(viewId));
    }

    /** The item view at the position, after scrolling the list to it (as a swipe). */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // runs pending frame callbacks (a list with a fixed size applies adapter changes on the next frame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    /** The app's own REST client, with the logged-in user's headers. */
    public static VplayServices api() {
        return AppController.getRestClient().getVplayServices();
    }

    public static <T> T call(retrofit2.Call<T> call) {
        try {
            retrofit2.Response<T> response = call.execute();
            if (!response.isSuccessful()) {
                throw new IllegalStateException(call.request().url() + " answered " + response.code());
            }
            return response.body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
