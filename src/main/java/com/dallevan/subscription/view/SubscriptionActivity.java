/*
 * Shows the subscription plans in a two-column grid and takes the user from choosing a plan to a
 * paid checkout or a free subscription. The presenter fills a list that the adapter also holds,
 * and reports back through getResponseMessage or the failure callbacks. A tapped plan is kept in
 * fields, the profile is checked through authProfile, and onAuthProfileSuccess picks a dialog by
 * subContinentValue and the plan's free flag. Paid choices end in launchCheckoutScreen with
 * request code 986. onActivityResult and onBackPressed turn outcomes into result codes 921 or 121,
 * and coupons and free plans open FreeSubscriptionSucessActivity on success.
 */
package com.dallevan.subscription.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.aboutus.ContactUsActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.PaymentData;
import com.dallevan.model.TransactionData;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.payment.view.CheckOutActivity;
import com.dallevan.payment.view.PayPalPaymentActivity;
import com.dallevan.profile.view.ProfileEditActivity;
import com.dallevan.subscription.presenter.SubscriptionAdapter;
import com.dallevan.subscription.presenter.SubscriptionPresenter;
import com.razorpay.Checkout;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * @Used : Displays the available subscription plans of the user.
 * */
public class SubscriptionActivity extends AppCompatActivity implements ISubscriptionView, SubscriptionAdapter.ItemClickInterfaceSubscription {

    ImageView noSubscription;
    TextView emptyMessage;
    RecyclerView subscriptionList;
    private String languageCode;
    View emptyView;
    ProgressBar progressBar;
    SubscriptionPresenter subscriptionPresenter;
    SubscriptionAdapter subscriptionAdapter;
    TextView toolbarTitle;
    ImageView backImageView;
    RelativeLayout parentLayout;
    View noInternet;
    View errorMessage;
    Button retryButton;
    TextView apply_tv;
    Button retryApi;
    EditText coupon_et;
    /**
     * Taken from the last plan list response; true sends checkout to CheckOutActivity, and false
     * sends it to PayPalPaymentActivity and the PayPal-style dialog.
     */
    private boolean subContinentValue;
    /**
     * Adapter position of the last tapped plan; it is forwarded to the checkout screens as the
     * item position extra.
     */
    private int selectedPosition;
    /**
     * Read from the launching intent; when true, a successful checkout returns 921 and closes this
     * screen instead of reloading the list.
     */
    private boolean fromDetail;
    /**
     * Details of the plan the user already has, copied from the list response and passed to the
     * adapter so it can mark plan cards; they keep their old values when a response has no
     * subscribed plan.
     */
    private String isextendplan;
    private Integer isrecuring;
    /**
     * isFree belongs to the tapped plan and is compared with "1" to pick the free flow;
     * isgetIsfree belongs to the current subscribed plan.
     */
    private String isFree, isgetIsfree;

