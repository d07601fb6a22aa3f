/*
 * Collects card details (number, holder name, MM/YY expiry and a three-digit CVV), checks them,
 * and then either pays for a subscription, buys a video or saves the card, depending on the extras
 * it was started with. onCreate reads those extras once into fields that pick the mode and, for a
 * stored card, fill in and lock the inputs. A confirm click runs the checks in a fixed order and
 * hands the form to one of three presenters, which call back into the interface methods here. A
 * successful payment callback shows the transaction details, sets isPaySuccess so back presses are
 * ignored, and after a delay either returns a result to the caller or restarts MainActivity.
 */
package com.dallevan.payment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.TransactionData;
import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.payment.presenter.PaymentPresenter;
import com.dallevan.purchasevideo.presenter.PurchaseVideoPresenter;
import com.dallevan.purchasevideo.view.IPurchaseVideoView;
import com.dallevan.subscription.presenter.SubscriptionPresenter;
import com.dallevan.subscription.view.ISubscriptionView;
import com.dallevan.views.CreditCardUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Response;

/**
 * Serves as the view for the subscription, card, purchase and expiry-error callbacks; only the
 * success callbacks for subscription, purchase and add-card change the screen, and
 * applyCouponSuccess only logs.
 */
public class PaymentActivity extends AppCompatActivity implements
        ISubscriptionView, ICardView, CardExpiryTextWatcher.ErrorListener, IPurchaseVideoView {
    /**
     * These view fields are set by findViewById in bindView, which must run before onCreate
     * touches any of them.
     */
    EditText cardNumber, cardHolderName, expireEditText, cvvEditText;
    /**
     * Sent with subscriptionId and itemPosition to putSubscriptionData; it defaults to 0 when the
     * extra is absent.
     */
    private int packageId;
    Button confirmPayment;
    private int subscriptionId;
    /**
     * A non-zero cardId marks a stored card, so fromSubscribePage sends only card_id and none of
     * the typed fields.
     */
    private int cardId;
    CheckBox save;
    LinearLayout subscribeDetail, subscriptionTypeLayout;
    PaymentPresenter paymentPresenter;
    SubscriptionPresenter subscriptionPresenter;
    TextView amountTv, typeTv, toolbarTitle, subscribePlanName, transactionTime,
            transactionId, paymentType;
    RelativeLayout successSubscribe;
    private Activity activity;
    TextInputLayout cvvTextInput;
    ImageView backIv;
    /**
     * Mode flags from the intent; in both onCreate and the click handler isFromSubscribe is tested
     * before mIsFromPurchase, so if both are set the subscription path wins.
     */
    private boolean isFromSubscribe, isFromCardActivity, isFromDetail,
            mIsFromPurchase;
    private String amount;
    private int itemPosition;
    /**
     * Month, year and CVV arrive as ints and are used only to prefill the fields when
     * isFromCardActivity is set.
     */
    private int monthNumberText;
    private int yearNumberText;
    private int cvvText;
    private String cardNumberText;
    private String cardNameText;
    /**
     * Becomes true in a success callback and stays true, after which onBackPressed ignores back
     * until the delayed runnable finishes the activity.
     */
    private boolean isPaySuccess;
    private String type;
    private String paymentMethod;
    private String mVideoId;
    private PurchaseVideoPresenter mPurchaseVideoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptionsnew);
        ButterKnife.bind(this);
        activity = this;
        bindView();
        Intent intent = getIntent();
        Utils.setUpUi(findViewById(R.id.parent_layout), this);
        subscriptionId = intent.getIntExtra(activity.getString(R.string.subscription_plan_id), 0);
        packageId = intent.getIntExtra(activity.getString(R.string.payment_method_id), 0);
        // itemPosition defaults to -1 rather than 0, while the ids default to 0.
        itemPosition = intent.getIntExtra(activity.getString(R.string.item_position), -1);
        isFromSubscribe = intent.getBooleanExtra(activity.getString(R.string.isSubscription), false);
        isFromCardActivity = intent.getBooleanExtra(activity.getString(R.string.card_activity), false);
        // Unlike most extras here, this key is a literal rather than a string resource.
        cardId = intent.getIntExtra("card_id", 0);
        cardNumberText = intent.getStringExtra(activity.getString(R.string.card_number));
        cardNameText = intent.getStringExtra(activity.getString(R.string.card_name));
        monthNumberText = intent.getIntExtra(activity.getString(R.string.month), 0);
        yearNumberText = intent.getIntExtra(activity.getString(R.string.year), 0);
        cvvText = intent.getIntExtra(activity.getString(R.string.cvv), 0);
        isFromDetail = intent.getBooleanExtra("fromDetail", false);
        paymentMethod = intent.getStringExtra("payment_type");
        mIsFromPurchase = intent.getBooleanExtra("isPurchase", false);
        mVideoId = intent.getStringExtra(getString(R.string.video_id));
        // The three-character limit matches validateCvvValue, which accepts exactly three
        // characters.
        cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        cvvTextInput.setHintEnabled(false);
        // cvvText is an int that defaults to 0; it is padded to three digits, so without the extra
        // this string is "000".
        cvvTextString = String.format(Locale.US, "%03d", cvvText);
        paymentPresenter = new PaymentPresenter(this);
        subscriptionPresenter = new SubscriptionPresenter(this);
        mPurchaseVideoPresenter = new PurchaseVideoPresenter(this);
        // Starts empty; the card number watcher overwrites it with the formatted text on every
        // change.
        mRawCardNumber = "";

        // Both watchers are attached before the prefill below, so text set for a stored card also
        // passes through them.
        cardNumber.addTextChangedListener(new CreditCardNumberFormattingTextWatcher());
        CardExpiryTextWatcher cardExpiryTextWatcher =
                new CardExpiryTextWatcher(activity, expireEditText);
        cardExpiryTextWatcher.setErrorListener(this);
        expireEditText.addTextChangedListener(cardExpiryTextWatcher);
        // Five characters is exactly the MM/YY form, and validateMonthValue needs at least five,
        // so a valid expiry is always exactly five characters.
        expireEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        if (isFromSubscribe) {
            save.setVisibility(View.VISIBLE);
            subscribeDetail.setVisibility(View.VISIBLE);
            confirmPayment.setText(R.string.pay_securely);
            toolbarTitle.setText(activity.getString(R.string.credit_debit));
        } else if (mIsFromPurchase) {
            save.setVisibility(View.VISIBLE);
            subscribeDetail.setVisibility(View.GONE);
            confirmPayment.setText(R.string.pay_securely);
            save.setVisibility(View.GONE);
            toolbarTitle.setText(activity.getString(R.string.credit_debit));
        } else {
            save.setVisibility(View.GONE);
            subscribeDetail.setVisibility(View.GONE);
            confirmPayment.setText(R.string.save_card);
            toolbarTitle.setText(activity.getString(R.string.credit_debit_add));
        }

        // This runs after the mode branch and overrides it: the save box is hidden, details are
        // shown and every input is locked; month 3 with a year ending in 29 becomes "03/29", since
        // only year % 100 is kept.
        if (isFromCardActivity) {
            cardNumber.setText(cardNumberText);
            cardHolderName.setText(cardNameText);
            expireEditText.setText(String.format(Locale.US, "%02d/%02d", monthNumberText, yearNumberText % 100));
            cvvEditText.setText(cvvTextString);
            save.setVisibility(View.GONE);
            subscribeDetail.setVisibility(View.VISIBLE);
            cardNumber.setEnabled(false);
            cvvEditText.setEnabled(false);
            cardHolderName.setEnabled(false);
            expireEditText.setEnabled(false);
            confirmPayment.setText(R.string.pay_securely);
        }

        // If the amount or type extra is missing, string concatenation prints the text "null" in
        // the view.
        amount = intent.getStringExtra(activity.getString(R.string.amount));
        type = intent.getStringExtra(activity.getString(R.string.type));
        amountTv.setText(getApplicationContext().getString(R.string.Rs) + amount);
        typeTv.setText("/" + type);

        confirmPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPaymentButtonClick();
            }
        });

        // The back arrow goes through onBackPressed, so the same post-payment lock applies to it.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
    }

    private void bindView() {
        cardNumber = findViewById(R.id.card_number_et);
        cardHolderName = findViewById(R.id.card_holder_name);
        expireEditText = findViewById(R.id.expire_et);
        toolbarTitle = findViewById(R.id.toolbar_title);
        cvvEditText = findViewById(R.id.cvv_et);
        backIv = findViewById(R.id.title_bar_back);
        confirmPayment = findViewById(R.id.confirm_payment);
        save = findViewById(R.id.filter_text);
        subscribeDetail = findViewById(R.id.subscribe_detail);
        amountTv = findViewById(R.id.amount);
        typeTv = findViewById(R.id.type);
        successSubscribe = findViewById(R.id.success_subscription);
        subscribePlanName = findViewById(R.id.subscription_type_val);
        transactionTime = findViewById(R.id.transaction_time_val);
        paymentType = findViewById(R.id.payment_type_val);
        transactionId = findViewById(R.id.trasaction_id_val);
        cvvTextInput = findViewById(R.id.textInput);
        subscriptionTypeLayout = findViewById(R.id.subscription_type);
    }

    /**
     * this method will get all value like - card name,cvv number
     * expiry date and send this value in backend for completing
     * payment process.
     */
    void confirmPaymentButtonClick() {
        // The network check comes first; without a connection nothing is checked and only a toast
        // is shown.
        if (Utils.checkNetworkAndShowDialog(getApplicationContext())) {
            // The && chain stops at the first failure, so only one field gets focus and an error:
            // card number non-empty, then length 19 (16 digits plus three spaces), then the
            // expiry, CVV and name checks inside validateMonthYear, and last the expiry watcher's
            // flag.
            if (validateNumber(cardNumber.getText().toString()) &&
                    validateNumberValue(cardNumber.getText().toString()) &&
                    validateMonthYear(expireEditText.getText().toString()) && !isValidationFailure) {

                if (isFromSubscribe) {
                    fromSubscribePage();
                } else if (mIsFromPurchase) {
                    // The purchase path sends only the video id and amount; none of the card
                    // fields are passed.
                    mPurchaseVideoPresenter.purchaseVideo(this, mVideoId, amount);
                } else {
                    // Here the card number keeps its spaces, while fromSubscribePage strips
                    // whitespace before sending.
                    paymentPresenter.sendPaymentDatas(this,
                            cardHolderName.getText().toString(),
                            cardNumber.getText().toString(),
                            cvvEditText.getText().toString(),
                            expireEditText.getText().toString());
                }

            }
        } else {
            Logger.showShortMessage(
                    getApplicationContext(), getString(R.string.check_internet));
        }
    }

    /**
     * Once payment success then this method will call
     *
     * @param response success response
     */
    @Override
    public void subscriptionSuccess(final Response<UserResponse> response, int posistion) {
        // A response with a null body is ignored, leaving the form as it was.
        if (response.body() != null) {
            successSubscribe.setVisibility(View.VISIBLE);
            TransactionData transactionData = response.body().getUserDetails().getTransactionData();
            setPaymentResponseForCard(transactionData);
            // Records the subscription in preferences with is_subscribed set to 1 and the plan
            // name from the transaction.
            AppController.storeIntegerPreference("is_subscribed", 1);
            AppController.storeStringPreferences(activity.getString(R.string.subscribed_plan)
                    , transactionData.getPlanName());
            paymentType.setText(paymentMethod);
            isPaySuccess = true;
            // Coming from detail, the result is returned after 5 seconds; otherwise MainActivity
            // is restarted after 10 seconds.
            if (isFromDetail) {
                launchVideoDetailActivity();
            } else {
                // The no-argument Handler posts to the current thread's looper, so the runnable
                // runs on the UI thread after 10000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("payment_page", true);
                        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so
                        // MainActivity becomes its only entry.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
                        finish();
                    }
                }, 10000);
            }
        }

    }

    /**
     * @param response purchase video response
     */
    @Override
    public void purchaseVideoSuccess(Response<UserResponse> response) {
        // Shows the same transaction details as a subscription but does not write the subscription
        // preferences.
        if (response.body() != null) {
            successSubscribe.setVisibility(View.VISIBLE);
            TransactionData transactionData = response.body().getUserDetails().getTransactionData();
            setPaymentResponseForCard(transactionData);
            isPaySuccess = true;
            if (mIsFromPurchase) {
                Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
                launchVideoDetailActivity();
            }
        }
    }

    /**
     * Does not start an activity; after 5000 ms it sets RESULT_OK with is_pay_success true and the
     * fromDetail flag, then finishes so the caller receives them as the activity result.
     */
    private void launchVideoDetailActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.is_pay_success), true);
                intent.putExtra("fromDetail", isFromDetail);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, 5000);
    }

    /**
     * After payment success we should set response
     */
    private void setPaymentResponseForCard(TransactionData transactionData) {
        transactionId.setText(transactionData.getTransactionId());
        String dateString = transactionData.getUpdatedAt();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            Logger.logError(e);
        }
        SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd yyyy h:mm a");
        String dateString1 = formatter1.format(date);
        transactionTime.setText(dateString1);
        // An empty plan name hides the whole subscription type row instead of showing a blank
        // value.
        if (!TextUtils.isEmpty(transactionData.getPlanName())) {
            subscribePlanName.setText(transactionData.getPlanName());
        } else {
            subscriptionTypeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyCouponSuccess(Response<UserResponse> response) {
        Logger.logInfo("onApplyCouponSuccess");
    }

    @Override
    public void getResponseMessage(Response<UserResponse> response) {
    }

    @Override
    public void onApiFailure(String message) {
    }

    @Override
    public void onAuthProfileSuccess(Response<UserResponse> response) {
    }

    @Override
    public void onInternetFailure(String message) {

    }

    @Override
    public void onPaymentFailure(Response<UserResponse> response) {
    }

    @Override
    public void onPaymentStored(Response<UserResponse> response, boolean status) {
    }

    @Override
    public void onPurchaseVideoListPresenterSuccess(boolean status, Response<TransactionResponse> response) {

    }

    @Override
    public void onRazorPayOrderSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onRazorPaySubscriptionCreated(Response<UserResponse> response) {

    }

    /**
     * In subscribe mode RESULT_OK is set but the screen stays open; in the other modes the message
     * is shown and the activity finishes.
     */
    @Override
    public void onSuccessAddCard(boolean status, Response<UserResponse> response) throws IOException {
        if (status) {
            Logger.showShortMessage(this, response.body().getMessage());
        }
        if (isFromSubscribe) {
            setResult(Activity.RESULT_OK);
        } else {
            Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccessDeleteCard(boolean status, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onSuccessGetCardList(boolean status, Response<UserResponse> response) throws IOException {

    }

    void onBackPress() {
        onBackPressed();
    }

    /**
     * Once isPaySuccess is true, back does nothing; the activity then closes only through the
     * delayed runnables.
     */
    @Override
    public void onBackPressed() {
        if (!isPaySuccess) {
            super.onBackPressed();
        }
    }

    /**
     * Rewrites the card number field on every edit into the spaced form and keeps the cursor
     * inside the length of the detected card layout.
     */
    public class CreditCardNumberFormattingTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // Cursor position and length are captured before the text is replaced, because setText
            // moves the cursor.
            int sels = cardNumber.getSelectionEnd();
            int length = cardNumber.getText().length();

            // The helper's result becomes the new field text, and its length is compared with the
            // old length below.
            mRawCardNumber = CreditCardUtils.handleCardNumber(s.toString());
            int formattedLength = mRawCardNumber.length();

            // The watcher removes itself before setText, since setText would fire afterTextChanged
            // again and loop without end.
            cardNumber.removeTextChangedListener(this);
            cardNumber.setText(mRawCardNumber);
            String cardTypeCodeVal;
            // The card type is found from the digits with spaces removed; an Amex layout is 17
            // characters and any other is 19.
            CreditCardUtils.CardType mCardType =
                    CreditCardUtils.selectCardType(mRawCardNumber.replace(" ", ""));

            if (mCardType == CreditCardUtils.CardType.AMEX_CARD) {
                cardTypeCodeVal = "XXXX XXXXXX XXXXX";
            } else {
                cardTypeCodeVal = "XXXX XXXX XXXX XXXX";
            }

            int maxLenth = cardTypeCodeVal.length();
            // Places the cursor at the end of the text, but never past the length of the layout.
            cardNumber.setSelection(cardNumber.length() > maxLenth ?
                    maxLenth : cardNumber.length());
            // The watcher is added back only after setText and setSelection are done, so later
            // typing is formatted again.
            cardNumber.addTextChangedListener(this);

            // keep the cursor in place when formatting did not lengthen the text
            if (formattedLength <= length && sels < formattedLength) {
                cardNumber.setSelection(sels);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int index, int s, int i1) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int index, int i, int i1) {
        }
    }

    /**
     * Each validator on failure focuses its field, sets an error message and returns false; it
     * does nothing to the field on success.
     */
    private boolean validateName(String name) {
        if (!TextUtils.isEmpty(name)) {
            return true;
        } else {
            cardHolderName.requestFocus();
            cardHolderName.setError(getString(R.string.card_name_validation));
            return false;
        }
    }

    private boolean validateNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            return true;
        } else {
            cardNumber.requestFocus();
            cardNumber.setError(getString(R.string.card_number_validation));
            return false;
        }
    }

    /**
     * Counts the formatted text including spaces, so 16 digits in groups of four give the required
     * 19.
     */
    private boolean validateNumberValue(String number) {
        if (number.length() == 19) {
            return true;
        } else {
            cardNumber.requestFocus();
            cardNumber.setError(getString(R.string.card_number_value_validation));
            return false;
        }
    }

    private boolean validateCvv(String cvvNumber) {
        if (!TextUtils.isEmpty(cvvNumber)) {
            return true;
        } else {
            cvvEditText.requestFocus();
            cvvEditText.setError(getString(R.string.cvv_number_validation));
            return false;
        }
    }

    /**
     * A stored CVV extra of 0 is prefilled as "000", which passes this three-character check.
     */
    private boolean validateCvvValue(String cvvNumber) {
        if (cvvNumber.length() == 3) {
            return true;
        } else {
            cvvEditText.requestFocus();
            cvvEditText.setError(getString(R.string.cvv_number_value_validation));
            return false;
        }
    }

    private boolean validateMonth(String month) {
        if (!TextUtils.isEmpty(month)) {
            return true;
        } else {
            expireEditText.requestFocus();
            expireEditText.setError(getString(R.string.expiry_validation));
            return false;
        }
    }

    /**
     * Besides the expiry it also runs validation(), so the CVV and name checks happen inside this
     * call.
     */
    private boolean validateMonthYear(String month) {
        return validateMonth(month) && validateMonthValue(month) && validation();
    }

    /**
     * Only the length is checked here; with the five-character filter this means exactly five
     * characters such as "03/29".
     */
    private boolean validateMonthValue(String month) {
        if (month.length() >= 5) {
            return true;
        } else {
            expireEditText.requestFocus();
            expireEditText.setError(getString(R.string.invalid_month));
            return false;
        }
    }

    /**
     * Builds the form map for putSubscriptionData from the current field values.
     */
    private void fromSubscribePage() {
        HashMap<String, String> hashMap = new HashMap<>();
        String monthNumber = expireEditText.getText().toString();
        String months = "";
        String year = "";
        // "03/29" splits into "03" and "29", and parseInt drops the leading zero, so month "3" and
        // year "29" are sent; empty text leaves both empty, although validation has already
        // required five characters.
        if (!monthNumber.equals("")) {
            String[] parts = monthNumber.split("/");
            months = parts[0];
            year = parts[1];
            months = String.valueOf(Integer.parseInt(months));
            year = String.valueOf(Integer.parseInt(year));
        }
        String cardNumberValue = cardNumber.getText().toString().replaceAll("\\s+", "");
        // For a stored card the save box and all typed fields are ignored and only card_id is
        // sent.
        if (cardId != 0) {
            hashMap.put("card_id", String.valueOf(cardId));
        } else {
            // The checkbox becomes "1" or "0", and type is always sent as "credit".
            if (save.isChecked()) {
                hashMap.put("is_save", "1");
            } else {
                hashMap.put("is_save", "0");
            }
            hashMap.put("name", cardHolderName.getText().toString());
            hashMap.put("card_number", cardNumberValue);
            hashMap.put("cvv", cvvEditText.getText().toString());
            hashMap.put("month", months);
            hashMap.put("year", year);
            hashMap.put("type", "credit");
        }
        subscriptionPresenter.putSubscriptionData(activity, subscriptionId, packageId, itemPosition, hashMap);

    }

    /**
     * Checks that the CVV is non-empty, then that it has exactly three characters, then that the
     * name is non-empty, stopping at the first failure.
     */
    private boolean validation() {
        return validateCvv(cvvEditText.getText().toString()) && validateCvvValue(cvvEditText.getText().toString())
                && validateName(cardHolderName.getText().toString());
    }

    /**
     * Written by the expiry watcher through hasError and read last in confirmPaymentButtonClick;
     * it starts false, so it blocks payment only after the watcher reports an error.
     */
    private boolean isValidationFailure;
    /**
     * The CVV extra padded to three digits, used only to prefill the CVV field.
     */
    private String cvvTextString;
    /**
     * The latest formatted card number written by the watcher.
     */
    private String mRawCardNumber;

    @Override
    public void hasError(boolean hasError) {
        isValidationFailure = hasError;
    }

    /**
     * Applies the style through setTheme; it is called from onCreate before super.onCreate so it
     * takes effect on the inflated layout.
     */
    public void setAppTheme(int style) {
        setTheme(style);
    }

}
