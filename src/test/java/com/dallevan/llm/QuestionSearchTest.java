package com.dallevan.llm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.testing.AppSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class QuestionSearchTest {

    @Test
    public void ask() {
        Activity main = AppSession.loggedIn();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle();
        ((com.dallevan.navigationdrawer.view.MainActivity) main).setTabs(R.id.audio);
        AppHost.settle();
        Intent i;
        while ((i = shadowOf(main).getNextStartedActivity()) != null) System.out.println("XX pending " + i);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) System.out.println("XX frag " + f + " hidden=" + f.isHidden() + " resumed=" + f.isResumed());
        System.out.println("XX llm " + main.findViewById(R.id.llm) + " " + main.findViewById(R.id.llm).hasOnClickListeners());
        main.findViewById(R.id.llm).performClick();
        Activity llm = AppHost.follow(shadowOf(main).getNextStartedActivity());
        System.out.println("XX " + AppHost.describe(llm));
        EditText field = llm.findViewById(R.id.searchEditText);
        field.requestFocus();
        field.setText("What is");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppHost.settle();
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Dialog gate = ShadowDialog.getLatestDialog();
        System.out.println("XX gate " + ((TextView) gate.findViewById(R.id.message)).getText());
        gate.findViewById(R.id.btn_tv).performClick();
        Activity sub = AppHost.follow(shadowOf(llm).getNextStartedActivity());
        System.out.println("XX " + AppHost.describe(sub));
        ((EditText) sub.findViewById(R.id.coupon_et)).setText("WELCOME30");
        sub.findViewById(R.id.apply_tv).performClick();
        AppHost.settle();
        System.out.println("XX " + shadowOf(sub).getNextStartedActivity());
        field.setText("What is grace?");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppHost.settle();
        System.out.println("XX " + AppHost.describe(llm));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
        Activity result = AppHost.follow(shadowOf(llm).getNextStartedActivity());
        System.out.println("XX " + AppHost.describe(result));
    }
}
