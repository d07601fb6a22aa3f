/*
 * Robolectric tests of post search, reached two ways: from the feed's search icon, or from a
 * MainActivity intent that carries comment-reply notification extras. Both tests read hits from
 * the social_search_recycler list. The search helper puts each query into the field one prefix at
 * a time and then presses the search key, so the screen sees a run of text changes and then a
 * submit. The titles helper reads every row's feed_heading in adapter order.
 */
package com.dallevan.socialmedia;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppHost;

import static com.dallevan.socialmedia.SocialFeedTest.nextScreen;
import static com.dallevan.socialmedia.SocialFeedTest.show;
import static com.dallevan.socialmedia.SocialFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Searching posts, from the feed's search icon or from a post notification. */
@RunWith(RobolectricTestRunner.class)
public class SocialSearchTest {

    @Test
    public void searchFromTheFeedShowsEachHitOfTheLastQueryOnce() {
        Activity feed = SocialFeedTest.openFeed();
        AppHost.tap(feed.findViewById(R.id.img_search));
        // Under Robolectric the tap only queues the intent it starts. nextScreen takes that intent
        // off the feed, and AppHost.follow turns it into the search screen.
        Activity search = AppHost.follow(nextScreen(feed));
        RecyclerView results = search.findViewById(R.id.social_search_recycler);
        // Each keystroke asks the server, and so does the search key.
        search(search, "festival");
        // "festival" gives eight text changes plus the search key, and the comment above says each
        // asks the server. A count of 1 shows the answers replace one another rather than pile up.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Festival photos"), titles(results));

        search(search, "xylophone");
        // After "festival", a query with no hits must clear the earlier row. The adapter count
        // checks the data, and getChildCount checks the row views still attached.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(0, results.getChildCount());
    }

    @Test
    public void commentNotificationOpensThePostWithItsComments() {
        AppSession.loggedIn();
        // The extras copy a tapped comment-reply notification with the post's ids, which
        // MainActivity reads when it starts.
        Intent notification = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("live", "reply_comment_post").putExtra("video_id", "0").putExtra("post_id", "0").putExtra("asset_id", "3");
        Activity main = AppHost.follow(notification);
        // MainActivity goes straight on to another screen. nextScreen takes that queued intent so
        // the test can check where it leads.
        Intent next = nextScreen(main);
        assertEquals(SocialSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = AppHost.follow(next);
        RecyclerView results = search.findViewById(R.id.social_search_recycler);
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(texts(results).contains("Talk excerpt"));
        // The comment sheet is found by its fragment tag, so renaming the tag in the app breaks
        // this check.
        assertNotNull(((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("commentBottomSheet"));
        // A rotation recreates the screen and the sheet on it.
        search.recreate();
        // No assertion follows. The test passes as long as recreating with the sheet open, and
        // then settling, throws nothing.
        AppHost.settle();
    }

    /** Types the query a key at a time into the search field, then presses the keyboard's search key. */
    private static void search(Activity search, String query) {
        // SearchView keeps its text box under appcompat's search_src_text id, so the field is
        // found in two steps.
        EditText field = search.findViewById(R.id.search_view).findViewById(androidx.appcompat.R.id.search_src_text);
        AppHost.tap(field);
        // Clearing sends an empty-text change before the first letter, as deleting the old query
        // by hand would.
        field.setText("");
        // For "festival" this sets f, fe, fes and so on up to the whole word, with i running from
        // 1 to the length.
        for (int i = 1; i <= query.length(); i++) {
            field.setText(query.substring(0, i));
        }
        // IME_ACTION_SEARCH is the keyboard's search key. settle then lets the answers arrive
        // before the list is read.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
    }

    private static List<String> titles(RecyclerView results) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            // Every adapter position is read in order, so the comparison checks both the hits and
            // their order.
            out.add(((TextView) show(results, i).findViewById(R.id.feed_heading)).getText().toString());
        }
        return out;
    }
}
