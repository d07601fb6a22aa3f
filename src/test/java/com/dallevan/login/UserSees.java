package com.dallevan.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevan.R;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Test side of the account jobs: what the user sees (toasts, field errors) and what went over the wire. */
public final class UserSees {

    private UserSees() {
    }

    /** Text of the latest toast: the app's custom toast view (Logger) or a plain Toast.makeText. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null && view.findViewById(R.id.custom_toast_message) != null) {
            return ((TextView) view.findViewById(R.id.custom_toast_message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap whose effect stays on the device (field checks): only the main thread runs. */
    public static void click(Activity activity, int id) {
        AppHost.tap(activity.findViewById(id));
    }

    /** A tap that goes to the server: waits until an answer has come back, then settles. */
    public static void send(Activity activity, int id) {
        int before = answers();
        AppHost.tap(activity.findViewById(id));
        awaitAnswer(before);
    }

    /**
     * Opens the home screen's drawer from the profile picture and lets half a second of frames pass,
     * drawing the window as the display does (the drawer slides in while frames are drawn).
     */
    public static NavigationView drawer(Activity main) {
        AppHost.tap(main.findViewById(R.id.img_profile));
        AppHost.frames(main);
        return main.findViewById(R.id.nav_view);
    }

    /** The drawer's entry for the menu item, as shown. */
    public static View entry(View view, int itemId) {
        return AppHost.find(view, v -> v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData().getItemId() == itemId);
    }

    /** The finished screen's result reaches the screen that started it for a result, as Android hands it back. */
    public static void returned(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of HTTP answers logged so far (RestClient logs "<-- 200 OK url" lines). */
    public static int answers() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("okhttp.OkHttpClient".equals(item.tag) && item.msg.startsWith("<-- ") && !item.msg.startsWith("<-- END")) {
                n++;
            }
        }
        return n;
    }

    /** Waits (at most ten seconds) for an answer after the given count, then lets the app handle it. */
    public static void awaitAnswer(int before) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (answers() <= before && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        AppHost.settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Asks the API stand-in directly (as another client of the same server would), with the given
     * access token or none; returns the HTTP code and the body, e.g. "200 {...}".
     */
    public static String api(String method, String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The HTTP log (RestClient logs bodies; OkHttp on Android logs under the tag "okhttp.OkHttpClient"), from the moment of creation. */
    public static final class Wire implements AutoCloseable {
        private final int from = ShadowLog.getLogs().size();

        /** The response line of the given path and the body logged after it. */
        public String answerOf(String path) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            List<String> lines = new ArrayList<>();
            for (int i = from; i < logs.size(); i++) {
                if ("okhttp.OkHttpClient".equals(logs.get(i).tag)) {
                    lines.add(logs.get(i).msg);
                }
            }
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).startsWith("<-- ") && lines.get(i).contains("/" + path + " ")) {
                    for (int j = i + 1; j < lines.size() && !lines.get(j).startsWith("<-- END"); j++) {
                        if (lines.get(j).startsWith("{")) {
                            return lines.get(i) + " " + lines.get(j);
                        }
                    }
                    return lines.get(i);
                }
            }
            return null;
        }

        @Override
        public void close() {
        }
    }
}
