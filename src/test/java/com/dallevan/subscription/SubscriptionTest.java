/*
 * Robolectric tests that take a logged-in user from My page to the plans screen and through its
 * purchase flows. The first test uses a default account priced in dollars: a refused coupon, a
 * paid plan taken to PayPalPaymentActivity, and a free plan that ends on the success screen. The
 * second uses an account with country code 91, priced in rupees, and takes a paid plan to
 * CheckOutActivity. Each flow taps a plan's subscribe button, picks an entry in the dialog that
 * opens, and uses started to find the wanted intent among those the plans screen queued. The
 * subscribed flag is checked both in the app's preferences and on the server through
 * MyPageSteps.call.
 */
package com.dallevan.subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.mypage.MyPageSteps;
import com.dallevan.payment.view.CheckOutActivity;
import com.dallevan.payment.view.PayPalPaymentActivity;
import com.dallevan.subscription.view.FreeSubscriptionSucessActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.testing.AppSession;
import com.dallevan.transactions.view.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.dallevan.login.UserSees;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static com.dallevan.mypage.MyPageSteps.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * My page → plans; a wrong coupon is refused, PayPal's checkout is reached and answers
     * unpaid, and the free plan subscribes; back from the success screen shows the transactions.
     */
    @Test
    public void plansCouponPaypalAndFreePlan() {
        Activity main = MyPageSteps.loggedInMain();
        MyPageSteps.tab(main, R.id.categories);
        Activity plans = MyPageSteps.open(main, R.id.my_subscription_rl);
        assertEquals(SubscriptionActivity.class, plans.getClass());
        RecyclerView list = plans.findViewById(R.id.package_list);
        // cards joins each card's name and amount with a space, so "Free $0" is the name Free and
        // the amount $0. Positions 0 to 3 are used by index further down.
        assertEquals(List.of("Free $0", "Monthly $199", "Yearly $1999", "Audio Monthly $99"), cards(list));

        ((EditText) plans.findViewById(R.id.coupon_et)).setText("NOPE");
        // The expected toast is the exact coupon error text, so any change to that wording fails
        // the test.
        AppHost.tap(plans.findViewById(R.id.apply_tv));
        AppHost.settle();
        assertEquals("The coupon is not valid.", UserSees.toast());
        // Read with default 0, the preference must stay 0: a refused coupon must not mark the user
        // subscribed.
        assertEquals(0, AppController.getIntegerPreferences("is_subscribed", 0));

        // a paid plan goes to PayPal, whose checkout the billing service answers unpaid
        AppHost.tap(item(list, 1).findViewById(R.id.subscribe_button));
        AppHost.settle();
        // In the latest dialog, preffered_method is the entry whose tap queues
        // PayPalPaymentActivity.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.preffered_method));
        // started skips other queued intents, so a permission request queued first does not hide
        // the PayPal screen.
        Activity paypal = AppHost.follow(started(plans, PayPalPaymentActivity.class));
        assertEquals(PayPalPaymentActivity.class, paypal.getClass());
        assertEquals("Payment not made: payments go through the billing service.", UserSees.toast());
        // The server's own subscription info is also asked. This covers the account on the server
        // as well as the app's cached flag.
        assertEquals(0, call(api().subscriptionInfo()).getUserDetails().getIsSubscribed());
        assertEquals(0, AppController.getIntegerPreferences("is_subscribed", 0));

        // Position 0 is the Free $0 card, whose dialog differs from the paid ones.
        AppHost.tap(item(list, 0).findViewById(R.id.subscribe_button));
        AppHost.settle();
        // The free plan's dialog must show free_subscription_hint before it is tapped as a user
        // would.
        View free = ShadowDialog.getLatestDialog().findViewById(R.id.free_subscription_hint);
        assertEquals(View.VISIBLE, free.getVisibility());
        AppHost.tap(free);
        AppHost.settle();
        // The success screen is queued by the plans screen, not by the dialog, which is why
        // started reads from plans.
        Activity success = AppHost.follow(started(plans, FreeSubscriptionSucessActivity.class));
        assertEquals(FreeSubscriptionSucessActivity.class, success.getClass());
        assertEquals("Free", ((TextView) success.findViewById(R.id.subscription_type_val)).getText().toString());
        // After the free plan, the local flag and the server flag both turn to 1, where each was 0
        // before.
        assertEquals(1, AppController.getIntegerPreferences("is_subscribed", 0));
        assertEquals(1, call(api().subscriptionInfo()).getUserDetails().getIsSubscribed());

        // Down then up makes a full back key press. The success screen answers by queuing
        // TransactionActivity, which is read from its intents.
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(TransactionActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * By region: an Indian account (country code 91, verified by OTP) sees the plans in
     * rupees, and a paid plan goes through the recurring choice to Razorpay's checkout, which the
     * billing service answers unpaid.
     */
    @Test
    public void subcontinentPlansGoToRazorpay() {
        // Logs in with the given 91 account and the shared password, instead of a fresh default
        // account.
        Activity main = MyPageSteps.loggedInMain(MyPageSteps.indianAccount(), AppSession.PASSWORD);
        MyPageSteps.tab(main, R.id.categories);
        Activity plans = MyPageSteps.open(main, R.id.my_subscription_rl);
        RecyclerView list = plans.findViewById(R.id.package_list);
        // The rupee sign comes from the app's Rs string, so the expected texts follow that
        // resource. The numbers are the same as in dollars.
        String rs = plans.getString(R.string.Rs);
        assertEquals(List.of("Free " + rs + "0", "Monthly " + rs + "199", "Yearly " + rs + "1999", "Audio Monthly " + rs + "99"), cards(list));

        // the free plan's chooser, left with the back key, leaves no progress bar turning
        AppHost.tap(item(list, 0).findViewById(R.id.subscribe_button));
        AppHost.settle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.free_subscription_hint).getVisibility());
        // onBackPressed cancels the chooser. Idling the main looper runs what the cancel posted,
        // and only then is the progress bar checked for GONE.
        chooser.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, plans.findViewById(R.id.subscription_progress).getVisibility());

        AppHost.tap(item(list, 1).findViewById(R.id.subscribe_button));
        AppHost.settle();
        // card_text is the chooser entry that leads on to CheckOutActivity for this account.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.card_text));
        // started by hand: AppHost.follow would go on into what the screen starts after the refusal
        Activity checkout = Robolectric.buildActivity(CheckOutActivity.class, started(plans, CheckOutActivity.class)).setup().get();
        AppHost.settle();
        // The refusal shows as a custom toast, so it is matched by its text inside the
        // custom_toast_message view.
        assertTrue(ShadowToast.showedCustomToast("Payment not made: payments go through the billing service.", R.id.custom_toast_message));
        // isFinishing true means the checkout closed itself after the refusal.
        assertTrue(checkout.isFinishing());
        assertEquals(0, call(api().subscriptionInfo()).getUserDetails().getIsSubscribed());
    }

    /** The next activity the screen started of the type, passing over others (such as permission requests). */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes each intent it returns. The loop therefore uses up every
        // queued intent up to and including the match, and a second call for the same type needs a
        // newer start.
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            // Intents with no component are passed over rather than compared.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        // Once the queue is empty the next call gives null and the loop ends, so the test fails
        // naming the screen that never started.
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static List<String> cards(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = item(list, i);
            // The name and the amount are joined with one space, giving strings such as "Monthly
            // $199".
            out.add(((TextView) card.findViewById(R.id.membership)).getText() + " " + ((TextView) card.findViewById(R.id.amount)).getText());
        }
        return out;
    }
}
