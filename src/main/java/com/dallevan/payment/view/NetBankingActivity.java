/*
 * Shows a net banking confirmation screen for a plan. It reads the amount, billing period and
 * fromDetail flag from intent extras, lets the user pick a bank, and on confirm switches to the
 * success panel. onSubmit makes no payment request; it either returns a success result to the
 * caller or restarts MainActivity after a delay. onActivityResult relays the results of screens it
 * started back to its own caller.
 */
package com.dallevan.payment.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.views.TypefaceButton;

public class NetBankingActivity extends AppCompatActivity {

    TextView toolbarTitle, amountTv, bankName, typeTv;

    ImageView backIv;

    RelativeLayout rlSelectBank;

    LinearLayout subscribeDetail;
    View noInternet;
    LinearLayout cardLayout;

    private String amount, type;
    private boolean fromDetail;

    RelativeLayout showBank, successSubscribe;

    TypefaceButton confirmPayment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netbanking);
        ButterKnife.bind(this);
        bindView();
        subscribeDetail = findViewById(R.id.subscribe_detail);

        Intent intent = getIntent();

        fromDetail = intent.getBooleanExtra("fromDetail", false);
        amount = intent.getStringExtra("amount");
        type = intent.getStringExtra("type");

        // The amount row is filled only when the layout has an amount view. With extras 499 and
        // month, it shows the Rs string followed by 499, then /month.
        if (amountTv != null) {
            amountTv.setText(getApplicationContext().getString(R.string.Rs) + amount);
            typeTv.setText("/" + type);
        }
        toolbarTitle.setText(R.string.net_banking);

        backIv.setOnClickListener(v -> onBackPress());
        confirmPayment.setOnClickListener(v -> onSubmit());


        // Tapping the bank row passes the row and the bank name view to Utils.showDropDownBanks.
        rlSelectBank.setOnClickListener(v -> onShowBanks());
    }

    private void bindView() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        backIv = findViewById(R.id.title_bar_back);
        subscribeDetail = findViewById(R.id.subscribe_detail);
        rlSelectBank = findViewById(R.id.select_bank);
        amountTv = findViewById(R.id.amount);
        typeTv = findViewById(R.id.type);
        noInternet = findViewById(R.id.no_internet_view);
        bankName = findViewById(R.id.bank);
        successSubscribe = findViewById(R.id.success_subscription);
        cardLayout = findViewById(R.id.ll_cardList);
        confirmPayment = findViewById(R.id.confirm_payment);
    }


    void onBackPress() {
        onBackPressed();
    }

    void onSubmit() {
        // The success panel replaces the card list at once. With fromDetail, the caller gets
        // RESULT_OK and is_pay_success set to true immediately; otherwise MainActivity restarts in
        // a cleared task after 5000 ms.
        successSubscribe.setVisibility(View.VISIBLE);
        cardLayout.setVisibility(View.GONE);
        if (fromDetail) {
            Logger.showShortMessage(getApplicationContext(), getString(R.string.successful_transaction));
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.is_pay_success), true);
            intent.putExtra("fromDetail", fromDetail);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            new Handler().postDelayed(() -> {
                Intent i = new Intent(NetBankingActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                Logger.showShortMessage(getApplicationContext(), getString(R.string.successful_transaction));
                finish();
            }, 5000);
        }
    }

    void onShowBanks() {
        Utils.showDropDownBanks(this, rlSelectBank, bankName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 987, only RESULT_OK with is_pay_success set to true is forwarded: the flag
        // and fromDetail are copied into this screen's result before it goes back. Any other
        // outcome keeps the screen open.
        if (requestCode == 987) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getBooleanExtra(getString(R.string.is_pay_success), false)) {
                    Intent intent = new Intent();
                    boolean isSuccess = data.getBooleanExtra(getString(R.string.is_pay_success), false);
                    intent.putExtra(getString(R.string.is_pay_success), isSuccess);
                    intent.putExtra("fromDetail", fromDetail);
                    setResult(RESULT_OK, intent);
                    onBackPress();
                }
            }
        } else if (requestCode == 222) {
            // For request 222, result code 121 is passed on only while the stored is_subscribed
            // preference equals 1. Code 121 without it does nothing, and any other code goes back.
            if (resultCode == 121) {
                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                    setResult(121);
                    finish();
                }
            } else onBackPress();
        }
    }


}
