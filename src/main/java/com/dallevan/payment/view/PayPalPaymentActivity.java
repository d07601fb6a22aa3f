/*
 * Builds a subscription request from the launching intent's extras and sends it through
 * SubscriptionPresenter while a spinner that cannot be cancelled is shown. On success, it opens
 * the returned PayPal link in PaymentWebViewActivity and waits for a result. The presenter calls
 * back through the ISubscriptionView methods, and only subscriptionSuccess acts on its response.
 * onActivityResult turns the web view's outcome into this screen's result and closes it. Two other
 * request codes re-read login state and either close, go back, or resend the request with credit
 * parameters.
 */
package com.dallevan.payment.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.subscription.presenter.SubscriptionPresenter;
import com.dallevan.subscription.view.ISubscriptionView;

import java.util.HashMap;

import retrofit2.Response;

/*
 * Requests a PayPal subscription link from the server and opens it in
 * PaymentWebViewActivity.
 */
public class PayPalPaymentActivity extends AppCompatActivity implements ISubscriptionView {

    SubscriptionPresenter subscriptionPresenter;
    private int subscriptionId = 0;
    private int packageId = 0;
    private int itemPosition;
    private String amount;
    private String payPalPlanId;
    private String planSlug;
    /**
     * Read from the paypal_recurring extra; when false the request carries mode recurring, when
     * true no mode is sent.
     */
    private boolean isOneTimePayment = false;
    private boolean isLogged;
    private boolean fromDetail = false;
    private ProgressDialog progressDialog;
    /**
     * Request code used to start PaymentWebViewActivity and matched again in onActivityResult.
     */
    private static final int OPEN_WEBVIEW = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        amount = intent.getStringExtra(getString(R.string.amount));
        subscriptionId = intent.getIntExtra(getString(R.string.subscription_plan_id), 0);
        packageId = intent.getIntExtra(getString(R.string.payment_method_id), 0);
        payPalPlanId = intent.getStringExtra("paypal_plan_id");
        // Falls back to -1 when the extra is absent, and is passed on to the presenter as the
        // position.
        itemPosition = intent.getIntExtra("item_position", -1);
        planSlug = intent.getStringExtra("plan_slug");
        fromDetail = intent.getBooleanExtra("fromDetail", false);
        isOneTimePayment = intent.getBooleanExtra("paypal_recurring", false);
        isLogged = AppController.getBooleanPreference("logged_in", false);
        subscriptionPresenter = new SubscriptionPresenter(this);

        HashMap<String, String> param = new HashMap<>();
        param.put("plan_slug", planSlug);
        param.put("paypal_plan_id", payPalPlanId);
        // The payment method id sent here is the fixed string 4, independent of packageId, which
        // travels as a separate argument.
        param.put("payment_method_id", "4");
        if (!isOneTimePayment) {
            param.put("mode", "recurring");
        }
        // The answer comes back asynchronously through subscriptionSuccess, which dismisses the
        // dialog created by the next line.
        subscriptionPresenter.putSubscriptionData(this, subscriptionId, packageId, itemPosition, param);
        showPaymentStatusLoadingProgress(getString(R.string.redirect_message));

    }

    @Override
    public void getResponseMessage(Response<UserResponse> response) {

    }

    /**
     * Opens the server's PayPal link in PaymentWebViewActivity. With a null body nothing opens and
     * the dialog stays shown. Any exception, such as missing user details, is logged and not
     * rethrown; the dialog is then dismissed and this screen closes.
     */
    @Override
    public void subscriptionSuccess(Response<UserResponse> response, int position) {
        try {
            if (response.body() != null) {
                String webViewUrlString = response.body().getUserDetails().getPaypalLink();
                Log.i("webviewurl", "" + webViewUrlString);
                Intent intent = new Intent(PayPalPaymentActivity.this, PaymentWebViewActivity.class);
                intent.putExtra("url", webViewUrlString);
                startActivityForResult(intent, OPEN_WEBVIEW);
                // If getUserDetails returns null, the call above throws, and the catch below
                // handles it instead of opening the web view.
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            Logger.logError(ex);
            progressDialog.dismiss();
            finish();
        }

    }

    @Override
    public void onAuthProfileSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onInternetFailure(String msg) {

    }

    @Override
    public void onApiFailure(String msg) {

    }

    @Override
    public void applyCouponSuccess(Response<UserResponse> response) {
        Logger.logInfo("onApplyCouponSuccess");
    }

    /**
     * One dialog instance is created lazily and reused, so later calls only change its message and
     * show it again.
     */
    private void showPaymentStatusLoadingProgress(String title) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(PayPalPaymentActivity.this, R.style.ProgressDialogStyle);
        }
        progressDialog.setMax(100);
        progressDialog.setMessage(title);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check which request we're responding to
        if (requestCode == OPEN_WEBVIEW) {
            // Without a MESSAGE extra the screen closes with no result set, so the caller receives
            // Android's default RESULT_CANCELED.
            if (data != null && data.getStringExtra("MESSAGE") != null) {
                String result = data.getStringExtra("MESSAGE");
                // The outcome is logged and reported to the caller, then this screen closes.
                showPaymentStatusLoadingProgress("Please Wait");
                // Make sure the request was successful
                if (resultCode == RESULT_OK) {
                    Logger.logInfo("Payment success : " + result);
                    Intent intent = new Intent();
                    intent.putExtra(getString(R.string.is_pay_success), true);
                    intent.putExtra("fromDetail", fromDetail);
                    // Only the RESULT_OK path sets a result, so a failed payment reaches the
                    // caller as the default cancelled result.
                    setResult(RESULT_OK, intent);
                } else {
                    Logger.logInfo("Payment failure : " + result);
                }
                progressDialog.dismiss();
                finish();
            } else {
                finish();
            }
        } else if (requestCode == 987) {
            // Only a RESULT_OK return whose data flags payment success leads anywhere: the screen
            // goes back through onBackPressed.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.getBooleanExtra(getString(R.string.is_pay_success), false)) {
                        Intent intent = new Intent();
                        boolean isPaySuccess = data.getBooleanExtra(getString(R.string.is_pay_success), false);
                        intent.putExtra(getString(R.string.is_pay_success), isPaySuccess);
                        intent.putExtra("fromDetail", fromDetail);
                        onBackPressed();


                    }
                }
            }
        } else if (requestCode == 222) {
            // Login state is read again because the activity that returned may have changed it.
            isLogged = AppController.getBooleanPreference("logged_in", false);
            if (resultCode == 121) {
                // A stored is_subscribed of 1 means nothing more is requested, and the screen
                // closes with result code 121.
                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1)
                {
                    setResult(121);
                    finish();
                } else {
                    // Otherwise the request is sent again as a credit payment, using the amount
                    // from the launching intent and an empty coupon. Result 121 is set, but the
                    // screen stays open until subscriptionSuccess responds.
                    HashMap<String, String> param = new HashMap<>();
                    param.put("type", "credit");
                    param.put("amount", amount);
                    param.put("coupon", "");
                    subscriptionPresenter.putSubscriptionData(this, subscriptionId, packageId, itemPosition, param);
                    showPaymentStatusLoadingProgress(getString(R.string.redirect_message));
                    setResult(121);
                }
            } else {
                // Any result code other than 121 simply goes back.
                onBackPressed();
            }
        }

    }
}
