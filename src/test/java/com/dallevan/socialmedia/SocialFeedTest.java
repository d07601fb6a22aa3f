package com.dallevan.socialmedia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.socialmedia.view.fragment.PhotoLevel2Fragment;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: the social feed (posts, photos and albums, videos, audio), reactions, comments, replies and the feed caches. */
@RunWith(RobolectricTestRunner.class)
// The generated layouts stack every view; a tall screen lets the lists lay out their rows.
@Config(qualifiers = "w400dp-h6000dp")
public class SocialFeedTest {

    @Test
    public void feedShowsEveryKindOfPostAndKeepsReactionsCommentsAndReplies() {
        Activity feed = openFeed();
        RecyclerView posts = feed.findViewById(R.id.feed_content);
        assertTrue(texts(posts).containsAll(Arrays.asList("Thought for the day", "Festival photos", "Talk excerpt", "Short of the week", "Song of the week")));

        View post = row(posts, 0);
        post.findViewById(R.id.like_button).performClick();
        assertEquals(feed.getString(R.string.you), text(post, R.id.like_number));
        // A long press moves to the next reaction: like, then love.
        View festival = row(posts, 1).findViewById(R.id.like_button);
        festival.performLongClick();
        AppHost.settle();
        festival.performLongClick();
        AppHost.settle();

        post.findViewById(R.id.feed_comment).performClick();
        Dialog sheet = commentSheet(feed);
        EditText field = sheet.findViewById(R.id.send_comment);
        field.setText("Lovely words");
        send(field);
        RecyclerView comments = sheet.findViewById(R.id.feed_comments_recycler);
        until(() -> text(row(comments, 0), R.id.user_comment).equals("Lovely words"));
        assertEquals("Lovely words", text(row(comments, 0), R.id.user_comment));
        row(comments, 0).findViewById(R.id.comment_reply).performClick();
        field.setText("Thank you");
        send(field);
        until(() -> row(comments, 0).findViewById(R.id.view_reply).getVisibility() == View.VISIBLE);
        row(comments, 0).findViewById(R.id.view_reply).performClick();
        until(() -> texts(row(comments, 0)).contains("Thank you"));
        assertTrue(texts(row(comments, 0)).contains("Thank you"));
        sheet.dismiss();

        // The server kept the reaction and the comment: a fresh first page shows them, and the cache holds it.
        chooseType(feed, 0, () -> text(row(feed.findViewById(R.id.feed_content), 0), R.id.comments_number).startsWith("1 "));
        post = row(feed.findViewById(R.id.feed_content), 0);
        assertEquals(feed.getString(R.string.you), text(post, R.id.like_number));
        assertEquals(feed.getString(R.string.Love), text(row(feed.findViewById(R.id.feed_content), 1), R.id.like_button));
        assertTrue(text(post, R.id.comments_number).startsWith("1 "));
        assertEquals(Integer.valueOf(1), Utils.loadPostData(feed).get(0).getComment());

        chooseType(feed, 1, () -> ((RecyclerView) feed.findViewById(R.id.image_cover_recycler)).getAdapter().getItemCount() > 0);
        RecyclerView covers = feed.findViewById(R.id.image_cover_recycler);
        RecyclerView photos = feed.findViewById(R.id.feed_image_recyclerView);
        assertEquals(2, covers.getAdapter().getItemCount());
        assertEquals(5, photos.getAdapter().getItemCount());
        assertEquals(5, Utils.loadPhotoData(feed).size());
        assertEquals(2, Utils.loadAlbumData(feed).size());
        feed.findViewById(R.id.image_feed_seeAll).performClick();
        Activity allAlbums = AppHost.follow(nextScreen(feed));
        assertTrue(texts(allAlbums.findViewById(R.id.see_all_album_recycler)).contains("Festival 2024"));
        row(covers, 0).performClick();
        Activity album = AppHost.follow(nextScreen(feed));
        assertEquals("Festival 2024", text(album.getWindow().getDecorView(), R.id.album_feed_tittle));
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.photo_level_1_recycler)).getAdapter().getItemCount());
        row(photos, 1).findViewById(R.id.imageView).performClick();
        Activity viewer = AppHost.follow(nextScreen(feed));
        assertEquals(PhotoLevel2Fragment.class, viewer.getClass());
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("2 of 5"));

        chooseType(feed, 2, () -> texts(feed.findViewById(R.id.video_feed_recycler)).contains("Talk excerpt"));
        assertTrue(texts(feed.findViewById(R.id.video_feed_recycler)).containsAll(Arrays.asList("Talk excerpt", "Short of the week")));
        assertTrue(!Utils.loadVideoData(feed).isEmpty());

        chooseMore(feed, R.id.shareRl, () -> texts(feed.findViewById(R.id.audio_feed_recycler)).contains("Song of the week"));
        assertTrue(texts(feed.findViewById(R.id.audio_feed_recycler)).contains("Song of the week"));
        assertTrue(texts(feed.getWindow().getDecorView()).contains("Awakening Song"));
        chooseMore(feed, R.id.addToPlaylistRl, () -> texts(feed.getWindow().getDecorView()).contains("One Minute of Peace"));
        assertTrue(texts(feed.findViewById(R.id.video_feed_recycler)).contains("Short of the week"));
        assertTrue(texts(feed.getWindow().getDecorView()).contains("One Minute of Peace"));
    }

    @Test
    public void emptyCommentIsRefusedAndOfflineFeedShowsCachedPosts() {
        Activity feed = openFeed();
        row(feed.findViewById(R.id.feed_content), 1).findViewById(R.id.feed_comment).performClick();
        Dialog sheet = commentSheet(feed);
        EditText field = sheet.findViewById(R.id.send_comment);
        field.setText("   ");
        send(field);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Comment cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) sheet.findViewById(R.id.feed_comments_recycler)).getAdapter().getItemCount());
        sheet.dismiss();

        ConnectivityManager connectivity = (ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        chooseType(feed, 0, () -> text(ShadowToast.getLatestToast().getView(), R.id.custom_toast_message).equals(feed.getString(R.string.check_internet)));
        assertEquals(feed.getString(R.string.check_internet), text(ShadowToast.getLatestToast().getView(), R.id.custom_toast_message));
        assertTrue(texts(feed.findViewById(R.id.feed_content)).containsAll(Arrays.asList("Thought for the day", "Song of the week")));
    }

    /** Logs in, opens the social tab and its news feed. */
    static Activity openFeed() {
        Activity main = AppSession.loggedIn();
        // The bottom menu has no "audio" item; setTabs is what its listener would call.
        ((MainActivity) main).setTabs(R.id.audio);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.news_feed_rl).performClick();
        return AppHost.follow(nextScreen(main));
    }

    private static void chooseType(Activity feed, int position, BooleanSupplier shown) {
        row(feed.findViewById(R.id.feed_type), position).performClick();
        until(shown);
    }

    private static void chooseMore(Activity feed, int option, BooleanSupplier shown) {
        chooseType(feed, 3, () -> true);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        until(shown);
    }

    private static Dialog commentSheet(Activity feed) {
        FragmentManager fragments = ((FragmentActivity) feed).getSupportFragmentManager();
        until(() -> ((DialogFragment) fragments.findFragmentByTag("commentBottomSheet")).getDialog() != null);
        return ((DialogFragment) fragments.findFragmentByTag("commentBottomSheet")).getDialog();
    }

    /** The next screen of the app that the activity started (the system's permission request is passed over). */
    public static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Lets the main thread run what the network threads hand it until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // A row or view not laid out yet.
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A tap on the send icon at the end of the comment field. */
    private static void send(EditText field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getRight() - 1, 1, 0));
    }

    static View row(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
