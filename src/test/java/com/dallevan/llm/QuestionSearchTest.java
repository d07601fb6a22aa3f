/*
 * Exercises the question-and-answer search screen opened from the social tab. The first test
 * subscribes through the gate with a coupon. It then asks a question with the network off, with an
 * empty field and online, and likes an answer. It sends follow-ups through the no-network,
 * unreachable-server and success paths. Finally it finds the question again in suggestions and in
 * the history drawer with its like kept. The second test checks that a two-letter query starts
 * nothing, and that sample questions and the send icon both show the gate to an unsubscribed user.
 */
package com.dallevan.llm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.llm.answer.view.SearchResultActivity;
import com.dallevan.login.UserSees;
import com.dallevan.socialmedia.SocialFeedTest;
import com.dallevan.subscription.view.FreeSubscriptionSucessActivity;
import com.dallevan.subscription.view.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;
import java.util.Arrays;

import apistandin.ApiServer;
import host.AppHost;

import static com.dallevan.socialmedia.SocialFeedTest.nextScreen;
import static com.dallevan.socialmedia.SocialFeedTest.rowTexts;
import static com.dallevan.socialmedia.SocialFeedTest.show;
import static com.dallevan.socialmedia.SocialFeedTest.texts;
import static com.dallevan.socialmedia.SocialFeedTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Q&A search behind the subscription gate: suggestions, answers by media, answer likes, history. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSearchTest {

    @Test
    public void subscriberAsksLikesTheAnswerAndFindsItAmongSuggestionsAndInHistory() {
        Activity main = SocialFeedTest.openSocialTab();
        Activity llm = openQuestions(main);
        // containsAll ignores order and extra rows, so the sample list only has to include these
        // three questions.
        assertTrue(rowTexts(llm.findViewById(R.id.sample_recycler)).containsAll(Arrays.asList("What is devotion?", "How to chant?", "What is grace?")));

        // Unsubscribed: the gate offers the subscription screen, where the coupon subscribes.
        AutoCompleteTextView field = llm.findViewById(R.id.searchEditText);
        field.setText("What is grace?");
        // The keyboard's search action shows the gate dialog to an unsubscribed account. Its
        // btn_tv button leads on to the subscription screen.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv));
        Activity subscription = AppHost.follow(nextScreen(llm));
        assertEquals(SubscriptionActivity.class, subscription.getClass());
        ((EditText) subscription.findViewById(R.id.coupon_et)).setText("WELCOME30");
        AppHost.tap(subscription.findViewById(R.id.apply_tv));
        // Applying the coupon completes asynchronously, so the test waits for the is_subscribed
        // preference to reach 1 before reading the next screen.
        until(() -> AppController.getIntegerPreferences("is_subscribed", 0) == 1);
        assertEquals(FreeSubscriptionSucessActivity.class.getName(), nextScreen(subscription).getComponent().getClassName());
        assertEquals(1, AppController.getIntegerPreferences("is_subscribed", 0));

        // Asked with no network, the question fails; with the network back, the next one is sent (below).
        ConnectivityManager connectivity = (ConnectivityManager) llm.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection. The saved info is put back right
        // after the failed ask.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        field.setText("What is grace?");
        pressSendIcon(field);
        // The failed ask is seen through the check_internet toast.
        assertEquals(llm.getString(R.string.check_internet), UserSees.toast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // The send icon on an empty field asks nothing, and the next question is still asked.
        field.setText("");
        // Drains the screens started so far, so the next check sees only what the tap on the empty
        // field started.
        noScreenStarted(llm);
        pressSendIcon(field);
        noScreenStarted(llm);
        field.setText("What is grace?");
        pressSendIcon(field);
        // Asked online with a subscription, the same question opens the result screen.
        Activity answers = AppHost.follow(nextScreen(llm));
        assertEquals(SearchResultActivity.class, answers.getClass());
        RecyclerView results = answers.findViewById(R.id.recommend_recycler);
        // show brings the first row into view. The answer text is expected there, and the related
        // video's title in some row.
        assertTrue(texts(show(results, 0)).contains("Grace is the help of the divine."));
        assertTrue(rowTexts(results).containsAll(Arrays.asList("Grace is the help of the divine.", "Meaning of Grace")));
        // The row is looked up again after the tap, since rebinding may give the answer a
        // different view.
        AppHost.tap(rowWithText(results, "Grace is the help of the divine.").findViewById(R.id.like_button));
        assertEquals("1", ((TextView) rowWithText(results, "Grace is the help of the divine.").findViewById(R.id.like_number)).getText().toString());

        // A follow-up asked with no network fails too, and with the stand-in down; then it is answered.
        EditText followUp = answers.findViewById(R.id.searchEditText);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        followUp.setText("How to chant?");
        pressSendIcon(followUp);
        assertEquals(View.VISIBLE, answers.findViewById(R.id.no_internet_view).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back but the API server flagged unreachable, the failure shows
        // error_message instead of no_internet_view.
        ApiServer.reachable = false;
        pressSendIcon(followUp);
        assertEquals(View.VISIBLE, answers.findViewById(R.id.error_message).getVisibility());
        // The static flag is reset before the third send so the follow-up gets answered and later
        // tests reach the server.
        ApiServer.reachable = true;
        pressSendIcon(followUp);
        assertTrue(rowTexts(results).contains("Chant with attention and love."));
        // The answer hides both failure panels: a finger on the first answer's like reaches it.
        assertEquals(View.GONE, answers.findViewById(R.id.no_internet_view).getVisibility());
        assertEquals(View.GONE, answers.findViewById(R.id.error_message).getVisibility());
        View like = show(results, 0).findViewById(R.id.like_button);
        // The like is sent as a touch at the button's centre. The count of 1 after it depends on
        // that touch reaching the button.
        AppHost.touch(like, like.getWidth() / 2f, like.getHeight() / 2f, 0);
        assertEquals("1", ((TextView) show(results, 0).findViewById(R.id.like_number)).getText().toString());

        // Typing part of it suggests the question; picking the suggestion shows the answer with the kept like.
        field.requestFocus();
        field.setText("grace");
        // Passes 600 ms of looper time so any delayed suggestion lookup runs, then waits for the
        // popup to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        until(() -> field.isPopupShowing());
        ListView suggestions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Of the questions asked, only "What is grace?" contains "grace", so the popup holds one
        // row.
        assertEquals(1, suggestions.getCount());
        assertEquals("What is grace?", ((TextView) suggestions.getChildAt(0)).getText().toString());
        AppHost.tap(suggestions.getChildAt(0));
        AppHost.settle();
        // The suggestion opens a new result screen from the first question screen. The like given
        // earlier must show there.
        Activity fromSuggestion = AppHost.follow(nextScreen(llm));
        View answer = rowWithText(fromSuggestion.findViewById(R.id.recommend_recycler), "Grace is the help of the divine.");
        assertEquals("1", ((TextView) answer.findViewById(R.id.like_number)).getText().toString());

        // A new visit lists the question in the history drawer; it opens with the like the server kept.
        Activity again = openQuestions(main);
        AppHost.tap(again.findViewById(R.id.open_history));
        // AppHost.frames is run after opening the drawer so its history list has rows to look up.
        AppHost.frames(again);
        AppHost.tap(rowWithText(again.findViewById(R.id.history_recycler_view), "What is grace?"));
        Activity fromHistory = AppHost.follow(nextScreen(again));
        assertEquals("What is grace?", ((TextView) fromHistory.findViewById(R.id.header_title)).getText().toString());
        answer = rowWithText(fromHistory.findViewById(R.id.recommend_recycler), "Grace is the help of the divine.");
        assertEquals("1", ((TextView) answer.findViewById(R.id.like_number)).getText().toString());
    }

    @Test
    public void shortQueriesAreNotSentAndTheGateStopsUnsubscribedUsers() {
        Activity llm = openQuestions(SocialFeedTest.openSocialTab());
        AutoCompleteTextView field = llm.findViewById(R.id.searchEditText);
        // The latest dialog is kept so that any new gate dialog would show up as a different
        // object.
        Dialog before = ShadowDialog.getLatestDialog();
        field.setText("ab");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After 600 ms of looper time no new dialog exists, so a two-character query is neither
        // sent nor gated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertSame(before, ShadowDialog.getLatestDialog());

        // A sample question is gated too, and cancelling starts nothing.
        AppHost.tap(rowWithText(llm.findViewById(R.id.sample_recycler), "How to chant?"));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(llm.getString(R.string.sub_dialog_tx), ((TextView) gate.findViewById(R.id.message)).getText().toString());
        AppHost.tap(gate.findViewById(R.id.cancel));
        // Cancel dismisses the gate. Whether any screen started is checked at the end of the test.
        assertTrue(!gate.isShowing());
        // So is the send icon.
        field.setText("What is devotion?");
        pressSendIcon(field);
        // The send icon shows a fresh gate dialog, different from the cancelled one and still
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() != gate && ShadowDialog.getLatestDialog().isShowing());
        noScreenStarted(llm);
    }

    /** Only the system's permission request may have been started, no screen of the app. */
    private static void noScreenStarted(Activity activity) {
        // Idles first so any start queued by the last tap is recorded before draining.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            // Each drained intent must lack a component. An intent naming a class means a screen
            // of the app was started.
            assertNull(started.getComponent());
        }
    }

    private static Activity openQuestions(Activity main) {
        AppHost.tap(main.findViewById(R.id.llm));
        // nextScreen gives the intent started by the tap, and AppHost.follow turns it into the
        // running activity.
        return AppHost.follow(nextScreen(main));
    }

    /** A tap on the send icon at the end of the question field. */
    private static void pressSendIcon(EditText field) {
        // One pixel inside the right edge lands on the end drawable, at the field's vertical
        // middle. Settling lets the send finish.
        AppHost.touch(field, field.getWidth() - 1, field.getHeight() / 2f, 0);
        AppHost.settle();
    }

    private static View rowWithText(View list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        // Each position is scrolled into view with show before its texts are read, so rows off
        // screen can be matched too.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = show(recycler, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // When no row shows the text, the test fails with that text in the message.
        throw new AssertionError("no row shows " + text);
    }
}
