package com.dallevan.llm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.llm.answer.view.SearchResultActivity;
import com.dallevan.model.Data;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.subscription.view.FreeSubscriptionSucessActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import host.AppHost;

import static com.dallevan.socialmedia.SocialFeedTest.nextScreen;
import static com.dallevan.socialmedia.SocialFeedTest.texts;
import static com.dallevan.socialmedia.SocialFeedTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30: Q&A search behind the subscription gate: suggestions, answers by media, answer likes, history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class QuestionSearchTest {

    @Test
    public void subscriberAsksFromASuggestionLikesTheAnswerAndFindsItInHistory() {
        Activity main = AppSession.loggedIn();
        Activity llm = openQuestions(main);
        assertTrue(texts(llm.findViewById(R.id.sample_recycler)).containsAll(Arrays.asList("What is devotion?", "How to chant?", "What is grace?")));

        // Unsubscribed: the gate offers the subscription screen, where the coupon subscribes.
        AutoCompleteTextView field = llm.findViewById(R.id.searchEditText);
        field.setText("What is grace?");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv).performClick();
        Activity subscription = AppHost.follow(nextScreen(llm));
        assertEquals(SubscriptionActivity.class, subscription.getClass());
        ((EditText) subscription.findViewById(R.id.coupon_et)).setText("WELCOME30");
        subscription.findViewById(R.id.apply_tv).performClick();
        until(() -> AppController.getIntegerPreferences("is_subscribed", 0) == 1);
        assertEquals(FreeSubscriptionSucessActivity.class.getName(), nextScreen(subscription).getComponent().getClassName());
        assertEquals(1, AppController.getIntegerPreferences("is_subscribed", 0));

        field.requestFocus();
        field.setText("grace");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        until(() -> field.getAdapter() != null);
        assertEquals(1, field.getAdapter().getCount());
        assertEquals("What is grace?", ((Data) field.getAdapter().getItem(0)).getQuestion());
        // What a tap on the drop-down's first row calls.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Activity answers = AppHost.follow(nextScreen(llm));
        assertEquals(SearchResultActivity.class, answers.getClass());
        RecyclerView results = answers.findViewById(R.id.recommend_recycler);
        assertTrue(texts(results).containsAll(Arrays.asList("Grace is the help of the divine.", "Meaning of Grace")));
        View answer = rowWithText(results, "Grace is the help of the divine.");
        answer.findViewById(R.id.like_button).performClick();
        assertEquals("1", ((TextView) answer.findViewById(R.id.like_number)).getText().toString());

        // A new visit lists the question in the history; it opens with the like the server kept.
        Activity again = openQuestions(main);
        RecyclerView history = again.findViewById(R.id.history_recycler_view);
        View record = rowWithText(history, "What is grace?");
        record.performClick();
        Activity fromHistory = AppHost.follow(nextScreen(again));
        answer = rowWithText(fromHistory.findViewById(R.id.recommend_recycler), "Grace is the help of the divine.");
        assertEquals("1", ((TextView) answer.findViewById(R.id.like_number)).getText().toString());
    }

    @Test
    public void shortQueriesAreNotSentAndTheGateStopsUnsubscribedUsers() {
        Activity llm = openQuestions(AppSession.loggedIn());
        AutoCompleteTextView field = llm.findViewById(R.id.searchEditText);
        Dialog before = ShadowDialog.getLatestDialog();
        field.setText("ab");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertSame(before, ShadowDialog.getLatestDialog());

        // A sample question is gated too, and cancelling starts nothing.
        rowWithText(llm.findViewById(R.id.sample_recycler), "How to chant?").performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(llm.getString(R.string.sub_dialog_tx), ((TextView) gate.findViewById(R.id.message)).getText().toString());
        gate.findViewById(R.id.cancel).performClick();
        assertTrue(!gate.isShowing());
        field.setText("What is devotion?");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowDialog.getLatestDialog() != gate && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(llm).getNextStartedActivity()) != null) {
            // Only the system's permission request may have been started, no screen of the app.
            assertNull(started.getComponent());
        }
    }

    private static Activity openQuestions(Activity main) {
        ((MainActivity) main).setTabs(R.id.audio);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.llm).performClick();
        return AppHost.follow(nextScreen(main));
    }

    private static View rowWithText(View list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
