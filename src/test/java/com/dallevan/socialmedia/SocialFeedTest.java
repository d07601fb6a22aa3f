package com.dallevan.socialmedia;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.testing.AppSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h6000dp")
public class SocialFeedTest {

    @Test
    public void feed() {
        Activity main = AppSession.loggedIn();
        main.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.audio);
        AppHost.settle();
        main.findViewById(R.id.news_feed_rl).performClick();
        Activity feed = AppHost.follow(shadowOf(main).getNextStartedActivity());
        System.out.println("XX " + AppHost.describe(feed));
        RecyclerView types = feed.findViewById(R.id.feed_type);
        for (int i = 1; i < 3; i++) {
            types.findViewHolderForAdapterPosition(i).itemView.performClick();
            AppHost.settle();
            System.out.println("XX " + i + AppHost.describe(feed));
        }
    }
}
