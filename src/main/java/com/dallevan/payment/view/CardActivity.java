/*
 * Shows the user's saved payment cards in a ViewPager and charges the chosen card for either a
 * subscription plan or a video purchase. onCreate reads the plan, package, amount and video extras
 * from the launching intent, builds the presenters and asks for the card list. Results come back
 * through the ICardView, ISubscriptionView and IPurchaseVideoView callbacks, which fill mCard and
 * switch layouts. If the list is empty, PaymentActivity opens with request code 987 so a card can
 * be added, and its result either forwards success to the caller or reloads the cards. After a
 * successful charge a receipt panel appears, back is blocked and the activity finishes after a
 * delay.
 */
package com.dallevan.payment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.CardData;
import com.dallevan.model.TransactionData;
import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.payment.presenter.CardPagerAdapter;
import com.dallevan.payment.presenter.PaymentPresenter;
import com.dallevan.purchasevideo.presenter.PurchaseVideoPresenter;
import com.dallevan.purchasevideo.view.IPurchaseVideoView;
import com.dallevan.subscription.presenter.SubscriptionPresenter;
import com.dallevan.subscription.view.ISubscriptionView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CardActivity extends AppCompatActivity implements ICardView, CardPagerAdapter.ItemClickInterfaceCardList, ISubscriptionView, ViewPager.OnPageChangeListener, IPurchaseVideoView {

    /**
     * Holds the cards shown by mCardPagerAdapter. Each reload clears it first, because
     * onSuccessGetCardList appends with addAll rather than replacing.
     */
    List<CardData> mCard;
    ImageView back;
    ViewPager mViewPager;
    Button mAddCar;
    Button mConfirmPayment;
    TextView mPaymentTypeCard;
    TextView mSubscriptionPlanNameCard;
    TextView mTransactionTimeCard;
    TextView mTransactionIdCard;
    LinearLayout mCardLayout;
    LinearLayout mSubscribeLayout;
    RelativeLayout mSuccessSubscription;
    TextView mAmount;
    TextView mType;
    View mNoInternet;
    LinearLayout mOrLayout;
    View mErrorApi;
    LinearLayout mSubscriptionTypeLayout;
    Button mNoInternetResponse;
    Button mApiReponse;
    CardPagerAdapter mCardPagerAdapter;
    private Activity mActivity;
    String mPaymentModeType;
    TextView mTitleToolbar;
    /**
     * Read from the launching intent, passed unchanged to the subscription API and copied onto the
     * PaymentActivity intent by checkIntent.
     */
    private int mSubscriptionId, mPackageId;
    private int mPositionItem;
    private boolean mIsFromSubscription;
    private boolean mIsFromDetail;
    private String mAmountTotal, mType1;
    private SubscriptionPresenter mSubscriptionPresenter;
    private EditText view;
    /**
     * Stays -1 until a card layout is tapped and onLayoutClickListener stores its index.
     */
    private int mIndex = -1;
    private EditText mCvvEditText;
    private boolean mIsPurchase;
    /**
     * Text saved by setEditTextValue and written into the field each time setView is called.
     */
    private String editValue;
    /**
     * Current pager page, updated by onPageSelected; it is 0 until the user swipes.
     */
    private int selectedPos;
    private PaymentPresenter paymentPresenter;
    private String mVideoID;
    private PurchaseVideoPresenter mPurchaseVideoPresenter;
    /**
     * Set once a purchase or subscription succeeds; from then on onBackPressed ignores back.
     */
    private boolean isSucess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, or the inflated
        // views would not use it.
        if (Utils.isDarkThemeEnabled())
            setAppTheme(R.style.AppThemeDark);
        else
            setAppTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_listing);
        ButterKnife.bind(this);
        bindView();

        paymentPresenter = new PaymentPresenter(this);
        mSubscriptionPresenter = new SubscriptionPresenter(this);
        // The card list is delivered to onSuccessGetCardList, which appends into mCard and
        // refreshes the adapter built below.
        paymentPresenter.getCardList(this);
        mCard = new ArrayList<>();
        mActivity = this;
        Intent intent = getIntent();
        mSubscriptionId = intent.getIntExtra(getString(R.string.subscription_plan_id), 0);
        mPackageId = intent.getIntExtra(getString(R.string.payment_method_id), 0);
        // Missing extras fall back to 0 for the ids, -1 for the position and false for the flags.
        mPositionItem = intent.getIntExtra("item_position", -1);
        mIsFromSubscription = intent.getBooleanExtra("isSubscription", false);
        mIsFromDetail = intent.getBooleanExtra("fromDetail", false);
        mAmountTotal = intent.getStringExtra("amount");
        mType1 = intent.getStringExtra("type");
        mPaymentModeType = intent.getStringExtra("payment_type");
        mIsPurchase = intent.getBooleanExtra("isPurchase", false);
        mTitleToolbar.setText(R.string.saved_cards);
        // The adapter keeps the mCard reference, so later addAll and clear calls followed by
        // notifyDataSetChanged update the pages.
        mCardPagerAdapter = new CardPagerAdapter(CardActivity.this, mCard,
                this, this, mIsFromSubscription, mIsPurchase);
        mViewPager.setAdapter(mCardPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The price summary, such as the rupee sign followed by the amount and then "/" plus the
        // type, is shown only in subscription mode; otherwise the summary block is hidden.
        if (mIsFromSubscription && mAmount != null) {
            mAmount.setText(getApplicationContext().getString(R.string.Rs) + mAmountTotal);
            mType.setText("/" + mType1);
        } else {
            mSubscribeLayout.setVisibility(View.GONE);
        }

        mVideoID = intent.getStringExtra(getString(R.string.video_id));
        mPurchaseVideoPresenter = new PurchaseVideoPresenter(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        mAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddCard();
            }
        });

        mConfirmPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardSubmit();
            }
        });

        mNoInternetResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });

        mApiReponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });
    }

    private void bindView() {
        mTitleToolbar = findViewById(R.id.toolbar_title);
        back = findViewById(R.id.title_bar_back);
        mCardLayout = findViewById(R.id.ll_cardList);
        mSubscribeLayout = findViewById(R.id.subscribe_detail);
        mAmount = findViewById(R.id.amount);
        mType = findViewById(R.id.type);
        mNoInternet = findViewById(R.id.no_internet_view);
        mOrLayout = findViewById(R.id.or_layout);
        mAddCar = findViewById(R.id.button_add_card);
        mConfirmPayment = findViewById(R.id.confirm_payment);
        mSuccessSubscription = findViewById(R.id.success_subscription);
        mSubscriptionPlanNameCard = findViewById(R.id.subscription_type_val);
        mTransactionTimeCard = findViewById(R.id.transaction_time_val);
        mPaymentTypeCard = findViewById(R.id.payment_type_val);
        mTransactionIdCard = findViewById(R.id.trasaction_id_val);
        mErrorApi = findViewById(R.id.error_message);
        mSubscriptionTypeLayout = findViewById(R.id.subscription_type);
        mNoInternetResponse = findViewById(R.id.retry_button);
        mApiReponse = findViewById(R.id.button_retry);
        mViewPager = findViewById(R.id.view_pager);
    }

    void onBackPress() {
        onBackPressed();
    }


    /**
     * Copies the subscription extras onto the add-card intent so PaymentActivity can complete the
     * same subscription after a card is added.
     */
    private void checkIntent(Intent intent1) {
        intent1.putExtra(getString(R.string.subscription_plan_id), mSubscriptionId);
        intent1.putExtra(getString(R.string.payment_method_id), mPackageId);
        intent1.putExtra("item_position", mPositionItem);
        intent1.putExtra("isSubscription", mIsFromSubscription);
        intent1.putExtra("amount", mAmountTotal);
        intent1.putExtra("type", mType1);
        intent1.putExtra("fromDetail", mIsFromDetail);
    }


    void onAddCard() {
        Intent intent1 = new Intent(this, PaymentActivity.class);
        if (mIsFromSubscription) {
            checkIntent(intent1);
        }
        // Request code 987 is handled in onActivityResult, which forwards a success or reloads the
        // cards.
        startActivityForResult(intent1, 987);
    }

    @Override
    public void onAuthProfileSuccess(Response<UserResponse> response) {

    }


    /**
     * Appends the returned cards. If any exist, the list is shown: subscription mode also shows
     * the price summary, and video mode (non-empty mVideoID) hides it; both modes hide add card
     * and the "or" divider and show confirm. An empty list goes straight to PaymentActivity. A
     * failed status or null card data leaves the screen unchanged.
     */
    @Override
    public void onSuccessGetCardList(boolean status, Response<UserResponse> response) throws IOException {
        if (status) {
            if (response.body().getUserDetails().getCardData() != null) {
                mCard.addAll(response.body().getUserDetails().getCardData());
                if (!mCard.isEmpty()) {
                    mCardLayout.setVisibility(View.VISIBLE);
                    mCardPagerAdapter.notifyDataSetChanged();
                    if (mIsFromSubscription) {

                        mSubscribeLayout.setVisibility(View.VISIBLE);
                        mAddCar.setVisibility(View.GONE);
                        mOrLayout.setVisibility(View.GONE);
                        mConfirmPayment.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(mVideoID)) {
                        mSubscribeLayout.setVisibility(View.GONE);
                        mAddCar.setVisibility(View.GONE);
                        mOrLayout.setVisibility(View.GONE);
                        mConfirmPayment.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intent intent1 = new Intent(this, PaymentActivity.class);
                    if (mIsFromSubscription) {
                        checkIntent(intent1);
                    }
                    startActivityForResult(intent1, 987);
                }
            }
        }
    }

    @Override
    public void onPaymentStored(Response<UserResponse> response, boolean isRemember) {

    }

    @Override
    public void onPaymentFailure(Response<UserResponse> response) {

    }

    @Override
    public void onSuccessAddCard(boolean status, Response<UserResponse> response) throws IOException {
        if (status) {
            Logger.showShortMessage(this, response.body().getMessage());
        }
    }

    @Override
    public void onSuccessDeleteCard(boolean status, Response<UserResponse> response) throws IOException {
        // Empties the list before refetching so the deleted card is not appended again next to the
        // fresh result.
        mCard.clear();
        paymentPresenter.getCardList(this);
        Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
    }


    @Override
    public void getResponseMessage(Response<UserResponse> response) {

    }

    @Override
    public void onInternetFailure(String message) {
        mNoInternet.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the error view, clears the pager at once, then requests the list again.
     */
    public void retryApi() {
        mErrorApi.setVisibility(View.GONE);
        mCard.clear();
        mCardPagerAdapter.notifyDataSetChanged();
        paymentPresenter.getCardList(this);
    }

    @Override
    public void onRazorPayOrderSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onRazorPaySubscriptionCreated(Response<UserResponse> response) {

    }

    /**
     * Shows the receipt and marks success. Only when the activity was opened with isPurchase does
     * it show the server message and return a result to the caller 5 seconds later; otherwise the
     * receipt stays on screen with back disabled.
     */
    @Override
    public void purchaseVideoSuccess(Response<UserResponse> response) {

        if (response.body() != null) {
            setPaymentResponse(response.body().getUserDetails().getTransactionData());
            isSucess =true;
            if(mIsPurchase) {
                Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
                setVideoDetailActivity();
            }
        }
    }

    /**
     * Shows the receipt, then stores is_subscribed = 1 and the plan name in preferences. When
     * opened from detail it returns a result after 5 seconds; otherwise, after 10000 ms, it
     * restarts MainActivity with payment_page set and finishes.
     */
    @Override
    public void subscriptionSuccess(final Response<UserResponse> response, int position) {

        if (response.body() != null) {
            TransactionData transactionData = response.body().getUserDetails().getTransactionData();
            setPaymentResponse(transactionData);
            AppController.storeIntegerPreference("is_subscribed", 1);
            AppController.storeStringPreferences(mActivity.getString(R.string.subscribed_plan), transactionData.getPlanName());
            mPaymentTypeCard.setText(mPaymentModeType);
            isSucess =true;
            if(mIsFromDetail) {
                Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
                setVideoDetailActivity();
            }else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.putExtra("payment_page", true);
                        // NEW_TASK with CLEAR_TASK removes this activity and its back stack, so
                        // MainActivity becomes the only screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivity.startActivity(intent);
                        Logger.showShortMessage(getApplicationContext(), response.body().getMessage());
                        finish();
                    }
                }, 10000);

            }
        }
    }

    /**
     * After a 5000 ms delay, returns RESULT_OK with is_pay_success = true and the fromDetail flag,
     * then finishes. The delay leaves the receipt visible for that time.
     */
    private void setVideoDetailActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(getString(R.string.is_pay_success), true);
                returnIntent.putExtra("fromDetail", mIsFromDetail);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }, 5000);
    }

    /**
     * Swaps the card list for the receipt panel. updatedAt is read as 24-hour "yyyy-MM-dd
     * HH:mm:ss" and shown as a month abbreviation, day, year and 12-hour time with AM/PM. The plan
     * row is hidden when the plan name is empty, as it is for a video purchase without a plan.
     */
    private void setPaymentResponse(TransactionData transactionData) {
        mSuccessSubscription.setVisibility(View.VISIBLE);
        mCardLayout.setVisibility(View.GONE);
        mTransactionIdCard.setText(transactionData.getTransactionId());
        String oldstring = transactionData.getUpdatedAt();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = inputFormat.parse(oldstring);
        } catch (ParseException e) {
            Logger.logError(e);
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd yyyy h:mm a");
        String newstring = outputFormat.format(date);
        mTransactionTimeCard.setText(newstring);
        if (!TextUtils.isEmpty(transactionData.getPlanName())) {
            mSubscriptionPlanNameCard.setText(transactionData.getPlanName());
        } else {
            mSubscriptionTypeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiFailure(String message) {
        mErrorApi.setVisibility(View.VISIBLE);
    }

    @Override
    public void applyCouponSuccess(Response<UserResponse> response) {
        Logger.logInfo("onApplyCouponSuccess");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 987: RESULT_OK carrying is_pay_success = true forwards that result to this
        // activity's caller and closes. RESULT_OK without it, or with no data, reloads the cards.
        // Any other result closes the screen only if there are still no cards to pay with.
        switch (requestCode) {
            case 987:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.getBooleanExtra(getString(R.string.is_pay_success), false)) {
                            Intent returnIntent = new Intent();
                            boolean isSuccess = data.getBooleanExtra(getString(R.string.is_pay_success), false);
                            returnIntent.putExtra(getString(R.string.is_pay_success), isSuccess);
                            returnIntent.putExtra("fromDetail", mIsFromDetail);
                            setResult(Activity.RESULT_OK, returnIntent);
                            onBackPress();
                        } else {
                            mCard.clear();
                            paymentPresenter.getCardList(this);
                        }
                    } else {
                        mCard.clear();
                        paymentPresenter.getCardList(this);
                    }
                } else {
                    if (mCard.isEmpty())
                        onBackPress();
                }
                break;

            // For 222 with result 121: if the stored is_subscribed flag is 1, it passes 121 up and
            // finishes; otherwise it reloads the cards and sets 121 but stays open. Any other
            // result closes the screen.
            case 222:
                if (resultCode == 121) {
                    if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                        setResult(121);
                        finish();
                    } else {
                        mCard.clear();
                        paymentPresenter.getCardList(this);
                        setResult(121);
                    }
                } else {
                    onBackPress();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After success, back is swallowed so that the delayed runnable is the only way this
        // screen exits.
        if (!isSucess) super.onBackPressed();
    }

    @Override
    public void onItemClickListener(Activity mContext, int position, int selectedPos) {
        // The presenter deletes the card at the adapter position; onSuccessDeleteCard then reloads
        // the list.
        paymentPresenter.deleteCard(mContext, position);
    }

    @Override
    public void onLayoutClickListener(String CardNumber, int cvv, int month, String expiry, boolean adapterPosition, int index, EditText mEditText) {
        // Remembers the tapped card's index and its CVV field, which onCardSubmit and
        // isCvvValidationSuccess use.
        mIndex = index;
        mCvvEditText = mEditText;
    }


    /**
     * Three cases. If a card was tapped, its stored index is sent as the card id. If nothing was
     * tapped but exactly one card exists and page 0 is showing, that card's getId is used.
     * Anything else shows a prompt to select a card. Both payment paths first need the CVV to pass
     * validation.
     */
    void onCardSubmit() {
        if (mIndex != -1) {
            if (isCvvValidationSuccess()) {
                subscribeOrPurchaseApi(String.valueOf(mIndex));
            }
        } else if (selectedPos == 0 && mCard.size() == 1) {
            if (isCvvValidationSuccess() == true)
                subscribeOrPurchaseApi(String.valueOf(mCard.get(selectedPos).getId()));
        } else {
            Logger.showShortMessage(this, "Please select a card to make payment");
        }
    }

    /**
     * Checks the CVV field stored in onLayoutClickListener, or the EditText last handed in through
     * setView when no card was tapped. It fails when no field has been set yet.
     */
    private boolean isCvvValidationSuccess() {
        EditText cvvPassword = mCvvEditText != null ? mCvvEditText : view;
        return cvvPassword != null && validateCvv(cvvPassword.getText().toString(), cvvPassword)
                && validateCvvValue(cvvPassword.getText().toString(), cvvPassword);
    }

    /**
     * Only the subscription call carries the card id, in a map under "card_id". The video purchase
     * sends mVideoID and mAmountTotal.
     */
    private void subscribeOrPurchaseApi(String cardId) {
        if (mIsFromSubscription) {
            HashMap<String, String> itemData = new HashMap<>();
            itemData.put("card_id", cardId);

            mSubscriptionPresenter.putSubscriptionData(this, mSubscriptionId, mPackageId, mPositionItem, itemData);
        } else {
            mPurchaseVideoPresenter.purchaseVideo(this, mVideoID, mAmountTotal);
        }
    }

    /**
     * An empty CVV focuses the field and shows the required-CVV error. It runs before
     * validateCvvValue, so an empty field gets this message rather than the length one.
     */
    private boolean validateCvv(String cvvPassword, EditText cvv) {
        if (cvvPassword.isEmpty()) {
            cvv.requestFocus();
            cvv.setError(getString(R.string.cvv_number_validation));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only an exact length of 3 passes: "12" and "1234" both focus the field and show the value
     * error. Digits are not checked here.
     */
    private boolean validateCvvValue(String value, EditText cvv) {
        if (value.length() == 3) {
            return true;
        } else {
            cvv.requestFocus();
            cvv.setError(getString(R.string.cvv_number_value_validation));
            return false;
        }
    }

    /**
     * Same reset as retryApi, but it hides the no-internet view instead of the API error view.
     */
    public void retryInternet() {
        mNoInternet.setVisibility(View.GONE);
        mCard.clear();
        mCardPagerAdapter.notifyDataSetChanged();
        paymentPresenter.getCardList(this);

    }

    @Override
    public void onPurchaseVideoListPresenterSuccess(boolean isSuccess, Response<TransactionResponse> response) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectedPos = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Stores the fallback CVV field used when no card layout was tapped, and refills it with the
     * last value saved by setEditTextValue.
     */
    public void setView(EditText view) {
        this.view = view;
        view.setText(editValue);
    }

    public int getSelectedPosition(){
        return  selectedPos;
    }

    public void setEditTextValue(String s) {
        editValue = s;
    }

    public void setAppTheme(int themeStyle) {
        setTheme(themeStyle);
    }
}
