package com.dallevan.socialmedia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.socialmedia.PhotoLevel2Activity;
import com.dallevan.socialmedia.view.fragment.PhotoLevel2Fragment;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

/** The social feed (posts, photos and albums, videos, audio), reactions, comments, replies and the feed caches. */
@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {

    @Test
    public void feedShowsEveryKindOfPostAndKeepsReactionsCommentsAndReplies() {
        Activity feed = openFeed();
        RecyclerView posts = feed.findViewById(R.id.feed_content);
        assertTrue(rowTexts(posts).containsAll(Arrays.asList("Thought for the day", "Festival photos", "Talk excerpt", "Short of the week", "Song of the week")));

        AppHost.tap(show(posts, 0).findViewById(R.id.like_button));
        assertEquals(feed.getString(R.string.you), text(show(posts, 0), R.id.like_number));
        // Scrolled off and back, the row is bound again and still shows the like just sent.
        show(posts, 4);
        show(posts, 2);
        assertTrue(texts(show(posts, 0)).contains(feed.getString(R.string.you)));
        // A long press moves to the next reaction: like, then love.
        longPress(show(posts, 1).findViewById(R.id.like_button));
        longPress(show(posts, 1).findViewById(R.id.like_button));

        AppHost.tap(show(posts, 0).findViewById(R.id.feed_comment));
        Dialog sheet = commentSheet(feed);
        EditText field = sheet.findViewById(R.id.send_comment);
        field.setText("Lovely words");
        send(field);
        RecyclerView comments = sheet.findViewById(R.id.feed_comments_recycler);
        until(() -> text(row(comments, 0), R.id.user_comment).equals("Lovely words"));
        assertEquals("Lovely words", text(row(comments, 0), R.id.user_comment));
        AppHost.tap(row(comments, 0).findViewById(R.id.comment_reply));
        field.setText("Thank you");
        send(field);
        until(() -> row(comments, 0).findViewById(R.id.view_reply).getVisibility() == View.VISIBLE);
        // A liked comment keeps its count when opening its replies binds the row again.
        AppHost.tap(row(comments, 0).findViewById(R.id.comment_like));
        AppHost.tap(row(comments, 0).findViewById(R.id.view_reply));
        until(() -> texts(row(comments, 0)).contains("Thank you"));
        assertTrue(texts(row(comments, 0)).contains("Thank you"));
        assertEquals(View.VISIBLE, row(comments, 0).findViewById(R.id.comment_like_count).getVisibility());
        assertEquals("1", text(row(comments, 0), R.id.comment_like_count));
        sheet.onBackPressed();

        // The server kept the reaction and the comment: a fresh first page shows them, and the cache holds it.
        chooseType(feed, 0, () -> text(show(feed.findViewById(R.id.feed_content), 0), R.id.comments_number).startsWith("1 "));
        posts = feed.findViewById(R.id.feed_content);
        assertEquals(feed.getString(R.string.you), text(show(posts, 0), R.id.like_number));
        assertTrue(text(show(posts, 0), R.id.comments_number).startsWith("1 "));
        assertEquals(feed.getString(R.string.Love), text(show(posts, 1), R.id.like_button));
        assertEquals(Integer.valueOf(1), Utils.loadPostData(feed).get(0).getComment());

        chooseType(feed, 1, () -> ((RecyclerView) feed.findViewById(R.id.image_cover_recycler)).getAdapter().getItemCount() > 0);
        RecyclerView covers = feed.findViewById(R.id.image_cover_recycler);
        RecyclerView photos = feed.findViewById(R.id.feed_image_recyclerView);
        assertTrue(rowTexts(covers).containsAll(Arrays.asList("Festival 2024", "Retreat")));
        assertEquals(5, photos.getAdapter().getItemCount());
        assertEquals(5, Utils.loadPhotoData(feed).size());
        assertEquals(2, Utils.loadAlbumData(feed).size());
        AppHost.tap(feed.findViewById(R.id.image_feed_seeAll));
        Activity allAlbums = AppHost.follow(nextScreen(feed));
        assertTrue(rowTexts(allAlbums.findViewById(R.id.see_all_album_recycler)).contains("Festival 2024"));
        AppHost.tap(show(covers, 0));
        Intent openAlbum = nextScreen(feed);
        // Left before its first page of photos arrives, the album screen closes without a crash.
        ActivityController<PhotoLevel2Activity> left = Robolectric.buildActivity(PhotoLevel2Activity.class, openAlbum).create().start();
        left.get().onBackPressed();
        left.stop().destroy();
        AppHost.settle();
        Activity album = AppHost.follow(openAlbum);
        assertEquals("Festival 2024", text(album.getWindow().getDecorView(), R.id.album_feed_tittle));
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.photo_level_1_recycler)).getAdapter().getItemCount());
        AppHost.tap(show(photos, 1).findViewById(R.id.imageView));
        Activity viewer = AppHost.follow(nextScreen(feed));
        assertEquals(PhotoLevel2Fragment.class, viewer.getClass());
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("2 of 5"));
        // Sad (long presses step like, love, haha, sad) comes back from the server as Sad: in the
        // album post's list (this photo is its row 2) and in the viewer opened from there.
        for (int i = 0; i < 4; i++) {
            longPress(viewer.findViewById(R.id.like_button));
        }
        // Paged away and back, the viewer still shows the new reaction.
        ViewPager2 pages = viewer.findViewById(R.id.viewPager);
        pages.setCurrentItem(2);
        pages.setCurrentItem(1);
        assertEquals(feed.getString(R.string.Sad), text(viewer.getWindow().getDecorView(), R.id.like_button));
        AppHost.back(viewer);
        chooseType(feed, 0, () -> rowTexts(feed.findViewById(R.id.feed_content)).contains("Festival photos"));
        AppHost.tap(postRow(feed, "Song of the week").findViewById(R.id.like_button));
        AppHost.tap(postRow(feed, "Festival photos").findViewById(R.id.solo_image));
        Activity post = AppHost.follow(nextScreen(feed));
        RecyclerView postPhotos = post.findViewById(R.id.photo_collection_recycler);
        until(() -> postPhotos.getAdapter() != null);
        assertEquals(feed.getString(R.string.Sad), text(show(postPhotos, 2), R.id.like_button));
        AppHost.tap(show(postPhotos, 2).findViewById(R.id.thumbnail));
        Activity photo = AppHost.follow(nextScreen(post));
        assertEquals(feed.getString(R.string.Sad), text(photo.getWindow().getDecorView(), R.id.like_button));

        chooseType(feed, 2, () -> rowTexts(feed.findViewById(R.id.video_feed_recycler)).contains("Talk excerpt"));
        assertTrue(rowTexts(feed.findViewById(R.id.video_feed_recycler)).containsAll(Arrays.asList("Talk excerpt", "Short of the week")));
        assertTrue(!Utils.loadVideoData(feed).isEmpty());

        chooseMore(feed, R.id.shareRl, () -> rowTexts(feed.findViewById(R.id.audio_feed_recycler)).contains("Song of the week"));
        assertTrue(rowTexts(feed.findViewById(R.id.audio_feed_recycler)).contains("Song of the week"));
        assertTrue(texts(feed.getWindow().getDecorView()).contains("Awakening Song"));
        // The song's post was liked above: the server's total counts the user, shown once as "You".
        assertEquals(feed.getString(R.string.you), text(show(feed.findViewById(R.id.audio_feed_recycler), 0), R.id.like_number));
        // Taken back, the like stays taken back when tapping play binds the row again.
        AppHost.tap(show(feed.findViewById(R.id.audio_feed_recycler), 0).findViewById(R.id.like_button));
        AppHost.tap(show(feed.findViewById(R.id.audio_feed_recycler), 0).findViewById(R.id.play_pause_audio));
        assertEquals(View.GONE, show(feed.findViewById(R.id.audio_feed_recycler), 0).findViewById(R.id.like_number).getVisibility());
        chooseMore(feed, R.id.addToPlaylistRl, () -> rowTexts(feed.findViewById(R.id.video_feed_recycler)).contains("One Minute of Peace"));
        assertTrue(rowTexts(feed.findViewById(R.id.video_feed_recycler)).containsAll(Arrays.asList("One Minute of Peace", "Short of the week")));
    }

    @Test
    public void emptyCommentIsRefusedAndOfflineFeedShowsCachedPosts() {
        Activity feed = openFeed();
        AppHost.tap(show(feed.findViewById(R.id.feed_content), 1).findViewById(R.id.feed_comment));
        Dialog sheet = commentSheet(feed);
        EditText field = sheet.findViewById(R.id.send_comment);
        field.setText("   ");
        send(field);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Comment cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) sheet.findViewById(R.id.feed_comments_recycler)).getAdapter().getItemCount());
        sheet.onBackPressed();

        ConnectivityManager connectivity = (ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        chooseType(feed, 0, () -> text(ShadowToast.getLatestToast().getView(), R.id.custom_toast_message).equals(feed.getString(R.string.check_internet)));
        assertEquals(feed.getString(R.string.check_internet), text(ShadowToast.getLatestToast().getView(), R.id.custom_toast_message));
        assertTrue(rowTexts(feed.findViewById(R.id.feed_content)).containsAll(Arrays.asList("Thought for the day", "Song of the week")));
    }

    /** Logs in, opens the social tab from the bottom bar and its news feed. */
    static Activity openFeed() {
        Activity main = openSocialTab();
        AppHost.tap(main.findViewById(R.id.news_feed_rl));
        return AppHost.follow(nextScreen(main));
    }

    /** Logs in and taps the bottom bar's social item. */
    public static Activity openSocialTab() {
        Activity main = AppSession.loggedIn();
        AppHost.tap(main.findViewById(R.id.navigation).findViewById(R.id.audio));
        return main;
    }

    /** The mixed feed's row of the post with this heading, scrolled into view. */
    private static View postRow(Activity feed, String heading) {
        RecyclerView posts = feed.findViewById(R.id.feed_content);
        for (int i = 0; ; i++) {
            if (text(show(posts, i), R.id.feed_heading).equals(heading)) {
                return row(posts, i);
            }
        }
    }

    private static void chooseType(Activity feed, int position, BooleanSupplier shown) {
        AppHost.tap(show(feed.findViewById(R.id.feed_type), position));
        until(shown);
    }

    private static void chooseMore(Activity feed, int option, BooleanSupplier shown) {
        chooseType(feed, 3, () -> true);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(option));
        until(shown);
    }

    private static Dialog commentSheet(Activity feed) {
        FragmentManager fragments = ((FragmentActivity) feed).getSupportFragmentManager();
        until(() -> ((DialogFragment) fragments.findFragmentByTag("commentBottomSheet")).getDialog() != null);
        return ((DialogFragment) fragments.findFragmentByTag("commentBottomSheet")).getDialog();
    }

    /** A finger held on the view until the long press fires, then lifted. */
    private static void longPress(View view) {
        AppHost.touch(view, view.getWidth() / 2f, view.getHeight() / 2f, ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50);
        AppHost.settle();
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
        AppHost.touch(field, field.getWidth() - 1, field.getHeight() / 2f, 0);
    }

    /** Scrolls the list to the row, as a swipe would, and returns it. */
    public static View show(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return row(list, position);
    }

    /** The texts of every row of the list, scrolled through as a user would. */
    public static List<String> rowTexts(View list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            out.addAll(texts(show(list, i)));
        }
        return out;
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
