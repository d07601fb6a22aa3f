package com.dallevan.adminplaylist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alsavio.PlayerPlaylistActivity;
import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity;
import com.dallevan.app.AppController;
import com.dallevan.home.presenter.BannerAdapter;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: a curated playlist from the home banner, its terms gate, then its player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class CuratedPlaylistTest {

    private static ViewPager banner(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof BannerAdapter) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void acceptTermsThenPlayThePlaylist() {
        Activity main = VideoScreens.home();
        ViewPager pager = banner(main.getWindow().getDecorView());
        // As for an account without a mobile number: MainActivity marks the terms accepted for the others.
        AppController.storeIntegerPreference("terms", 0);
        Intent next = null;
        for (int i = 0; i < pager.getAdapter().getCount() && next == null; i++) {
            pager.setCurrentItem(i, false);
            pager.findViewById(R.id.root_banner).performClick();
            next = shadowOf(main).getNextStartedActivity();
            if (!AdminPlaylistDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = null;
            }
        }
        Activity detail = AppHost.follow(next);

        detail.findViewById(R.id.playlist_play_image).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.button_submit).performClick();
        AppHost.settle();
        assertTrue(terms.isShowing());
        ((CheckBox) terms.findViewById(R.id.terms_checkbox)).setChecked(true);
        terms.findViewById(R.id.button_submit).performClick();
        AppHost.settle();
        assertEquals(1, AppController.getIntegerPreferences("terms", 0));

        Activity player = VideoScreens.open(detail, () -> detail.findViewById(R.id.playlist_play_image).performClick());
        assertEquals(PlayerPlaylistActivity.class, player.getClass());
        assertEquals(65_000, ((PlayerView) player.findViewById(R.id.player_view)).getPlayer().getDuration());

        // The premium video of the list stays behind the subscribe panel for a free account.
        RecyclerView list = player.findViewById(R.id.playlist_recycler);
        // The list sits in a panel the player's controls open; laid out here as it would be shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHost.settle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_subscribe).getVisibility());
        assertEquals("Please subscribe to continue watching", ((TextView) player.findViewById(R.id.tv_subscribe)).getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.player_view).getVisibility());
    }
}
