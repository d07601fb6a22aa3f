/*
 * Robolectric tests of notifications in two parts: the in-app list behind the bell, and pushes
 * delivered to FireBaseReceiver. The list test reads rows through row(), which scrolls and idles
 * the main looper. It taps one row, deletes another through its popup menu, clears the rest, and
 * checks that a fresh launch also sees an empty list. The push tests set the "notification"
 * preference, pass RemoteMessages to onMessageReceived and read the NotificationManager shadow.
 * opensVideo then fires the saved tap intent and follows MainActivity on to the detail page.
 */
package com.dallevan.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.FireBaseReceiver;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.mypage.MyPageSteps;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.testing.AppSession;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** The bell lists the stand-in's notifications; a tap opens and reads one, the menu deletes one, "clear" empties the list. */
    @Test
    public void listOpenReadDeleteClear() {
        Activity main = AppSession.loggedIn();
        shadowOf(main).clearNextStartedActivities();
        AppHost.tap(main.findViewById(R.id.notify));
        AppHost.settle();
        RecyclerView list = main.findViewById(R.id.notification_recycler);
        // A new account starts with three rows.
        assertEquals(3, list.getAdapter().getItemCount());

        View talk = row(list, 0);
        assertEquals("New talk", ((TextView) talk.findViewById(R.id.notification_title)).getText().toString());
        // pointTv marks a row as unread. After the tap opens the detail page and the list settles,
        // row 0 is drawn again with the mark INVISIBLE.
        assertEquals(View.VISIBLE, talk.findViewById(R.id.pointTv).getVisibility());
        AppHost.tap(talk);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // The notification's video id reaches the detail page as the int 1.
        assertEquals(1, detail.getIntExtra(main.getString(R.string.video_id), 0));
        AppHost.settle();
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.pointTv).getVisibility());

        // Row 1 is deleted through the first entry of its popup menu, leaving 3 - 1 = 2 rows.
        AppHost.tap(row(list, 1).findViewById(R.id.popup));
        AppHost.tapPopupEntry(0);
        AppHost.settle();
        assertEquals(2, list.getAdapter().getItemCount());

        AppHost.tap(main.findViewById(R.id.clear_button));
        AppHost.settle();
        // After clearing, the list is hidden and the empty message is read from the view of the
        // fragment held in main_fragment.
        assertEquals(View.GONE, list.getVisibility());
        View screen = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
        assertEquals(main.getString(R.string.no_notifications_available),
                ((TextView) screen.findViewById(R.id.empty_message)).getText().toString());

        // The server kept the clearing: a new session's bell shows the empty list.
        Activity again = AppHost.launch();
        AppHost.tap(again.findViewById(R.id.notify));
        AppHost.settle();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.notification_recycler)).getAdapter().getItemCount());
    }

    /** A push is shown only while notifications are on; tapping it opens the video through MainActivity. */
    @Test
    public void pushShownWhileNotificationsOnAndTapOpensVideo() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // setupService runs the service's creation lifecycle, so onMessageReceived can be called
        // on it directly.
        FireBaseReceiver receiver = Robolectric.setupService(FireBaseReceiver.class);

        // With the preference off, the push is dropped and nothing reaches the manager.
        AppController.storeBooleanPreferences("notification", false);
        receiver.onMessageReceived(push());
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        AppController.storeBooleanPreferences("notification", true);
        receiver.onMessageReceived(push());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Evening Chanting", shadowOf(shown).getContentTitle().toString());
        // Showing a push also raises the stored count from its default 0 to 1.
        assertEquals(1, AppController.getIntegerPreferences(app.getString(R.string.notification_count), 0));

        opensVideo(shown);
    }

    /** A push without a message type is shown as a video push; tapping it opens that video. */
    @Test
    public void pushWithoutTypeIsShownAndOpensVideo() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        FireBaseReceiver receiver = Robolectric.setupService(FireBaseReceiver.class);
        AppController.storeBooleanPreferences("notification", true);
        // Same data as push(), but without the message-type key.
        receiver.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("video_title", "Evening Chanting")
                .addData("video_id", "3")
                .addData("description", "Evening Chanting is out.")
                .build());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Evening Chanting", shadowOf(shown).getContentTitle().toString());

        opensVideo(shown);
    }

    /** Tapping the shown push, signed in, opens MainActivity, which opens video 3's detail page. */
    private static void opensVideo(Notification shown) {
        // Logs in before following the tap, so MainActivity runs for a signed-in user.
        AppSession.loggedIn();
        // getSavedIntent returns the intent stored in the PendingIntent; following it starts the
        // activity just as a tap on the notification would.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity main = AppHost.follow(tap);
        assertEquals(MainActivity.class, main.getClass());
        Intent detail = shadowOf(main).getNextStartedActivity();
        // Started intents without a component come before the detail screen and are skipped.
        while (detail != null && detail.getComponent() == null) {
            detail = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(DetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra(main.getString(R.string.video_id), 0));
    }

    private static RemoteMessage push() {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("video_title", "Evening Chanting")
                .addData(RuntimeEnvironment.getApplication().getString(R.string.notification_message_type), "video")
                .addData("video_id", "3")
                .addData("title", "New video")
                .addData("description", "Evening Chanting is out.")
                .build();
    }

    /**
     * Unlike MyPageSteps.item, this idles the main looper until it has no pending work rather than
     * for a fixed time, and it does not assert that a holder was found.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
