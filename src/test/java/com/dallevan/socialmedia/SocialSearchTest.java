package com.dallevan.socialmedia;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.socialmedia.view.SocialSearchActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;

import static com.dallevan.socialmedia.SocialFeedTest.nextScreen;
import static com.dallevan.socialmedia.SocialFeedTest.texts;
import static com.dallevan.socialmedia.SocialFeedTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: searching posts, from the feed's search icon or from a post notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SocialSearchTest {

    @Test
    public void searchFromTheFeedFindsMatchingPosts() {
        Activity feed = SocialFeedTest.openFeed();
        feed.findViewById(R.id.img_search).performClick();
        Activity search = AppHost.follow(nextScreen(feed));
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("festival", false);
        RecyclerView results = search.findViewById(R.id.social_search_recycler);
        until(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(texts(results).contains("Festival photos"));
    }

    @Test
    public void commentNotificationOpensThePostWithItsComments() {
        AppSession.loggedIn();
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("live", "reply_comment_post").putExtra("video_id", "0").putExtra("post_id", "0").putExtra("asset_id", "3");
        Activity main = AppHost.follow(notification);
        Intent next = nextScreen(main);
        assertEquals(SocialSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = AppHost.follow(next);
        RecyclerView results = search.findViewById(R.id.social_search_recycler);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(texts(results).contains("Talk excerpt"));
        assertNotNull(((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("commentBottomSheet"));
    }
}
