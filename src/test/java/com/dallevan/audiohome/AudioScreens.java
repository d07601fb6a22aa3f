package com.dallevan.audiohome;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.login.UserSees;
import com.dallevan.testing.AppSession;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the audio job tests: the audio home and an album reached from it, by the user's clicks. */
public final class AudioScreens {

    private AudioScreens() {
    }

    /** Logs in a fresh account and switches the home tab to audio; returns MainActivity. */
    public static Activity audioHome() {
        return audioHome(AppSession.loggedIn());
    }

    /** Switches the home tab of MainActivity main to audio; returns main. */
    public static Activity audioHome(Activity main) {
        AppHost.tap(main.findViewById(R.id.zires_switch));
        AppHost.settle();
        return main;
    }

    /** Taps the new release titled albumTitle on the audio home and returns the album screen. */
    public static Activity openNewRelease(Activity main, String albumTitle) {
        View item = row(visible(main.getWindow().getDecorView(), R.id.live_videos_recycler_audio), R.id.album_title, albumTitle);
        AppHost.tap(item.findViewById(R.id.parent_recommendations));
        return openedAlbum(main);
    }

    /** Follows the album screen that from started last and returns it once its songs are listed. */
    public static Activity openedAlbum(Activity from) {
        Activity album = AppHost.follow(shadowOf(from).getNextStartedActivity());
        settleUntil(() -> AppHost.describe(album).matches("(?s).*song_list=[1-9].*"), 5);
        return album;
    }

    /** The view with this id in the mini player (the playback controls at the foot of the audio screens). */
    public static View miniPlayer(Activity activity, int id) {
        return activity.findViewById(R.id.fragment_playback_controls).findViewById(id);
    }

    /** Scrolls the list to each row in turn (as a swipe) until one whose view textId reads text; returns that row. */
    public static View row(View listView, int textId, String text) {
        RecyclerView list = (RecyclerView) listView;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && text.equals(((TextView) holder.itemView.findViewById(textId)).getText().toString())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text + " in " + list.getResources().getResourceEntryName(list.getId()));
    }

    /**
     * Runs the services the app started since the last call, as Android would (Robolectric only records
     * startService): a new instance gets onCreate and onStartCommand; a running one (MusicService, which
     * the host created for its media browser clients) gets onStartCommand. Intents that name no class are left out.
     */
    @SuppressWarnings("unchecked")
    public static void startServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() == null || AppHost.deliver(intent)) {
                continue;
            }
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A form POST to the API stand-in as the logged-in user (the token the app stored); returns the answer. */
    public static String post(String path, String form) {
        return post(path, form, AppController.getStringPreference("login_user_access_token", ""));
    }

    /** A GET from the API stand-in as the logged-in user; returns the answer. */
    public static String get(String path) {
        return body(UserSees.api("GET", path, null, "Bearer " + AppController.getStringPreference("login_user_access_token", "")));
    }

    /** The access token the stand-in gives this account at log-in. */
    public static String token(String email) {
        Matcher m = Pattern.compile("\"access_token\":\"([^\"]+)\"")
                .matcher(post("users/api/v2/auth/login", "email=" + email.replace("@", "%40") + "&password=" + AppSession.PASSWORD, ""));
        if (!m.find()) {
            throw new IllegalStateException("no token for " + email);
        }
        return m.group(1);
    }

    /** A form POST to the API stand-in with the given access token; returns the answer. */
    public static String post(String path, String form, String token) {
        return body(UserSees.api("POST", path, form, "Bearer " + token));
    }

    private static String body(String answer) {
        return answer.substring(answer.indexOf(' ') + 1);
    }

    /** Settles (AppHost.settle) until the condition holds, at most tries times; the machine may be slow to answer. */
    public static boolean settleUntil(BooleanSupplier condition, int tries) {
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            AppHost.settle();
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs what the main thread has queued, and what the player's loading (on its own thread) hands it,
     * without letting time pass (the stand-in's songs last a second).
     */
    public static void idle() {
        boolean loading;
        do {
            loading = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("ExoPlayer:SourceLoader"));
            if (loading) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (loading);
    }

    /** Taps the shown view that reads text in the app's latest window (a popup menu or dialog on top). */
    public static void tapText(String text) {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        View found = withText(windows.get(windows.size() - 1), text);
        if (found == null) {
            throw new AssertionError("nothing reads " + text);
        }
        AppHost.tap(found);
    }

    private static View withText(View view, String text) {
        View found = AppHost.find(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        // A menu's title sits inside the row that its list takes the tap on.
        for (View row = found; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                return row;
            }
        }
        return found;
    }

    /** A finger's touch on the seek bar at fraction of its track (down and up there), as a user seeks. */
    public static void touch(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        AppHost.touch(bar, x, bar.getHeight() / 2f, 0);
    }

    /** The first visible view with this id (ids repeat across the hidden tabs). */
    public static View visible(View view, int id) {
        return AppHost.find(view, v -> v.getId() == id && v.isShown());
    }
}
