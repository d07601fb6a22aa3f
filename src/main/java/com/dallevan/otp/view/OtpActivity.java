/*
 * Hosts a six-box OTP entry screen that either completes a signup or verifies a number for the
 * profile, depending on the isFromProfile extra. On submit, the boxes are joined into one code and
 * sent through OtpPresenter together with stored preference values. Results come back through the
 * IOtpView callbacks, which navigate away on success. A shared text watcher moves focus between
 * the boxes. An SMS Retriever broadcast receiver registered in onCreate can fill all six boxes
 * from an incoming message and is then unregistered.
 */
package com.dallevan.otp.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.otp.presenter.OtpPresenter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class OtpActivity extends AppCompatActivity implements SMSReceiver.OTPReceiveListener, IOtpView, TextWatcher {
    Button buttonSignUp;
    ImageView backButton;
    EditText editTextOne, editTextTwo, editTextThree, editTextFour, editTextFive, editTextSix;
    /**
     * Number taken from the launching intent. It is shown on screen, used for resends, sent as
     * phone in the profile path, and stored as user_mobile after a profile success.
     */
    private String mobile;

    /**
     * Registered in startSMSListener; onDestroy unregisters it only while it is non-null.
     */
    private SMSReceiver smsReceiver;

    TextView mobileNumber, otpHintText, resendOtpText;

    String one, two, three, four, five, six, otpValue, email, phone, countryCode, name, password;

    String accesstype, logintype;

    private String otp;

    OtpPresenter otpPresenter;

    /**
     * Selects the request the submit button makes: true sends the profile map through
     * onOtpOnlyPost, and false sends the signup map through onOtpPost.
     */
    private boolean isFromProfileScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        editTextOne = findViewById(R.id.editTextOne);
        editTextTwo = findViewById(R.id.editTextTwo);
        editTextThree = findViewById(R.id.editTextThree);
        editTextFour = findViewById(R.id.editTextFour);
        editTextFive = findViewById(R.id.editTextFive);
        editTextSix = findViewById(R.id.editTextSix);
        buttonSignUp = findViewById(R.id.button_sign_up);
        mobileNumber = findViewById(R.id.tv_mobile_no);
        otpHintText = findViewById(R.id.otp_hint);
        backButton=findViewById(R.id.back_button);
        resendOtpText=findViewById(R.id.resend_otp);
        // name, password, email and phone are read once here, so later preference changes are not
        // seen; the other map values are read again inside the click handler.
        name = AppController.getStringPreference("name", "");
        password = AppController.getStringPreference("password", "");

        email = AppController.getStringPreference("user_email", "");
        phone = AppController.getStringPreference("user_mobile", "");
        accesstype = "mobile";
        logintype = "normal";

        Intent intent = getIntent();
        isFromProfileScreen = intent.getBooleanExtra("isFromProfile", false);
        otp = intent.getStringExtra("otp");
        mobile = intent.getStringExtra("mobile");
        mobileNumber.setText(mobile);
        otpHintText.setVisibility(View.GONE);
        otpPresenter = new OtpPresenter(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        resendOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resends to the number from the intent; the boxes are left as they are.
                otpPresenter.onResendOtp(OtpActivity.this,mobile);

            }
        });
        buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                one = editTextOne.getText().toString();
                two = editTextTwo.getText().toString();
                three = editTextThree.getText().toString();
                four = editTextFour.getText().toString();
                five = editTextFive.getText().toString();
                six = editTextSix.getText().toString();

                // The check is on the joined string, so the message appears only when all six
                // boxes are empty.
                otpValue = one + two + three + four + five + six;
                if (otpValue.equalsIgnoreCase("")) {
                    Logger.showShortMessage(OtpActivity.this, getString(R.string.please_enter_otp));
                } else {


                    if (isFromProfileScreen) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("name", name);
                        map.put("phone", mobile);
                        map.put(" otp", otpValue);
                        // Email is read fresh from preferences here rather than from the email
                        // field loaded in onCreate.
                        map.put("email", AppController.getStringPreference("user_email", ""));
                        map.put("country_id", AppController.getStringPreference("country_id", ""));
                        map.put("preferred_language", AppController.getStringPreference("preferred_language", ""));
                        // The profile path defaults philosophy and preacher to "0", while the
                        // signup path defaults them to empty strings.
                        map.put("philosophy", AppController.getStringPreference("philosophy", "0"));
                        map.put("preacher", AppController.getStringPreference("preacher", "0"));
                        map.put("city", AppController.getStringPreference("city", ""));
                        map.put("state", AppController.getStringPreference("state", ""));
                        map.put("profile_picture", AppController.getStringPreference("profile_picture", ""));
                        map.put("country_code", AppController.getStringPreference("country_code", ""));
                        otpPresenter.onOtpOnlyPost(OtpActivity.this, map);

                    } else {
                        //sigup call
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("login_type", logintype);
                        map.put("acesstype", accesstype);
                        // An empty stored email leaves the key out of the map instead of sending
                        // an empty value.
                        if (!email.equalsIgnoreCase("")) {
                            map.put("email", email);
                        }
                        map.put("password", password);
                        map.put("password_confirmation", password);
                        map.put("name", name);
                        // phone comes from the user_mobile preference, not from the intent's
                        // mobile extra shown on screen.
                        map.put("phone", phone);
                        map.put(" otp", otpValue);
                        map.put("country_id", AppController.getStringPreference("country_id", ""));
                        map.put("preferred_language", AppController.getStringPreference("preferred_language", ""));
                        map.put("philosophy", AppController.getStringPreference("philosophy", ""));
                        map.put("preacher", AppController.getStringPreference("preacher", ""));
                        map.put("city", AppController.getStringPreference("city", ""));
                        map.put("state", AppController.getStringPreference("state", ""));
                        map.put("country_code", AppController.getStringPreference("country_code", ""));

                        otpPresenter.onOtpPost(OtpActivity.this, map);
                    }
                }
            }
        });

        // Logs the first value returned by AppSignatureHashHelper; get(0) needs that list to be
        // non-empty.
        AppSignatureHashHelper helper = new AppSignatureHashHelper(OtpActivity.this);
        Log.i("KeyHash", "HashKey: " + helper.getAppSignatures().get(0));

        // One watcher instance serves all six boxes, so afterTextChanged decides focus from every
        // box's length rather than from which box fired.
        editTextOne.addTextChangedListener(this);
        editTextTwo.addTextChangedListener(this);
        editTextThree.addTextChangedListener(this);
        editTextFour.addTextChangedListener(this);
        editTextFive.addTextChangedListener(this);
        editTextSix.addTextChangedListener(this);
        startSMSListener();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * All five forward checks run in order and the last one that passes wins. Focus therefore
     * lands after the highest-numbered filled box among one to five: with one, two and three
     * filled, it ends on four.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A length of two or more, such as pasted text, matches neither branch and leaves focus
        // where it is.
        if (s.length() == 1) {
            if (editTextOne.length() == 1) {
                editTextTwo.requestFocus();
            }
            if (editTextTwo.length() == 1) {
                editTextThree.requestFocus();
            }
            if (editTextThree.length() == 1) {
                editTextFour.requestFocus();
            }
            if (editTextFour.length() == 1) {
                editTextFive.requestFocus();
            }
            if (editTextFive.length() == 1) {
                editTextSix.requestFocus();
            }
        } else if (s.length() == 0) {
            // The backward checks also all run, and the last passing one wins. Clearing four while
            // five and six are empty and three is filled moves focus to three; focus goes to one
            // whenever two is empty.
            if (editTextSix.length() == 0) {
                editTextFive.requestFocus();
            }
            if (editTextFive.length() == 0) {
                editTextFour.requestFocus();
            }
            if (editTextFour.length() == 0) {
                editTextThree.requestFocus();
            }
            if (editTextThree.length() == 0) {
                editTextTwo.requestFocus();
            }
            if (editTextTwo.length() == 0) {
                editTextOne.requestFocus();
            }
        }
    }

    /**
     * Fills the boxes from the first six characters of the code and ignores null or shorter input.
     * Each setText fires the shared watcher, so focus ends on the sixth box. The locals shadow the
     * one to six fields, which keep their last submitted values. Submission still waits for the
     * button.
     */
    @Override
    public void onOTPReceived(String message) {
        String one, two, three, four, five, six;
        if (message == null || message.length() < 6) {
            return;
        }
        one = message.substring(0, 1);
        two = message.substring(1, 2);
        three = message.substring(2, 3);
        four = message.substring(3, 4);
        five = message.substring(4, 5);
        six = message.substring(5, 6);

        editTextOne.setText(one);
        editTextTwo.setText(two);
        editTextThree.setText(three);
        editTextFour.setText(four);
        editTextFive.setText(five);
        editTextSix.setText(six);


        // Unregistered after the first delivered code. Nulling the field stops onDestroy from
        // unregistering it again, which would throw.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onOTPReceivedError(String message) {

    }

    @Override
    public void onOTPTimeOut() {

    }

    /**
     * Registers the receiver before starting the retriever, so it is in place when the
     * retrieved-SMS broadcast arrives.
     */
    private void startSMSListener() {
        smsReceiver = new SMSReceiver();
        smsReceiver.setOTPListener(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The SEND_PERMISSION argument limits delivery to broadcasters holding that permission,
        // and RECEIVER_EXPORTED lets broadcasts from outside this app reach the receiver.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);

        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();
        // Both task listeners only log, so if the retriever fails to start, the boxes must be
        // filled by hand.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // API successfully started
                Log.i("Started Success", "Started Success");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Fail to start API
                Log.i("Started Failure", "Started Failure");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void onOtpPostResponse(boolean b, Response<UserResponse> userResponseResponse) {
        // The model passes true with each non-null body. This branch applies the saved locale,
        // shows the server message, opens login, and finishes this screen so back does not return
        // to it.
        if (b) {
            Utils.changeLocale(Utils.loadLocale(), getApplicationContext(), OtpActivity.this);

            Logger.showShortMessage(OtpActivity.this, userResponseResponse.body().getMessage());

            startActivity(new Intent(OtpActivity.this, LoginActivity.class));
            finish();

        }
    }

    @Override
    public void onOtpSuccess(Response<UserResponse> response) {
        // This is the status code inside the body, not the HTTP status. body() is non-null because
        // the model calls this only for a non-null body.
        if (response.body().getStatusCode() == 200) {
            // The verified number and ProfileStatus 1 are saved before MainActivity starts.
            AppController.storeStringPreferences("user_mobile", mobile);
            AppController.storeIntegerPreference("ProfileStatus", 1);
            Logger.showShortMessage(OtpActivity.this, response.body().getMessage());
            startActivity(new Intent(OtpActivity.this, MainActivity.class));
            finish();


        } else {
            // Any other body status keeps the user on this screen with the server's message and
            // the boxes unchanged.
            Logger.showShortMessage(OtpActivity.this, response.body().getMessage());
        }
    }
}
