package com.alsavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.testing.AppSession;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the video tests: the logged-in home with its rows, and clicks on what a user sees. */
public final class VideoScreens {

    private VideoScreens() {
    }

    /** A fresh account logged in on MainActivity, its home rows loaded. */
    public static Activity home() {
        Activity main = AppSession.loggedIn();
        AppHost.settle();
        return main;
    }

    /** On the plan screen that a gate opened: applies coupon WELCOME30 (the stand-in's Monthly plan) and leaves it. */
    public static void subscribeWithCoupon(Activity plans) {
        ((EditText) plans.findViewById(R.id.coupon_et)).setText("WELCOME30");
        AppHost.tap(plans.findViewById(R.id.apply_tv));
        AppHost.settle();
        if (AppController.getIntegerPreferences("is_subscribed", 0) != 1) {
            throw new AssertionError("the coupon did not subscribe: " + AppHost.describe(plans));
        }
        plans.finish();
    }

    /** Lets the main thread run until the condition holds (background work such as downloads), at most 20 s. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T first(View view, Class<T> type) {
        return type.cast(AppHost.find(view, type::isInstance));
    }

    /** Taps the nearest clickable parent (or itself, or its list row) of the first visible text equal to text that has one. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The same in a dialog's window. */
    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        for (View view : find(root, text, new ArrayList<>())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable() || v.getParent() instanceof AdapterView) {
                    AppHost.tap(v);
                    return;
                }
            }
        }
        throw new AssertionError("nothing clickable says \"" + text + "\" in " + texts(root));
    }

    /**
     * Taps the view targetId in the first list tile that shows text (tiles take taps on a layer beside the
     * text); the lists on screen are swiped through, rows and the lists inside them, until one shows it.
     */
    public static void clickTile(Activity activity, String text, int targetId) {
        View root = activity.getWindow().getDecorView();
        View target = tile(root, text, targetId);
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            target = target != null ? target : seek(root, list, text, targetId);
        }
        if (target == null) {
            throw new AssertionError("no tile shows \"" + text + "\" in " + AppHost.describe(activity));
        }
        AppHost.tap(target);
    }

    private static View tile(View root, String text, int targetId) {
        for (View view : find(root, text, new ArrayList<>())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getParent() instanceof RecyclerView && v.findViewById(targetId) != null) {
                    return v.findViewById(targetId);
                }
            }
        }
        return null;
    }

    /** Scrolls the list to each of its rows in turn (and through the lists in that row) until a tile shows text. */
    private static View seek(View root, RecyclerView list, String text, int targetId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = tile(root, text, targetId);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            for (RecyclerView inner : row == null ? new ArrayList<RecyclerView>() : lists(row.itemView, new ArrayList<>())) {
                found = found != null ? found : seek(root, inner, text, targetId);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
            return found;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The playlist player's list, shown by its playlist button, and a tap on its item at position. */
    public static RecyclerView pickFromPlaylist(Activity player, int position) {
        AppHost.tap(player.findViewById(R.id.playlist_sel));
        RecyclerView list = player.findViewById(R.id.playlist_recycler);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(list.findViewHolderForAdapterPosition(position).itemView);
        AppHost.settle();
        return list;
    }

    /** Follows the activity that the screen starts on the tap (what it started before is dropped). */
    public static Activity open(Activity activity, Runnable tap) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // started before the tap
        }
        tap.run();
        AppHost.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the tap started nothing on " + AppHost.describe(activity));
        }
        return AppHost.follow(next);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View v : find(view, null, new ArrayList<>())) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static List<View> find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && (text == null || text.contentEquals(((TextView) view).getText()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
        return found;
    }
}
