package com.alsavio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;

import com.brineza.CastSessionListener;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20 on a device with no cast devices (the host's Cast stand-in): the cast button stays hidden,
 * the app's CastPlayer has no session and loads nothing, and the session listener broadcasts only
 * what it knows.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    @Test
    public void noDeviceNoSession() {
        Activity main = VideoScreens.home();
        Menu menu = shadowOf(main).getOptionsMenu();
        assertFalse(menu.findItem(R.id.media_route_menu_item).isVisible());

        AppController app = (AppController) main.getApplication();
        CastPlayer castPlayer = app.getCastPlayer();
        assertFalse(castPlayer.isCastSessionAvailable());
        castPlayer.loadItems(new MediaQueueItem[]{new MediaQueueItem.Builder(new MediaInfo.Builder("http://x/v.m3u8").build()).build()},
                0, 1000, Player.REPEAT_MODE_ALL);
        assertNull(castPlayer.getAllQueueItems());
        assertEquals(0, castPlayer.getCurrentPosition());

        List<Boolean> sent = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getBooleanExtra("cast_value", true));
            }
        }, new IntentFilter("cast_session"), Context.RECEIVER_NOT_EXPORTED);
        CastSessionListener listener = new CastSessionListener(app);
        listener.onCastSessionAvailable();
        AppHost.settle();
        assertTrue(sent.isEmpty());
        app.getQueueItems().add(new MediaQueueItem.Builder(new MediaInfo.Builder("http://x/v.m3u8").build()).build());
        AppController.storeLongPreference("castPlayerTime", 5000L);
        listener.onCastSessionUnavailable();
        AppHost.settle();
        assertEquals(List.of(false), sent);
        assertTrue(app.getQueueItems().isEmpty());
        assertEquals(0L, AppController.getLongPreferences("castPlayerTime", -1));
    }
}