    /**
     * Slug of the tapped plan, sent as plan_slug by freeSubscribePlan.
     */
    private String planSlug;
    private PaymentData paymentData;
    /**
     * The same list object is handed to the adapter in onCreate, so it is cleared and refilled in
     * place and the adapter is then notified, never replaced.
     */
    private ArrayList<PaymentData> getListSubscription;
    /**
     * Plan list variant sent to the presenter: 0 by default, or 1 or 2 once the server reports a
     * country mismatch with that dialog type; retries and reloads reuse it.
     */
    private int subscriptionType = 0;
    private int isSubscribedUser;
    /**
     * Lets the country mismatch dialog open at most once per resume; getResponseMessage clears it
     * when the dialog opens and onResume sets it again.
     */
    private boolean showPopUp=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and locale are applied before super.onCreate and setContentView so the
        // inflated layout picks them up.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        languageCode = Utils.loadLocale();
        Utils.changeLocale(languageCode, getApplicationContext(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_subscription_new);
        subscriptionPresenter = new SubscriptionPresenter(this);
        // ButterKnife is bound, but the views used here are still looked up by hand in bindView,
        // which must run before any listener or adapter setup touches them.
        ButterKnife.bind(this);
        bindView();
        // Preloads the Razorpay checkout early so CheckOutActivity opens faster later.
        Checkout.preload(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        fromDetail = intent.getBooleanExtra("fromDetail", false);
        // Subscription flag stored in preferences (1 means subscribed, default 0), passed to the
        // adapter at creation only.
        isSubscribedUser = AppController.getIntegerPreferences("is_subscribed", 0);
        toolbarTitle.setText(title);
        getListSubscription = new ArrayList<>();
        // The adapter gets this activity twice: as a context and as the click listener whose
        // onItemClickListener starts the purchase flow.
        subscriptionAdapter = new SubscriptionAdapter(this, getListSubscription, fromDetail, this, isSubscribedUser);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        subscriptionList.setLayoutManager(layoutManager);
        subscriptionList.setHasFixedSize(false);
        subscriptionList.setNestedScrollingEnabled(false);
        subscriptionList.setAdapter(subscriptionAdapter);
        // The spinner stays visible until getResponseMessage or a failure callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        subscriptionPresenter.getSubscriptionList(this, subscriptionType);
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
        apply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCouponApi();
            }
        });

    }

    private void bindView() {
        subscriptionList = (RecyclerView) findViewById(R.id.package_list);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        backImageView = (ImageView) findViewById(R.id.title_bar_back);
        emptyView = findViewById(R.id.empty_layout);
        parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
        noInternet = findViewById(R.id.no_internet_view);
        noSubscription = (ImageView) findViewById(R.id.no_video);
        emptyMessage = (TextView) findViewById(R.id.empty_message);
        errorMessage = findViewById(R.id.error_message);
        apply_tv = (TextView) findViewById(R.id.apply_tv);
        progressBar = (ProgressBar) findViewById(R.id.subscription_progress);
        coupon_et = (EditText) findViewById(R.id.coupon_et);
        retryButton = (Button) findViewById(R.id.retry_button);
        retryApi = (Button) findViewById(R.id.button_retry);
    }

    /**
     * Only a logged-in user gets a result: 921 when the stored flag says subscribed, 121
     * otherwise; a user who is not logged in leaves without setting a result.
     */
    @Override
    public void onBackPressed() {
        if (AppController.getBooleanPreference("logged_in", false)) {
            if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                setResult(921);
            } else {
                setResult(121);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 986 is the request code used for both checkout screens in launchCheckoutScreen.
        if (requestCode == 986 && resultCode == RESULT_OK) {
            if (fromDetail) {
                setResult(921);
                finish();
            } else {
                // Clearing first keeps the grid from mixing old and new plans when the reloaded
                // list arrives.
                getListSubscription.clear();
                subscriptionPresenter.getSubscriptionList(this, subscriptionType);
            }
        } else if (resultCode == 121) {
            getListSubscription.clear();
            subscriptionPresenter.getSubscriptionList(this, subscriptionType);
            setResult(921);
            finish();
        }

    }

    @Override
    public void subscriptionSuccess(Response<UserResponse> subResponse, int selectedPosition) {


    }

    /**
     * Handles the presenter's plan list response. With plans present, it may first open the
     * country mismatch dialog, then refills the shared list and pushes the subcontinent flag and
     * subscribed-plan details into the adapter. With no user details or an empty plan list, it
     * swaps the content for the empty layout. Example: first response after resume with a mismatch
     * and dialog type 2 sets subscriptionType to 2, clears showPopUp and opens the dialog; the
     * reload that dialog triggers also reports type 2 but opens nothing because showPopUp is
     * false.
     */
    @Override
    public void getResponseMessage(Response<UserResponse> subResponse) {
        Log.d("subscription", "getResponseMessage: ");
        User userDetails = subResponse.body().getUserDetails();
        Log.d("subscription", "getResponseMessage: "+(userDetails != null ? userDetails.getSubDialogType() : null));
        if (userDetails != null && !userDetails.getAllSubscriptions().isEmpty()) {
            // Mismatch handling covers only dialog types 1 and 2; any other type leaves
            // subscriptionType unchanged and shows nothing.
            if (!userDetails.isIpProfileCountryMatch()) {
                if (userDetails.getSubDialogType() == 1) {
                    subscriptionType = 1;
                    if (showPopUp) {
                        showPopUp = false;
                        Log.d("subscription", "getResponseMessage:1 ");
                        showUSINSubscriptionPopup(subscriptionType);
                    }
                } else if (userDetails.getSubDialogType() == 2) {
                    subscriptionType = 2;
                    if (showPopUp) {
                        showPopUp = false;
                        Log.d("subscription", "getResponseMessage:1 ");
                        showUSINSubscriptionPopup(subscriptionType);
                    }
                }
            }
            getListSubscription.clear();
            getListSubscription.addAll(userDetails.getAllSubscriptions());
            subContinentValue = userDetails.isSubContinentValue();
            subscriptionAdapter.setSubContinentValue(subContinentValue);
            if (userDetails.getSubscribedPlan() != null) {
                isgetIsfree = userDetails.getSubscribedPlan().getIsfree();
                isextendplan = userDetails.getSubscribedPlan().getExtendplan();
                isrecuring = userDetails.getSubscribedPlan().getPivot().getIsrecurring();
                subscriptionAdapter.setisfree(isgetIsfree);
                subscriptionAdapter.setextendplan(isextendplan);
                subscriptionAdapter.setisrecuringdplan(isrecuring);
            }
            // One full refresh after all adapter setters, so cards are drawn with the new list and
            // flags together.
            subscriptionAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            parentLayout.setVisibility(View.VISIBLE);
        } else {
            noSubscription.setImageResource(R.drawable.no_record_found);
            emptyMessage.setText(R.string.no_plans_found);
            parentLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Hidden on both branches, ending the spinner started in onCreate, onResume or a retry.
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Shows the no-internet view; its retry button calls retryInternet.
     */
    @Override
    public void onInternetFailure(String message) {
        progressBar.setVisibility(View.GONE);
        noInternet.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error view; its retry button calls retryApi.
     */
    @Override
    public void onApiFailure(String message) {
        progressBar.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Second step after a plan tap: a profile status of 1 lets the purchase continue, anything
     * else opens ProfileEditActivity marked as coming from subscribe. Subcontinent users get the
     * free plan dialog for a free plan or the recurring payment chooser for a paid one; other
     * users get the PayPal-style dialog, which handles both free and paid plans.
     */
    @Override
    public void onAuthProfileSuccess(Response<UserResponse> response) {
        Logger.logInfo("onAuthProfileSuccess");
        if (response.body() != null && response.body().getUserDetails().getProfileStatus() == 1) {
            if (subContinentValue) {
                if (isFree.equals("1")) {
                    // The progress bar shown here is hidden again by the freeSubscribePlan
                    // callbacks or when the chooser is cancelled.
                    progressBar.setVisibility(View.VISIBLE);
                    showSubscriptionPopup();
                } else {
                    showRecurringPopup();
                }
            } else {
                showPaypalSubscriptionPopup();
            }
        } else {
            Intent intent = new Intent(this, ProfileEditActivity.class);
            intent.putExtra("isFromSubscribe", true);
            startActivity(intent);
        }
    }

    /**
     * Result of the coupon request. A success status with transaction data marks the user
     * subscribed in preferences and opens the success screen with apply_coupon true; success
     * without transaction data, or any other status, shows the server message. A null body is
     * passed to Utils.onSuccessError, and exceptions while reading the body are only logged.
     */
    @Override
    public void applyCouponSuccess(Response<UserResponse> response) {
        Logger.logInfo("onApplyCouponSuccess");
        if (response.body() != null) {
            try {
                if (response != null && response.body().getStatus().equals("success")) {
                    TransactionData transactionData = response.body().getUserDetails() != null ? response.body().getUserDetails().getTransactionData() : null;
                    if (transactionData != null) {
                        AppController.storeIntegerPreference("is_subscribed", 1);
                        AppController.storeStringPreferences(getString(R.string.subscribed_plan), transactionData.getPlanName());
                        Intent intent = new Intent(this, FreeSubscriptionSucessActivity.class);
                        intent.putExtra("plan_name", transactionData.getPlanName());
                        intent.putExtra("transaction_id", transactionData.getTransactionId());
                        intent.putExtra("created_at", transactionData.getUpdatedAt());
                        intent.putExtra("apply_coupon", true);
                        startActivity(intent);
                    } else {
                        Logger.showShortMessage(SubscriptionActivity.this, response.body().getMessage());
                    }

                } else {
                    Logger.showShortMessage(SubscriptionActivity.this, response.body().getMessage());
                }

            } catch (Exception e) {
                Logger.logError(e);
            }
        } else {
            Utils.onSuccessError(this, response);
        }
    }

    /**
     * Starts the checkout that matches the region flag, both with request code 986 so
     * onActivityResult sees the outcome. Callers encode the method in the flags: one-time is
     * (true, false, false), card recurring is (false, true, false), UPI recurring is (false,
     * false, true), and (false, false, false) is the plain recurring path (e-mandate in the
     * subcontinent choosers). paymentData must already be set by onItemClickListener.
     */
    private void launchCheckoutScreen(boolean isOneTimePaymentSelected, boolean isenabledsubcontinetpayment, final boolean isCard, final boolean isUPI) {
        if (!isenabledsubcontinetpayment) {
            // PayPal path: the amount is sent as a string and the one-time flag travels under the
            // key paypal_recurring, with the PayPal plan id and slug.
            Intent intent = new Intent(this, PayPalPaymentActivity.class);
            intent.putExtra(getString(R.string.subscription_plan_id), paymentData.getId());
            intent.putExtra(getString(R.string.payment_method_id), 1);
            intent.putExtra(getString(R.string.item_position), selectedPosition);
            intent.putExtra(getString(R.string.isSubscription), true);
            intent.putExtra(getString(R.string.amount), paymentData.getAmount().toString());
            intent.putExtra(getString(R.string.type), paymentData.getType());
            intent.putExtra("paypal_recurring", isOneTimePaymentSelected);
            intent.putExtra("plan_slug", paymentData.getSlug());
            intent.putExtra("paypal_plan_id", paymentData.getPaypalPlanId());
            intent.putExtra("fromDetail", fromDetail);
            startActivityForResult(intent, 986);

        } else {
            // Checkout path: the Razorpay plan id goes under the subscription plan id key, while
            // the internal plan id is sent separately as "id"; the amount is passed unconverted.
            Intent intent = new Intent(this, CheckOutActivity.class);
            intent.putExtra(getString(R.string.subscription_plan_id), paymentData.getRazorPayPlanId());
            intent.putExtra(getString(R.string.payment_method_id), 1);
            intent.putExtra("id", paymentData.getId());
            intent.putExtra(getString(R.string.item_position), selectedPosition);
            intent.putExtra(getString(R.string.isSubscription), true);
            intent.putExtra(getString(R.string.amount), paymentData.getAmount());
            intent.putExtra(getString(R.string.type), paymentData.getType());
            intent.putExtra(getString(R.string.duration), paymentData.getDuration());
            intent.putExtra("isCard", isCard);
            intent.putExtra("isUPI", isUPI);
            intent.putExtra(getString(R.string.is_one_time_payment_selected), isOneTimePaymentSelected);
            intent.putExtra("fromDetail", fromDetail);
            startActivityForResult(intent, 986);
        }
    }

    /**
     * Two-button chooser where both buttons go straight to launchCheckoutScreen, one-time or
     * recurring, with no method sub-choice.
     */
    private void showSelectPaypalPaymentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.payment_type);
        builder.setCancelable(true);
        builder.setMessage(R.string.select_payment_method);
        builder.setPositiveButton(R.string.one_time_sub, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                launchCheckoutScreen(true, subContinentValue, false, false);
            }
        });
        builder.setNegativeButton(R.string.subscription_recurring, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                launchCheckoutScreen(false, subContinentValue, false, false);
            }
        });
        builder.show();
    }

    /**
     * Like the dialog above, except the recurring button opens a second chooser for card or
     * e-mandate.
     */
    private void showSelectPaymentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.payment_type);
        builder.setCancelable(true);
        builder.setMessage(R.string.select_payment_method);
        builder.setPositiveButton(R.string.one_time_sub, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                launchCheckoutScreen(true, subContinentValue, false, false);
            }
        });
        builder.setNegativeButton(R.string.subscription_recurring, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showSelectRecurringTypeDialog();
            }
        });
        builder.show();
    }

    /**
     * Card sets isCard; Emandate leaves both method flags false.
     */
    private void showSelectRecurringTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Recurring Type");
        builder.setCancelable(true);
        builder.setMessage("Select Recurring Type");
        builder.setPositiveButton("Card", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                launchCheckoutScreen(false, subContinentValue, true, false);
            }
        });
        builder.setNegativeButton("Emandate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                launchCheckoutScreen(false, subContinentValue, false, false);
            }
        });
        builder.show();
    }

    /*
    *
    * @Used : Manages the functionality when the retry button is pressed
    * */
    public void retryInternet() {
        // Unlike retryApi, this also empties the grid before reloading, so no stale plans show
        // behind the request.
        noInternet.setVisibility(View.GONE);
        getListSubscription.clear();
        subscriptionAdapter.notifyDataSetChanged();
        subscriptionPresenter.getSubscriptionList(this, subscriptionType);
    }

    /**
     * Hides the error view and reloads with the current subscriptionType; the list is cleared
     * later when the response refills it.
     */
    public void retryApi(){
        errorMessage.setVisibility(View.GONE);
        subscriptionPresenter.getSubscriptionList(this, subscriptionType);
    }
    public void applyCouponApi() {
        // Only an empty field is refused; any other text, including spaces, is sent to the
        // presenter as typed.
        if (coupon_et.getText().toString().isEmpty()) {
            Logger.showShortMessage(SubscriptionActivity.this, "Please enter coupon code.");
        } else {
            subscriptionPresenter.applyCouponAPI(this, coupon_et.getText().toString());
        }
    }

    /*
    *
    * @Used :  Manages the functionality when the back button is pressed.
    * */
    void onBackPress() {
        onBackPressed();
    }

    /**
     * Called before super.onCreate, so the theme is in place when views are inflated.
     */
    public void setAppTheme(int resId) {
        setTheme(resId);
    }

    /**
     * Entry point of the purchase flow from a plan card: the tapped plan and its position, free
     * flag and slug are stored for the dialogs and checkout that follow, and the profile check
     * answers in onAuthProfileSuccess.
     */
    @Override
    public void onItemClickListener(PaymentData paymentData, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.paymentData = paymentData;
        isFree = paymentData.getIsFree();
        planSlug = paymentData.getSlug();
        subscriptionPresenter.authProfile(this);

    }

    /**
     * Subcontinent dialog for a plan. A free plan shows only the free subscribe option, which
     * calls freeSubscribePlan; otherwise the preferred method leads to the recurring chooser.
     * Cancelling, by back press or outside touch, hides the spinner set in onAuthProfileSuccess;
     * dismiss() from a button does not run that listener.
     */
    private void showSubscriptionPopup() {
        Dialog dialog = new Dialog(this, com.dallevan.R.style.ViewCountDialogTheme);
        dialog.setContentView(com.dallevan.R.layout.subscription_dialog);
        TextView paypalDescriptionText = (TextView) dialog.findViewById(R.id.paypal_description_text);
        TextView prefferedMethod = (TextView) dialog.findViewById(R.id.preffered_method);
        TextView oneTimeMethod = (TextView) dialog.findViewById(R.id.one_time_method);
        TextView automaticHint = (TextView) dialog.findViewById(R.id.automatic_hint);
        TextView oneTimeHint = (TextView) dialog.findViewById(R.id.one_time_hint);
        TextView freeHint = (TextView) dialog.findViewById(R.id.free_hint);
        TextView freeSubscriptionHint = (TextView) dialog.findViewById(R.id.free_subscription_hint);

        // The else branch leaves the one-time option and hints as the layout defines them.
        if (isFree.equals("1")) {
            freeSubscriptionHint.setVisibility(View.VISIBLE);
            freeHint.setVisibility(View.VISIBLE);
            prefferedMethod.setVisibility(View.GONE);
            oneTimeMethod.setVisibility(View.GONE);
            automaticHint.setVisibility(View.GONE);
            oneTimeHint.setVisibility(View.GONE);
        } else {
            freeSubscriptionHint.setVisibility(View.GONE);
            freeHint.setVisibility(View.GONE);
            prefferedMethod.setVisibility(View.VISIBLE);
        }
        paypalDescriptionText.setVisibility(View.GONE);
        prefferedMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecurringPopup();
                dialog.dismiss();
            }
        });

        freeSubscriptionHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeSubscribePlan();
                dialog.dismiss();
            }
        });
        oneTimeMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One-time purchase skips the recurring chooser.
                launchCheckoutScreen(true, subContinentValue, false, false);
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                progressBar.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }
    /**
     * Blocking dialog for a country mismatch; setCancelable(false) means the user must pick one of
     * its three actions. Type 1 uses the USD texts and reloads plans with type 1; any other type
     * uses the IN texts, and its button reloads only for type 2.
     */
    private void showUSINSubscriptionPopup(int type) {
        Log.d("subscription", "showUSINSubscriptionPopup: ");
        Dialog dialog = new Dialog(this, com.dallevan.R.style.ViewCountDialogTheme);
        dialog.setContentView(com.dallevan.R.layout.us_in_subscription_dialog);
        dialog.setCancelable(false);
        TextView btnTextView = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView changeProfileView = (TextView) dialog.findViewById(R.id.change_profile);
        TextView cancelView = (TextView) dialog.findViewById(R.id.cancel);
        TextView messageView = (TextView) dialog.findViewById(R.id.message);
        if(type==1) {
            btnTextView.setText(getResources().getString(R.string.subscribe_to_usd_plan));
            messageView.setText(getResources().getString(R.string.subscribe_to_usd_plan_msg));

        }else {
            btnTextView.setText(getResources().getString(R.string.subscribe_to_in_plan));
            messageView.setText(getResources().getString(R.string.subscribe_to_in_plan_msg));

        }
        btnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1) {
                    subscriptionPresenter.getSubscriptionList(SubscriptionActivity.this, 1);

                }else if(type==2) {
                    subscriptionPresenter.getSubscriptionList(SubscriptionActivity.this, 2);

                }
                dialog.dismiss();
            }
        });

        // Dismisses first, then runs onBackPressed, which sets the 921 or 121 result and closes
        // the screen.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();

            }
        });
        // Opens profile editing marked isFromSubscribeUS; the dialog closes, and onResume reloads
        // plans when the user comes back.
        changeProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionActivity.this, ProfileEditActivity.class);
                intent.putExtra("isFromSubscribeUS", true);
                startActivity(intent);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Recurring method chooser: card, e-mandate and UPI each launch checkout with their flag pair
     * and close the dialog.
     */
    private void showRecurringPopup() {
        Dialog dialog = new Dialog(this, com.dallevan.R.style.ViewCountDialogTheme);
        dialog.setContentView(com.dallevan.R.layout.recurring_dialog);
        TextView cardText = (TextView) dialog.findViewById(R.id.card_text);
        TextView emandanteText = (TextView) dialog.findViewById(R.id.emandante_text);
        TextView urlText = (TextView) dialog.findViewById(R.id.url_text);
        TextView upiText = (TextView) dialog.findViewById(R.id.upi_text);
        cardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCheckoutScreen(false, subContinentValue, true, false);
                dialog.dismiss();
            }
        });
        emandanteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCheckoutScreen(false, subContinentValue, false, false);
                dialog.dismiss();
            }
        });
        upiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCheckoutScreen(false, subContinentValue, false, true);
                dialog.dismiss();
            }
        });
        // Opens a web page of supported banks in an external viewer; the dialog stays open so the
        // user can still pick a method.
        urlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://subscriptions.example/content/allowed-banks");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
        dialog.show();
    }

    /**
     * Dialog for users outside the subcontinent. The one-time option and the contact text are
     * hidden in all cases. A free plan shows only the free subscribe option; a paid plan shows the
     * preferred method, which launches recurring checkout and, with subContinentValue false, opens
     * PayPalPaymentActivity.
     */
    private void showPaypalSubscriptionPopup() {
        Dialog dialog = new Dialog(this, com.dallevan.R.style.ViewCountDialogTheme);
        dialog.setContentView(com.dallevan.R.layout.subscription_paypal_dialog);
        TextView prefferedMethod = (TextView) dialog.findViewById(R.id.preffered_method);
        TextView oneTimeMethod = (TextView) dialog.findViewById(R.id.one_time_method);
        TextView oneTimeHint = (TextView) dialog.findViewById(R.id.one_time_hint);
        TextView paypalDescriptionText = (TextView) dialog.findViewById(R.id.paypal_description_text);
        TextView freeHint = (TextView) dialog.findViewById(R.id.free_hint);
        TextView freeSubscriptionHint = (TextView) dialog.findViewById(R.id.free_subscription_hint);
        TextView automaticHint = (TextView) dialog.findViewById(R.id.automatic_hint);
        oneTimeMethod.setVisibility(View.GONE);
        oneTimeHint.setVisibility(View.GONE);
        paypalDescriptionText.setVisibility(View.GONE);

        if (isFree.equals("1")) {
            freeSubscriptionHint.setVisibility(View.VISIBLE);
            freeHint.setVisibility(View.VISIBLE);
            paypalDescriptionText.setVisibility(View.GONE);
            prefferedMethod.setVisibility(View.GONE);
            prefferedMethod.setVisibility(View.GONE);
            automaticHint.setVisibility(View.GONE);
        } else {
            freeSubscriptionHint.setVisibility(View.GONE);
            freeHint.setVisibility(View.GONE);
            paypalDescriptionText.setVisibility(View.GONE);
            prefferedMethod.setVisibility(View.VISIBLE);
            automaticHint.setVisibility(View.VISIBLE);
        }
        paypalDescriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubscriptionActivity.this, ContactUsActivity.class);
                intent.putExtra("title", getString(R.string.contact_us));
                startActivity(intent);
            }
        });
        prefferedMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCheckoutScreen(false, subContinentValue, false, false);
                dialog.dismiss();
            }
        });
        oneTimeMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCheckoutScreen(true, subContinentValue, false, false);
                dialog.dismiss();
            }
        });
        freeSubscriptionHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request starts; the spinner is not turned on in this flow.
                dialog.dismiss();
                freeSubscribePlan();
            }
        });
        dialog.show();
    }

    /**
     * Subscribes the user to the stored planSlug with a direct REST call. The call object is built
     * first but only enqueued when the network check passes; otherwise the spinner is hidden and
     * nothing is sent. On a success status with transaction data it stores the subscribed flag and
     * plan name and opens the success screen with apply_coupon false.
     */
    public void freeSubscribePlan() {
        HashMap<String, String> map = new HashMap<>();
        map.put("plan_slug", planSlug);
        Call<UserResponse> call = AppController.getRestClient().getVplayServices()
                .freeSubscribePlan(map);
        if (Utils.checkNetworkAndShowDialog(this)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // A non-success status with a body leaves no message; only the spinner is
                    // hidden.
                    if (response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (response != null && response.body().getStatus().equals("success")) {
                                // A missing TransactionData only shows the server message, so
                                // nothing is stored and no success screen opens.
                                TransactionData transactionData = response.body().getUserDetails() != null ? response.body().getUserDetails().getTransactionData() : null;
                                if (transactionData == null) {
                                    Logger.showShortMessage(SubscriptionActivity.this, response.body().getMessage());
                                    return;
                                }
                                AppController.storeIntegerPreference("is_subscribed", 1);
                                AppController.storeStringPreferences(getString(R.string.subscribed_plan), transactionData.getPlanName());
                                Intent intent = new Intent(SubscriptionActivity.this, FreeSubscriptionSucessActivity.class);
                                intent.putExtra("plan_name", transactionData.getPlanName());
                                intent.putExtra("transaction_id", transactionData.getTransactionId());
                                intent.putExtra("created_at", transactionData.getUpdatedAt());
                                intent.putExtra("apply_coupon", false);
                                startActivity(intent);
                            }

                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // A null body goes to Utils.onSuccessError for the shared error handling.
                        progressBar.setVisibility(View.GONE);
                        Utils.onSuccessError(SubscriptionActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Network failure only hides the spinner; no message is shown here.
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
    /**
     * Runs after onCreate and on every return, so the list reloads each time the screen comes
     * back, such as after profile editing. It reloads with type 0 rather than subscriptionType and
     * re-arms showPopUp, so a country mismatch in that response can open the dialog again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("subscription", "onResume: ");
        progressBar.setVisibility(View.VISIBLE);
        subscriptionPresenter.getSubscriptionList(this, 0);
        showPopUp=true;
    }
}
