/*
 * Shows a confirmation screen after a plan is completed. It reads the plan name, transaction id,
 * creation time and a coupon flag from the launching Intent's extras. The coupon flag picks one of
 * two success messages. The creation time is reformatted for display, and the values are written
 * into three text views. Pressing back reopens TransactionActivity with a "subscription" flag and
 * clears any activities stacked above it.
 */
package com.dallevan.subscription.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.transactions.view.TransactionActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FreeSubscriptionSucessActivity extends AppCompatActivity {


    TextView text_success;

    /**
     * These hold the Intent extras. They stay null when the Intent carries no extras bundle.
     */
    private String Subscription_Type,Trasaction_Id,Transaction_Time;

    private TextView subscriptionType;
    private TextView trasactionId;
    private TextView transactionTime;
    /**
     * Defaults to false, so a launch without extras shows the free-plan message.
     */
    private boolean isApplyCoupon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these two calls have to stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_free_subscription_sucess);
        ButterKnife.bind(this);
        text_success= (TextView) findViewById(R.id.text_success);
        subscriptionType = (TextView)findViewById(R.id.subscription_type_val);
        trasactionId = (TextView) findViewById(R.id.trasaction_id_val);
        transactionTime = (TextView)findViewById(R.id.transaction_time_val);
        if (getIntent().getExtras() != null){
            // Each default is the key's own name. A missing "created_at" therefore yields the text
            // "created_at", which fails to parse and is shown unchanged.
            Subscription_Type = getIntent().getExtras().getString("plan_name","plan_name");
            Trasaction_Id = getIntent().getExtras().getString("transaction_id","transaction_id");
            Transaction_Time = getIntent().getExtras().getString("created_at","created_at");
            isApplyCoupon= getIntent().getExtras().getBoolean("apply_coupon",false);
        }

        // A true "apply_coupon" extra selects the general plan-completed text; otherwise the
        // free-plan text is used.
        if(isApplyCoupon)
            text_success.setText(getResources().getString(R.string.plan_completed_you_will_be_redirect_to_homepage));
        else
            text_success.setText(getResources().getString(R.string.free_plan_completed_you_will_be_redirect_to_homepage));

        String s= Transaction_Time;
        // The server time is expected as 24-hour "yyyy-MM-dd HH:mm:ss". It is re-rendered below as
        // a month abbreviation with a 12-hour clock, so hour 14 becomes "2" followed by the PM
        // marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // A null time skips parsing and leaves date null, so the fallback below shows null.
            if (s != null)
                date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            Logger.logError(e);
        }
        // No Locale is passed, so the month name and the AM/PM marker follow the device's default
        // locale.
        SimpleDateFormat format1 = new SimpleDateFormat("MMM dd yyyy h:mm a");
        // Fall back to the raw value when it could not be parsed
        String formattedDate = date != null ? format1.format(date) : s;

        subscriptionType.setText(Subscription_Type);
        trasactionId.setText(Trasaction_Id);
        transactionTime.setText(formattedDate);

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The explicit start and finish then make sure the
        // user lands on the transactions screen instead of the previous activity.
        super.onBackPressed();
        boolean isSubscription = true;
        Intent intent = new Intent(this, TransactionActivity.class);
        intent.putExtra("subscription", isSubscription);
        // If TransactionActivity is already in the task, the activities above it are finished
        // instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
