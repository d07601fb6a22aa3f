/*
 * Runs the gateway checkout for a subscription or a one-time purchase and shows the stored result.
 * onCreate reads the plan, amount and mode from intent extras, and createPayment asks the
 * PaymentPresenter, which holds this activity as its ICardView, for either a recurring
 * subscription or a one-time order. The creation callbacks save the key, order and customer ids in
 * fields and call startPayment, which opens the Razorpay Checkout with this activity as its result
 * listener. onPaymentSuccess or onPaymentError hands the outcome back to the presenter, and
 * onPaymentStored shows the receipt, records the subscription in preferences and leaves the screen
 * after a delay.
 */
package com.dallevan.payment.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.dallevan.model.CardData;
import com.dallevan.model.TransactionData;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.payment.presenter.PaymentPresenter;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class CheckOutActivity extends AppCompatActivity implements ICardView, PaymentResultWithDataListener {

    TextView toolbarTitle;

    ImageView backIv;

    TextView transactionTimeCard, paymentTypeCard, transactionIdCard, subscribePlanNameCard, subMessageText, subscribeText;
    RelativeLayout successSubscribe;
    private String planId;
    private int amount;
    String paymentType;
    private String type, planName, keyId, customerId, orderId, request, planDescription, duration;
    private String subscriptionId;
    List<CardData> cardList;
    private int totalCount, packageId;
    private boolean isCard, fromDetail, isUPI, isOneTimePayment = false;
    private PaymentPresenter paymentPresenter;
    private int itemPosition;
    private int itemId;
    private boolean isFromSubscribe;
    View noInternet, errorMessage;
    Button retryButton, retryApi;
    private ProgressDialog progressDialog;
    LinearLayout mSubscriptionTypeLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick up the dark or light style.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        // bindView resolves each view with findViewById, so it needs the layout from
        // setContentView; calling it earlier would leave the view fields null.
        bindView();

        // The presenter gets this activity as its ICardView and must exist before createPayment
        // runs at the end of onCreate.
        paymentPresenter = new PaymentPresenter(this);
        backIv.setOnClickListener(v -> onBackPress());
        retryButton.setOnClickListener(v -> retryInternet());
        retryApi.setOnClickListener(v -> retryAPI());

        Intent intent = getIntent();
        // Missing extras fall back to defaults: 0 for id and payment method, -1 for item position,
        // 1 for billing count and false for every flag, so an intent without the one-time flag
        // takes the recurring path.
        planId = intent.getStringExtra(getString(R.string.subscription_plan_id));
        itemId = intent.getIntExtra("id", 0);
        packageId = intent.getIntExtra(getString(R.string.payment_method_id), 0);
        itemPosition = intent.getIntExtra(getString(R.string.item_position), -1);
        isFromSubscribe = intent.getBooleanExtra(getString(R.string.isSubscription), false);

        fromDetail = intent.getBooleanExtra("fromDetail", false);
        amount = intent.getIntExtra(getString(R.string.amount), 0);
        type = intent.getStringExtra(getString(R.string.type));
        totalCount = intent.getIntExtra(getString(R.string.billing_count), 1);
        duration = intent.getStringExtra(getString(R.string.duration));
        isOneTimePayment = intent.getBooleanExtra(getString(R.string.is_one_time_payment_selected), false);
        isCard = intent.getBooleanExtra("isCard", false);
        isUPI = intent.getBooleanExtra("isUPI", false);

        toolbarTitle.setText(R.string.checkout);

        createPayment();


    }

    private void bindView() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        backIv = findViewById(R.id.title_bar_back);
        successSubscribe = findViewById(R.id.success_subscription);
        subMessageText = findViewById(R.id.sub_message_text);
        subscribeText = findViewById(R.id.subscribe_text);
        subscribePlanNameCard = findViewById(R.id.subscription_type_val);
        transactionTimeCard = findViewById(R.id.transaction_time_val);
        paymentTypeCard = findViewById(R.id.payment_type_val);
        transactionIdCard = findViewById(R.id.trasaction_id_val);
        errorMessage = findViewById(R.id.error_message);
        mSubscriptionTypeLayout = findViewById(R.id.subscription_type);
        noInternet = findViewById(R.id.no_internet_view);
        retryApi = findViewById(R.id.button_retry);
        retryButton = findViewById(R.id.retry_button);

    }

    private void createPayment() {
        // Both branches show the blocking spinner first. In the one-time branch, type is
        // overwritten with one-time-payment, and the amount is sent as a string with two zeros
        // appended, so 499 goes out as "49900".
        showPaymentStatusLoadingProgress();
        if (!isOneTimePayment) {
            paymentPresenter.createRazorPaySubscription(this, planId, totalCount, amount, type, duration, isCard, isUPI);
        } else {
            type = "one-time-payment";
            paymentPresenter.getRazorPayOrderId(this, amount + "00", type, planId);
        }
    }

    // Show loading payment  progress.....
    private void showPaymentStatusLoadingProgress() {
        // The dialog is created once and reused, so a retry only reconfigures it and shows it
        // again; the user cannot cancel it.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage("Please wait while we redirect you to payment gateway");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }


    /**
     * Opens the Razorpay checkout for the current order or subscription.
     */
    public void startPayment() {
        Checkout checkout = new Checkout();

        // keyId and orderId come from the last creation callback, so this method must run only
        // after onRazorPaySubscriptionCreated or onRazorPayOrderSuccess has set them.
        checkout.setKeyID(keyId);
        checkout.setImage(R.mipmap.ic_launcher);

        try {
            JSONObject options = new JSONObject();

            options.put("name", "JKP");
            options.put("description", planName);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");

            // The amount is handled differently by mode. The one-time branch multiplies the amount
            // returned by onRazorPayOrderSuccess by 100, so 499 becomes 49900. The recurring
            // branch sends the intent amount unchanged, together with the customer id and
            // recurring set to 1.
            if (isOneTimePayment) {
                options.put("order_id", orderId);
                options.put("amount", amount * 100);
            } else {
                options.put("customer_id", customerId);
                options.put("order_id", orderId);
                options.put("recurring", 1);
                options.put("amount", amount);
            }

            Logger.logInfo("startPayment ... amount : " + amount);
            checkout.open(this, options);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }


    void onBackPress() {
        onBackPressed();
    }

    /**
     * Card listing is not used on this screen, so this result is ignored.
     */
    @Override
    public void onSuccessGetCardList(boolean b, Response<UserResponse> response) throws IOException {
    }

    @Override
    public void onSuccessAddCard(boolean b, Response<UserResponse> response) throws IOException {
        if (b) {
            Logger.showShortMessage(this, response.body().getMessage());
        }
    }

    @Override
    public void onSuccessDeleteCard(boolean b, Response<UserResponse> response) throws IOException {
        // The local list is emptied before the presenter reloads the cards, and then the server's
        // delete message is shown.
        cardList.clear();
        paymentPresenter.getCardList(this);
        Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
    }

    @Override
    public void onInternetFailure(String message) {
        // Dismisses the spinner and shows the no-internet view, whose retry button calls
        // retryInternet.
        progressDialog.dismiss();
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRazorPaySubscriptionCreated(Response<UserResponse> response) {
        Logger.logInfo("onRazorPaySubscriptionCreated");
        // Every id that startPayment and onPaymentSuccess need is copied before checkout opens.
        // subscriptionId is used later to report a failed payment, and request is sent back as
        // requestPayload.
        subscriptionId = response.body().getUserDetails().getSubscriptionId();
        planName = response.body().getUserDetails().getPlanName();
        planDescription = response.body().getUserDetails().getPlanDescription();
        orderId = response.body().getUserDetails().getOrderId();
        keyId = response.body().getUserDetails().getKeyId();
        customerId = response.body().getUserDetails().getCustomerId();
        request = response.body().getUserDetails().getRequest().toString();
        startPayment();

    }

    @Override
    public void onPaymentStored(Response<UserResponse> response, boolean isOneTime) {
        if (response.body() != null) {
            // A recurring payment whose stored gateway status equals failed, ignoring case, shows
            // the server message and closes the screen. One-time payments skip this check and
            // always go to the receipt.
            if (!isOneTime && response.body().getUserDetails().getPayment().getRazorPaymentStatus().equalsIgnoreCase("failed")) {
                Logger.showShortMessage(this, response.body().getMessage());
                finish();
            } else {
                TransactionData transactionData = response.body().getUserDetails().getTransactionData();
                setPaymentResponse(transactionData);
                Log.d("subscription", "onPaymentStored: " + response.body().getUserDetails().getIsSubscribed());
                // Any payment that reaches this branch marks the user as subscribed and saves the
                // plan name, whatever the mode.
                AppController.storeIntegerPreference("is_subscribed", 1);
                AppController.storeStringPreferences(getString(R.string.subscribed_plan), transactionData.getPlanName());
                paymentTypeCard.setText("Offline");
                // Callers that came from a detail screen get a result after 5 seconds. Otherwise
                // the receipt stays up for 10 seconds, and then MainActivity restarts in a cleared
                // task with payment_page set.
                if (fromDetail) {
                    Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
                    setVideoDetailActivity();
                } else {
                    new Handler().postDelayed(() -> {
                        Intent i = new Intent(CheckOutActivity.this, MainActivity.class);
                        i.putExtra("payment_page", true);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
                        finish();
                    }, 10000);
                }
            }
        }
    }

    @Override
    public void onRazorPayOrderSuccess(Response<UserResponse> response) {
        // The server's amount replaces the intent amount, and startPayment then multiplies it by
        // 100 for the one-time options.
        User orderCreated = response.body().getUserDetails();
        amount = orderCreated.getAmount();
        orderId = orderCreated.getOrderId();
        keyId = response.body().getUserDetails().getKeyId();
        startPayment();
    }

    @Override
    public void onApiFailure(String message) {
        // Any API error dismisses the spinner, shows the message as a long toast and ends checkout
        // without a retry.
        progressDialog.dismiss();
        Logger.showLongMessage(this, message);
        finish();
    }

    @Override
    public void onPaymentFailure(Response<UserResponse> response) {
        progressDialog.dismiss();
        // The failure text comes from the response's user details and is shown before the screen
        // closes.
        Logger.showLongMessage(this, response.body().getUserDetails().getFailureMessage());
        finish();
    }

    private void setVideoDetailActivity() {
        // After 5000 ms the caller receives RESULT_OK with is_pay_success set to true and the
        // fromDetail flag.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent();
            intent.putExtra(getString(R.string.is_pay_success), true);
            intent.putExtra("fromDetail", fromDetail);
            setResult(RESULT_OK, intent);
            finish();
        }, 5000);
    }

    private void setPaymentResponse(TransactionData transactionData) {
        successSubscribe.setVisibility(View.VISIBLE);
        transactionIdCard.setText(transactionData.getTransactionId());
        String newDateStr = transactionData.getUpdatedAt();
        // The server timestamp in yyyy-MM-dd HH:mm:ss form is reformatted as month name, day, year
        // and 12-hour time. A parse error is logged.
        Date  date = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(newDateStr);
        } catch (ParseException e) {
            Logger.logError(e);
        }
        DateFormat dateFormat =  new SimpleDateFormat("MMM dd yyyy h:mm a");
        String output = dateFormat.format(date);
        transactionTimeCard.setText(output);
        // Without a plan name, the whole subscription type row is hidden instead of showing an
        // empty value.
        if (!TextUtils.isEmpty(transactionData.getPlanName())) {
            subscribePlanNameCard.setText(transactionData.getPlanName());
        } else {
            mSubscriptionTypeLayout.setVisibility(View.GONE);
        }
    }

    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        // cardList is cleared only when it has been set. createPayment then shows the spinner
        // again and repeats the request for the current mode.
        if (cardList != null) {
            cardList.clear();
        }
        createPayment();
    }

    public void retryAPI() {
        errorMessage.setVisibility(View.GONE);
        createPayment();
    }

    public void setAppTheme(int theme) {
        setTheme(theme);
    }


    @Override
    public void onPaymentSuccess(String razorPaymentId, PaymentData paymentData) {
        progressDialog.dismiss();
        try {
            HashMap<String, String> paymentConfirm = new HashMap<>();

            paymentConfirm.put("razorpay_payment_id", razorPaymentId);
            // One-time payments report only the order id. Recurring ones also send the customer
            // id, the request captured at subscription creation, and a payment type:
            // card-recurring when isCard is set, emandate-recurring otherwise, UPI included.
            if (isOneTimePayment) {
                paymentConfirm.put("razorpay_order_id", orderId);
            } else {
                paymentConfirm.put("razorpay_customer_id", customerId);
                paymentConfirm.put("requestPayload", request);
                paymentConfirm.put("razorpay_order_id", orderId);
                if (isCard) {
                    paymentConfirm.put("payment_type", "card-recurring");
                } else
                    paymentConfirm.put("payment_type", "emandate-recurring");
            }

            // These keys go with every payment, and payment_method_id is always 3.
            paymentConfirm.put("razorpay_plan_id", planId);
            paymentConfirm.put("razorpay_signature", paymentData.getSignature());
            paymentConfirm.put("payment_method_id", "3");

            // The presenter is recreated if it is missing, so the result can still be stored.
            if (paymentPresenter == null) {
                paymentPresenter = new PaymentPresenter(this);
            }
            paymentPresenter.storePaymentResponse(this, paymentConfirm, isOneTimePayment);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        progressDialog.dismiss();
        // The spinner is shown again while the failure is stored. A one-time failure is keyed by
        // orderId and a recurring one by subscriptionId, both with the item id as text.
        if (isOneTimePayment) {
            progressDialog.show();
            paymentPresenter.storePaymentFailure(this, orderId, isOneTimePayment, String.valueOf(itemId));
        } else {
            progressDialog.show();
            paymentPresenter.storePaymentFailure(this, subscriptionId, isOneTimePayment, String.valueOf(itemId));
        }
/**
 * Catching the  razor-pay error in here.
 */
        Logger.logInfo("onPaymentError... error code : " + code + " s : " + response + " payment data json : " + paymentData.getData() + " payment id : " + paymentData.getPaymentId());
    }
}
