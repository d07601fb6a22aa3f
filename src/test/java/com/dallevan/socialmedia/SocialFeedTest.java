package com.dallevan.socialmedia;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SocialFeedTest {

    @Test
    public void feed() {
        Activity main = AppSession.loggedIn();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle();
        ((MainActivity) main).setTabs(R.id.audio);
        AppHost.settle();
        main.findViewById(R.id.news_feed_rl).performClick();
        Activity feed = AppHost.follow(shadowOf(main).getNextStartedActivity());
        RecyclerView posts = feed.findViewById(R.id.feed_content);
        RecyclerView.ViewHolder first = posts.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.like_button).performClick();
        AppHost.settle();
        first.itemView.findViewById(R.id.feed_comment).performClick();
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) feed).getSupportFragmentManager().findFragmentByTag("commentBottomSheet");
        EditText field = sheet.getDialog().findViewById(R.id.send_comment);
        field.setText("Lovely words");
        send(field);
        AppHost.settle();
        System.out.println("XX sheet " + describe(sheet.getDialog().getWindow().getDecorView()));
        RecyclerView list = sheet.getDialog().findViewById(R.id.feed_comments_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_reply).performClick();
        field.setText("Thank you");
        send(field);
        AppHost.settle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_reply).performClick();
        AppHost.settle();
        System.out.println("XX sheet " + describe(sheet.getDialog().getWindow().getDecorView()));
        sheet.dismiss();
        RecyclerView types = feed.findViewById(R.id.feed_type);
        for (int i : new int[]{2, 0, 1}) {
            types.findViewHolderForAdapterPosition(i).itemView.performClick();
            AppHost.settle();
            System.out.println("XX " + i + AppHost.describe(feed));
        }
        RecyclerView covers = feed.findViewById(R.id.image_cover_recycler);
        covers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity album = AppHost.follow(shadowOf(feed).getNextStartedActivity());
        System.out.println("XX album " + AppHost.describe(album));
        RecyclerView grid = feed.findViewById(R.id.feed_image_recyclerView);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        Activity photo = AppHost.follow(shadowOf(feed).getNextStartedActivity());
        System.out.println("XX photo " + AppHost.describe(photo));
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        android.app.Dialog more = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        more.findViewById(R.id.shareRl).performClick();
        AppHost.settle();
        System.out.println("XX audio " + AppHost.describe(feed));
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        more = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        more.findViewById(R.id.addToPlaylistRl).performClick();
        AppHost.settle();
        System.out.println("XX shorts " + AppHost.describe(feed));
    }

    private static void send(EditText field) {
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getRight() - 1, 1, 0);
        field.dispatchTouchEvent(up);
    }

    private static String describe(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out.toString();
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
