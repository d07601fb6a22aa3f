/*
 * Robolectric tests of the transactions screen reached from My page. Each test first builds
 * history straight through api() and MyPageSteps.call, and only then opens the screen, so the list
 * it loads already holds those records. The first test makes a coupon subscription and a refused
 * yearly plan; the second makes a refused card-recurring Razorpay subscription. Rows are read by
 * adapter position with text.
 */
package com.dallevan.transactions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.model.PaymentData;
import com.dallevan.mypage.MyPageSteps;
import com.dallevan.testing.AppSession;
import com.dallevan.transactions.view.TransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static com.dallevan.mypage.MyPageSteps.item;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /**
     * My page → transactions lists the coupon subscription and a checkout left unpaid, newest
     * first, in dollars for an account outside India, shows until when the subscription runs, and
     * takes the subscribed state from the server.
     */
    @Test
    public void transactionsAndSubscriptionStatus() throws IOException {
        Activity main = MyPageSteps.loggedInMain();
        // WELCOME30 subscribes the account on the server, which gives the Monthly row and the end
        // date checked below.
        call(api().applyCouponAPI("WELCOME30"));
        Map<String, String> paypal = new HashMap<>();
        paypal.put("plan_slug", "yearly");
        // The refused paid plan still leaves an unpaid Yearly record, which is why the list
        // expects two rows.
        assertEquals(422, api().subscribePlan(paypal).execute().code());
        // The app's cached flag is still 0 although the server holds the coupon subscription.
        // Opening the screens below has to bring it to 1, as the last assertion checks.
        assertEquals(0, AppController.getIntegerPreferences("is_subscribed", 0));
        MyPageSteps.tab(main, R.id.categories);

        Activity transactions = MyPageSteps.open(main, R.id.my_transaction_rl);
        assertEquals(TransactionActivity.class, transactions.getClass());
        RecyclerView list = transactions.findViewById(R.id.transaction_recycler);
        // Newest first: the Yearly attempt made last is at position 0, and the coupon's Monthly is
        // at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Yearly", text(item(list, 0), R.id.plan_tv));
        assertEquals("unpaid", text(item(list, 0), R.id.response_tv));
        // Amounts read as the Dollar string, a space and the plan's price, since this account is
        // outside India.
        assertEquals(transactions.getString(R.string.Dollar) + " 1999", text(item(list, 0), R.id.amount_tv));
        assertEquals("Monthly", text(item(list, 1), R.id.plan_tv));
        assertEquals(transactions.getString(R.string.Dollar) + " 199", text(item(list, 1), R.id.amount_tv));

        TextView validity = transactions.findViewById(R.id.subscribe_end_tv);
        assertEquals(View.VISIBLE, validity.getVisibility());
        // The expected date comes from the server's answer, so the check depends on neither the
        // clock nor the plan's length.
        String end = call(api().getSubscriptionEndDate()).getResponse().getEndDate();
        // subscription_validity_ends_on is a format string that is filled with that date.
        assertEquals(transactions.getString(R.string.subscription_validity_ends_on, end), validity.getText().toString());
        assertEquals(1, AppController.getIntegerPreferences("is_subscribed", 0));
    }

    /** In India: a Razorpay attempt for a plan, as the checkout sends it, shows that plan in rupees. */
    @Test
    public void subcontinentRazorpayAttemptInRupees() throws IOException {
        Activity main = MyPageSteps.loggedInMain(MyPageSteps.indianAccount(), AppSession.PASSWORD);
        // Position 1 of the plan list is Monthly. Its Razorpay id, amount, type and duration are
        // sent as the checkout would send them.
        PaymentData monthly = call(api().getSubscriptionList(0)).getUserDetails().getAllSubscriptions().get(1);
        // The 422 refusal still records one attempt, hence the single row.
        assertEquals(422, api().createRazorPaySubscription(monthly.getRazorPayPlanId(), monthly.getAmount(), monthly.getType(),
                monthly.getDuration(), "card-recurring").execute().code());
        MyPageSteps.tab(main, R.id.categories);

        Activity transactions = MyPageSteps.open(main, R.id.my_transaction_rl);
        RecyclerView list = transactions.findViewById(R.id.transaction_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Monthly", text(item(list, 0), R.id.plan_tv));
        // Rs sign, a space, then 199: the 91 account sees the amount in rupees.
        assertEquals(transactions.getString(R.string.Rs) + " 199", text(item(list, 0), R.id.amount_tv));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
