// Robolectric host (the device here): starts the app the way its users start it, from the
// manifest's launcher activity with the launcher intent, and shows what the screen it reaches holds.
// Run: mvn -q test-compile exec:java  (see README.md)
package host;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apistandin.ApiServer;
import host.facebook.FacebookLoginPage;
import host.gms.GoogleSignInStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {

    /** The service instances running in this app (by class name) and the last start id handed out. */
    private static final Map<String, Service> RUNNING = new HashMap<>();
    private static int startId;
    /** The activities started here, each with its controller, until Android destroys them. */
    private static final Map<Activity, ActivityController<? extends Activity>> STARTED = new HashMap<>();

    private AppHost() {
    }

    /** Notes a running service (as the host's bound MusicService), so started intents for its class reach it. */
    public static void running(Service service) {
        RUNNING.put(service.getClass().getName(), service);
    }

    /**
     * Hands an intent that started a service (shadowOf(context).getNextStartedService(): Robolectric only
     * records it) to the running instance's onStartCommand, as Android does; false if none of its class runs.
     */
    public static boolean deliver(Intent intent) {
        Service service = intent.getComponent() == null ? null : RUNNING.get(intent.getComponent().getClassName());
        if (service == null) {
            return false;
        }
        service.onStartCommand(intent, 0, ++startId);
        return true;
    }

    /** Starts the launcher activity and follows the screens it starts; returns the one it stays on. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return follow(intent);
    }

    /**
     * Starts the activity that the intent names, then each activity that the current one starts. Play
     * services' sign-in screen and Facebook's log-in page, when the app opens them, answer at once
     * (host.gms.GoogleSignInStandIn, host.facebook.FacebookLoginPage).
     */
    public static Activity follow(Intent intent) {
        return follow(null, intent);
    }

    /** As follow(intent), for an activity that the caller started for a result: it knows its caller, as on Android. */
    public static Activity follow(Activity caller, Intent intent) {
        Activity activity = null;
        while (intent != null) {
            activity = start(intent, caller);
            caller = null;
            settle();
            if (GoogleSignInStandIn.answer(activity) || FacebookLoginPage.answer(activity)) {
                settle();
            }
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            if (intent != null && intent.getComponent() == null) {
                intent = null; // a chooser or a system screen, not one of the app's
            }
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent, Activity caller) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (caller != null) {
                shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
            }
            STARTED.put(controller.get(), controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the main thread run what the network threads hand it, until the API stand-in has been
     * quiet for half a second and no call of the app's is running (at most ten seconds).
     */
    public static void settle() {
        long start = System.nanoTime();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.nanoTime() - start < 10_000_000_000L
                && (System.nanoTime() - start < 500_000_000L || !ApiServer.quietFor(500_000_000L) || callsRunning()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OkHttp names its thread after the call it runs ("OkHttp http://..."), until the call's callback is handed on. */
    private static boolean callsRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the view as a user's finger does: its scrolling parents first bring it into the window (as
     * a swipe would); a view that is not shown, has no size or lies outside the laid-out screen is
     * refused. Then it is clicked and the main thread runs what the click posted.
     */
    public static void tap(View view) {
        reach(view);
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            // A row of a list (a menu's, a spinner's): the list takes the tap, as AbsListView's touch handling does.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger put down on the view at (x, y) of it, held for holdMillis and lifted there, sent through
     * its window as the screen sends it (for what listens to touches: an icon drawn in a field, a seek
     * bar, a long press). Refused as tap() refuses.
     */
    public static void touch(View view, float x, float y, long holdMillis) {
        reach(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger put down on the view at (x, y) of it, drawn by (dx, dy) in a tenth of a second and lifted (a swipe),
     * then a second for what it set moving. Refused as tap() refuses.
     */
    public static void swipe(View view, float x, float y, float dx, float dy) {
        reach(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x + dx * i / 10, at[1] + y + dy * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The back key: the screen handles it and, when it finishes, Android pauses, stops and destroys it. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        settle();
        if (activity.isFinishing()) {
            STARTED.remove(activity).pause().stop().destroy();
        }
    }

    /**
     * The back key on a screen that covered another: when it finishes, Android brings the one beneath
     * back. Here that one stayed resumed while covered, so it is paused and stopped first, as Android
     * did when it was covered, then restarted and resumed.
     */
    public static void back(Activity activity, Activity beneath) {
        back(activity);
        if (activity.isFinishing()) {
            STARTED.get(beneath).pause().stop().restart().resume();
            settle();
        }
    }

    /**
     * Taps an entry of the list popup the app showed last (a menu, a spinner's drop-down), its list
     * swiped to the entry first.
     */
    public static void tapPopupEntry(int position) {
        ListView list = (ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class::isInstance);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** The first view of the tree (the view itself, then its children in order) that the test holds for; null if none. */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Brings the view into the window as a swipe would, and refuses one a user can't reach. */
    private static void reach(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown)) {
            throw new AssertionError("a user can't tap " + name(view) + ": shown=" + view.isShown()
                    + " size=" + view.getWidth() + "x" + view.getHeight() + " on screen=" + shown);
        }
    }

    /**
     * Lets half a second of frames pass, drawing the window at each as the display does: Robolectric
     * draws none, and an animation that advances while drawing (a drawer sliding in) waits on them.
     */
    public static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            decor.draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static String name(View view) {
        return resourceId(view) ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    /** A view id from the resources (not View.NO_ID nor one that View.generateViewId gave). */
    private static boolean resourceId(View view) {
        return view.getId() != View.NO_ID && (view.getId() >>> 24) != 0;
    }

    /** The activity's name, its visible texts and the sizes of its visible lists. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        List<String> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, lists);
        return "screen: " + activity.getClass().getName() + "\ntexts: " + texts + "\nlists: " + lists;
    }

    private static void collect(View view, List<String> texts, List<String> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            String id = resourceId(view) ? view.getResources().getResourceEntryName(view.getId()) : "list";
            lists.add(id + "=" + ((RecyclerView) view).getAdapter().getItemCount());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, lists);
            }
        }
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric runs the app inside a JUnit runner; this is the one launch that main() runs. */
    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            System.out.println(describe(launch()));
        }
    }
}
