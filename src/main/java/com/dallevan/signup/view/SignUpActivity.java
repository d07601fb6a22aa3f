/*
 * Drives a registration screen that gathers account, contact and profile choices, checks them
 * field by field, and hands them to the sign-up presenter, while a login presenter handles social
 * sign-in. onCreate binds views and listeners, then asks the sign-up presenter for the selectable
 * lists; onGetSignUpFields fills the language, country, philosophy and preacher spinners, and each
 * country pick requests states that arrive in onStateListSuccess. Spinner listeners copy ids from
 * the backing lists into fields that setSignUpClick later sends. Presenter callbacks store the
 * returned user in preferences and then finish, open the OTP screen or open the login screen.
 */
package com.dallevan.signup.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.dallevan.MobileLoginActivity;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.login.presenter.ILoginPresenter;
import com.dallevan.login.presenter.LoginPresenter;
import com.dallevan.login.view.ILoginView;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.CountryFields;
import com.dallevan.model.LanguageFields;
import com.dallevan.model.PhilosophyFields;
import com.dallevan.model.StateFields;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.otp.view.OtpActivity;
import com.dallevan.signup.presenter.ISignUpPresenter;
import com.dallevan.signup.presenter.SignUpPresenter;
import com.dallevan.sociallogin.FacebookLogIn;
import com.dallevan.sociallogin.GooglePlusSignIn;
import com.dallevan.views.LoadingProgressDialog;
import com.dallevan.views.TypefaceButton;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

/**
 * Both presenters are constructed with this activity as their view, so sign-up results, state
 * lists and social login replies all come back through the overridden callbacks below.
 */
public class SignUpActivity extends AppCompatActivity implements ISignUpView,ILoginView {

    /**
     * Calling-code picker; its code feeds countryCode, which is sent as country_code and decides
     * which screen follows a new account.
     */
    CountryCodePicker ccp;

    TextView mEditUsernameTextView;

    RelativeLayout ccpLayout;

    TextInputLayout userNameLayout;

    Spinner loginSpinner;

    TextView mEditEmailTextView;

    TextView termsText;

    TextView privacyText;

    EditText etPhoneNumber;

    EditText etCity;

    Spinner stateSpinner;

    TypefaceButton buttonSignUp;

    TypefaceButton mobileLogin;

    TypefaceButton facebookLogin;

    TypefaceButton googleLogin;

    TextView mSignInTextView;

    EditText mEditPasswordEditText;

    ImageView passwordHide;

    ImageView appLogo;

    Spinner languageSpiner;

    Spinner countrySpinner;

    Spinner philosophySpinner;

    Spinner preacherSpinner;

    AppCompatCheckBox termsCheckBox;

    /**
     * Birth date field, filled by the picker in onEditAge as dd-MM-yyyy text.
     */
    EditText mDateEditText;

    /**
     * Container bound from the language layout; the spinner that holds the languages is
     * languageSpiner.
     */
    LinearLayout languageSpinner;

    private ISignUpPresenter mSignUpPresenter;

    /**
     * Tracks whether the password shows as plain text; starts false to match the masked field, and
     * onShowPassword flips it on each tap.
     */
    private boolean isPasswordShow = false;

    Locale myLocale;
    /**
     * Stays null until the country spinner reports a selection; countryValueCheck blocks sign-up
     * while it is null.
     */
    private String countryId;
    /**
     * Seeded from the picker default in onCreate and replaced on each picker change;
     * onSignupPresenter compares it with 91 to choose the next screen.
     */
    private String countryCode;
    /**
     * Intent extra read in onCreate; setIntentValue compares it with a string resource to decide
     * where to go after a successful login.
     */
    private String callingActivty;
    private String languageNameValue;
    /**
     * stateId is set from the state spinner position and checked for null in checkStateValue;
     * languageId comes from the language spinner.
     */
    private String languageId,stateId;
    /**
     * Label of the chosen login spinner entry, Email or Mobile Number, passed to the presenter
     * along with the form.
     */
    private String loginType;
    /**
     * Defaults to 0 so the request map carries a value even if the philosophy spinner never
     * reports a selection; preacherId follows the same rule.
     */
    private String philosophyId = "0";
    private String preacherId = "0";

    /**
     * Lists returned by the server; each spinner position indexes the matching list, so listeners
     * read ids by position. stateFieldsList also holds a placeholder entry until states arrive.
     */
    List<CountryFields> countriesList;
    List<LanguageFields> languagesList;
    List<PhilosophyFields> refferalList;
    List<PhilosophyFields> preachersList;
    List<StateFields> stateFieldsList;
    /**
     * Parallel name and id lists rebuilt in onStateListSuccess from stateFieldsList.
     */
    List<String> stateName = new ArrayList<>();
    List<String> stateIds = new ArrayList<>();
    private ILoginPresenter loginPresenter;
    /**
     * Created only in onSocialLogin, so dismissProgress checks it for null first.
     */
    private LoadingProgressDialog loadingProgress;


    /**
     * Social account details copied from preferences in onCreate and again after a social sign-in
     * result, then passed to the login presenter.
     */
    private String socialLoginAccessSignUp;
    private String socialLoginEmailSignUp;
    private String socialLoginTypeSignUp;
    private String socialLoginIdSignUp;
    private String socialLoginProfilePictureSignUp;
    private String socialUserNameSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated layout picks it up.
        if(Utils.isDarkThemeEnabled()){
            setTheme(R.style.AppThemeDark);
        }else {
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_signup);

        ButterKnife.bind(this);
        bindView();

        countriesList = new ArrayList<>();
        refferalList = new ArrayList<>();
        languagesList = new ArrayList<>();
        preachersList = new ArrayList<>();
        stateFieldsList = new ArrayList<>();

        Logger.showLongMessage(this, getString(R.string.sign_in_toast));
        String htmlString;
        // The sign-in prompt is built as HTML with a first-part colour per theme and a shared
        // accent colour for the sign-in word; both branches set the same logo.
        if(Utils.isDarkThemeEnabled()){
            htmlString= "<medium><b><font color='#FFFFFF'>"+ getString(R.string.sign_in_text)+"</font></b></medium>"
                    + "<medium><b><font color='#FB8541'>"+ getString(R.string.sign_in)+"</font></b></medium>";
            appLogo.setImageDrawable(this.getDrawable(R.drawable.jkb_logo));
        }else {
            htmlString= "<medium><b><font color='#434343'>"+ getString(R.string.sign_in_text)+"</font></b></medium>"
                    + "<medium><b><font color='#FB8541'>"+ getString(R.string.sign_in)+"</font></b></medium>";
            appLogo.setImageDrawable(this.getDrawable(R.drawable.jkb_logo));
        }
        mSignInTextView.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY));

        // Each presenter gets this activity as its view, so their replies return through the
        // callbacks in this class.
        mSignUpPresenter = new SignUpPresenter(this);
        loginPresenter = new LoginPresenter(this);
        Utils.setUpUi(findViewById(R.id.parent_layout), this);
        callingActivty = getIntent().getStringExtra("callingActivity");

        passwordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShowPassword();
            }
        });

        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // Social details are read before the flag check because onSocialLogin sends exactly these
        // fields.
        socialLoginAccessSignUp = AppController.getStringPreference("token", "");
        socialLoginEmailSignUp = AppController.getStringPreference("user_email", "");
        socialLoginIdSignUp = AppController.getStringPreference("social_user_id", "");
        socialLoginTypeSignUp = AppController.getStringPreference("login_type", "");
        socialUserNameSignUp = AppController.getStringPreference("name", "");
        socialLoginProfilePictureSignUp = AppController.getStringPreference("profile_picture", "");

        // When the social_login preference is true, social sign-in starts at once with the stored
        // details and shows a progress dialog.
        if (AppController.getBooleanPreference("social_login",false)){
            onSocialLogin();
        }

        // Caps the phone field at 16 characters; with the 7-character minimum in
        // checkValidMobileNumber, accepted lengths run from 7 to 16.
        etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        // Seeds countryCode so it has a value even if the user never touches the picker.
        countryCode = ccp.getDefaultCountryCode();

        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = ccp.getSelectedCountryCode();
            }
        });

        // The labels double as values: loginType is the label at the chosen position and is
        // compared by text below.
        String[] loginTypes = {"Email", "Mobile Number"};
        ArrayAdapter<String> loginTypesAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, loginTypes);
        loginTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loginSpinner.setAdapter(loginTypesAdapter);

        loginSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loginType = loginTypes[position];
                // Both types keep the calling-code row visible; only the username block is hidden
                // for Mobile Number, which also makes setSignUpClick skip the username check.
                if(loginType.equalsIgnoreCase("Email")){
                    ccpLayout.setVisibility(View.VISIBLE);
                    userNameLayout.setVisibility(View.VISIBLE);
                }else {
                    ccpLayout.setVisibility(View.VISIBLE);
                    userNameLayout.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Positions index stateFieldsList, so the state adapter must be built from that same list;
        // the placeholder added in onGetSignUpFields gives id 0 before any states arrive.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
             @Override
             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateId = stateFieldsList.get(position).getId();
             }

             @Override
            public void onNothingSelected(AdapterView<?> parent) {

             }
        });

        mSignInTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSigninClick();
            }
        });

        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTermTextClick();
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrivacyTextClick();
            }
        });

        buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSignUpClick();
            }
        });

        mobileLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMobileLoginClick();
            }
        });

        facebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFacebookSignInClick();
            }
        });

        googleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoogleSignInClick();
            }
        });

        mDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditAge();
            }
        });
        // Requests the selectable lists last, once every listener is in place; the reply arrives
        // in onGetSignUpFields.
        mSignUpPresenter.onGetSignUpValues(this);
    }

    private void bindView() {
        mSignInTextView = findViewById(R.id.sign_in_click);
        mEditUsernameTextView = findViewById(R.id.edit_username);
        languageSpinner = findViewById(R.id.language_layout);
        mEditEmailTextView = findViewById(R.id.edit_email_id);
        termsText = findViewById(R.id.terms_condition_text);
        privacyText = findViewById(R.id.privacy_policy_text);
        etPhoneNumber = findViewById(R.id.edit_mobile_no);
        etCity = findViewById(R.id.city_number_edit);
        stateSpinner = findViewById(R.id.state_spinner);
        mEditPasswordEditText = findViewById(R.id.edit_password);
        passwordHide = findViewById(R.id.password_hide);
        appLogo = findViewById(R.id.img_login_logo);
        languageSpiner = findViewById(R.id.language_spinner);
        countrySpinner = findViewById(R.id.country_spinner);
        philosophySpinner = findViewById(R.id.philosophy_spinner);
        preacherSpinner = findViewById(R.id.preacher_spinner);
        ccp = findViewById(R.id.cpp);
        loginSpinner = findViewById(R.id.login_spinner);
        ccpLayout = findViewById(R.id.ccp_layout);
        userNameLayout = findViewById(R.id.userName);
        termsCheckBox = findViewById(R.id.terms_checkbox);
        mDateEditText = findViewById(R.id.edit_age);
        buttonSignUp = findViewById(R.id.button_sign_up);
        mobileLogin = findViewById(R.id.mobile_login);
        facebookLogin = findViewById(R.id.facebook_login);
        googleLogin = findViewById(R.id.google_login);
    }

    /**
     * Closes this screen rather than starting a login activity, returning to the previous one in
     * the back stack.
     */
    void setSigninClick(){
        finish();
    }

    /**
     * Opens the terms page through a view intent, handled by whatever app accepts the link.
     */
    void onTermTextClick(){
        Uri uri = Uri.parse("https://portal.example/content/terms-and-conditions");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    void onPrivacyTextClick(){
        Uri uri = Uri.parse("https://portal.example/content/privacy-policy");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Checks run left to right and stop at the first failure, so only that field gets its error
     * and focus. Order: username when its block is visible, email present and well-formed, phone
     * present and at least 7 characters, country chosen, state chosen, city present and
     * English-only. For example, a phone of 12345 fails at checkValidMobileNumber and the country,
     * state and city are never checked.
     */
    void setSignUpClick(){
        if((userNameLayout.getVisibility() != View.VISIBLE || checkUserName(mEditUsernameTextView.getText().toString().trim())) && validation() && checkMobileNo(etPhoneNumber.getText().toString().trim()) && checkValidMobileNumber(etPhoneNumber.getText().toString().trim()) && countryValueCheck() && checkStateValue() && cityValueCheck()){
            Map<String, String> map = new HashMap<>();
            // The username goes in even when its block is hidden, carrying whatever text the field
            // holds.
            map.put(getString(R.string.login_param_user_name), mEditUsernameTextView.getText().toString().trim());
            map.put(getString(R.string.login_param_email_id), mEditEmailTextView.getText().toString().trim());
            map.put(getString(R.string.login_param_password), mEditPasswordEditText.getText().toString().trim());
            map.put("phone",etPhoneNumber.getText().toString().trim());
            map.put("city",etCity.getText().toString().trim());
            // Ids come from the fields that spinner listeners set, not from reading the spinners
            // at this point.
            map.put("state",stateId);
            map.put("country_id",countryId);
            map.put("preferred_language",languageId);
            map.put("philosophy",philosophyId);
            map.put("preacher",preacherId);
            map.put("country_code",countryCode);
            // The terms box is looked at only after every field check passes; a ticked box stores
            // terms=1 before the request is sent, an unticked one only shows a toast.
            if(termsCheckBox.isChecked()){
                AppController.storeIntegerPreference("terms",1);
                mSignUpPresenter.onLogin(this,map,mEditUsernameTextView,mEditEmailTextView,mEditPasswordEditText,loginType);
            }else {
                Logger.showShortMessage(this, getString(R.string.terms_validation));
            }
        }
    }

    void onMobileLoginClick(){
        startActivity(new Intent(this, MobileLoginActivity.class));
    }

    /**
     * Both social buttons first check connectivity; without it a toast is shown and no screen
     * starts.
     */
    void onFacebookSignInClick(){
        if(Utils.checkNetworkAndShowDialog(getApplicationContext())) {
            Intent accountIntent = new Intent(this, FacebookLogIn.class);
            startActivityForResult(accountIntent,Constants.FACEBOOK_SET_REQUEST);
        }else {
            Logger.showShortMessage(this,getString(R.string.check_internet));
        }
    }

    void onGoogleSignInClick(){
        if(Utils.checkNetworkAndShowDialog(getApplicationContext())) {
            Intent accountIntent = new Intent(this, GooglePlusSignIn.class);
            // This screen reuses FACEBOOK_SET_REQUEST, so onActivityResult handles both social
            // results in one branch.
            startActivityForResult(accountIntent,Constants.FACEBOOK_SET_REQUEST);
        }else {
            Logger.showShortMessage(this,getString(R.string.check_internet));
        }
    }

    /**
     * Reads the user details before testing isResult, and does nothing further when isResult is
     * false. A returned access token marks the session logged in: its fields are stored, RESULT_OK
     * is set and the screen closes. Without a token, logged_in is stored as false and the form
     * values, including the password and every chosen id, are stored alongside the returned user
     * fields.
     */
    @Override
    public void onSignupPresenter(Boolean isResult, Response<UserResponse> userResponseResponse) {
        User userDetails = userResponseResponse.body().getUserDetails();
        if(isResult){
            if(userDetails.getAccessToken() != null) {
                AppController.storeBooleanPreferences("logged_in",true);
                AppController.storeStringPreferences("login_user_access_token", userDetails.getAccessToken());
                AppController.storeStringPreferences("name", userDetails.getName());
                AppController.storeIntegerPreference("user_id", userDetails.getId());
                AppController.storeStringPreferences("user_email", userDetails.getEmail());
                AppController.storeStringPreferences("profile_picture", userDetails.getProfilePicture());
                setResult(Activity.RESULT_OK);
                finish();
                Logger.showShortMessage(this,userResponseResponse.body().getMessage());
            }else {
                AppController.storeBooleanPreferences("logged_in",false);
                AppController.storeStringPreferences("login_user_access_token", userDetails.getAccessToken());
                AppController.storeStringPreferences("name", userDetails.getName());
                AppController.storeIntegerPreference("user_id", userDetails.getId());
                AppController.storeStringPreferences("user_email", userDetails.getEmail());
                AppController.storeStringPreferences("profile_picture", userDetails.getProfilePicture());
                AppController.storeStringPreferences("user_mobile", userDetails.getPhone());
                AppController.storeStringPreferences("password", mEditPasswordEditText.getText().toString());
                AppController.storeStringPreferences("country_id", countryId);
                AppController.storeStringPreferences("preferred_language", languageId);
                AppController.storeStringPreferences("philosophy", philosophyId);
                AppController.storeStringPreferences("preacher", preacherId);
                AppController.storeStringPreferences("country_code", countryCode);
                AppController.storeStringPreferences("city", etCity.getText().toString().trim());
                AppController.storeStringPreferences("state", stateId);

                Logger.showShortMessage(this,userResponseResponse.body().getMessage());
                // A calling code of 91 opens the OTP screen with the code and phone from the
                // response; any other code opens the login screen. Both paths finish this one.
                if (countryCode.equalsIgnoreCase("91")){
                    Intent intent = new Intent(this, OtpActivity.class);
                    intent.putExtra("otp", userDetails.getOtp());
                    intent.putExtra("isFromProfile",false);
                    intent.putExtra("mobile",userDetails.getPhone());
                    startActivity(intent);
                    finish();
                }else {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Shows the presenter's failure text using the application context.
     */
    @Override
    public void onSignupFailure(String message) throws IOException {
        Logger.showShortMessage(getApplicationContext(), message);
    }

    @Override
    public void onGetSignUpFields(Response<UserResponse> userResponseResponse) {
        countriesList = userResponseResponse.body().getUserDetails().getCountriesList();
        refferalList = userResponseResponse.body().getUserDetails().getRefferalList();
        languagesList = userResponseResponse.body().getUserDetails().getLanguagesList();
        preachersList = userResponseResponse.body().getUserDetails().getPreachersList();
        List<String> languagevalue = new ArrayList<>();
        List<String> languageidValue = new ArrayList<>();
        List<String> countryValue = new ArrayList<>();
        List<String> refferalValue = new ArrayList<>();
        List<String> preachersValue = new ArrayList<>();


        for(int i = 0; i<languagesList.size(); i++){
            languagevalue.add(languagesList.get(i).getName());
            languageidValue.add(languagesList.get(i).getId());
        }

        for(int i = 0; i<countriesList.size(); i++){
            countryValue.add(countriesList.get(i).getCountryName());
        }

        for(int i = 0; i<refferalList.size(); i++){
            refferalValue.add(refferalList.get(i).getName());
        }

        for(int i = 0; i<preachersList.size(); i++){
            preachersValue.add(preachersList.get(i).getName());
        }

        // A placeholder state with id 0 and a prompt label gives the state spinner one entry
        // before any country's states load; onStateListSuccess clears it away.
        StateFields fields = new StateFields();
        fields.setId("0");
        fields.setStateName(getString(R.string.select_state));
        stateFieldsList.add(fields);

        ArrayAdapter<String> languageDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,languagevalue);
        languageDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpiner.setAdapter(languageDataAdapter);

        ArrayAdapter<String> countriesDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,countryValue);
        countriesDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countriesDataAdapter);

        ArrayAdapter<String> refferalDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,refferalValue);
        refferalDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        philosophySpinner.setAdapter(refferalDataAdapter);

        ArrayAdapter<String> preacherDataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,preachersValue);
        preacherDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        preacherSpinner.setAdapter(preacherDataAdapter);

        // Builds the state adapter over stateFieldsList, which at this point holds the
        // placeholder.
        setStateSpinnerAdapter();

        // Listeners are attached after the adapters are set; the language spinner starts on its
        // first entry.
        languageSpiner.setSelection(0);
        languageSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                languageId = languagesList.get(position).getId();
                languageNameValue = languagesList.get(position).getName();
               // English and Hindi names pass en or hi to Utils.saveLocale; any other language
               // name makes no locale call.
               if(languageNameValue.equalsIgnoreCase("English")){
                  Utils.saveLocale("en");
               }else if(languageNameValue.equalsIgnoreCase("Hindi")){
                 Utils.saveLocale("hi");
               }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each country pick records its id and requests that country's states, which
                // replace the state list in onStateListSuccess.
                countryId = countriesList.get(position).getId();
                stateSpinnerApiCall();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        philosophySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                philosophyId = refferalList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        preacherSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preacherId = preachersList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onStateListSuccess(Response<UserResponse> userResponseResponse) {
        stateFieldsList.clear();
        stateName.clear();
        stateIds.clear();

        stateFieldsList.addAll(userResponseResponse.body().getRegion().getStateFields());

        for(int i = 0; i<stateFieldsList.size(); i++){
            stateName.add(stateFieldsList.get(i).getStateName());
            stateIds.add(stateFieldsList.get(i).getId());
        }
        setStateSpinnerAdapter();
    }

    /**
     * Shows a progress dialog, which dismissProgress later hides, then sends the stored social
     * details to the login presenter.
     */
    void onSocialLogin() {
        loadingProgress = new LoadingProgressDialog(this,
                R.style.DialogThemeProgress, false);
        loadingProgress.showProgress();
        loginPresenter.onSocialLogin(this, socialLoginEmailSignUp, socialLoginTypeSignUp, socialLoginIdSignUp, socialLoginAccessSignUp, socialLoginProfilePictureSignUp, socialUserNameSignUp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == Constants.FACEBOOK_SET_REQUEST) {
            if (resultCode == Constants.FACEBOOK_SET_RESULT) {
                socialLoginAccessSignUp = AppController.getStringPreference("token", "");
                socialLoginEmailSignUp = AppController.getStringPreference("user_email", "");
                socialLoginIdSignUp = AppController.getStringPreference("social_user_id", "");
                socialLoginTypeSignUp = AppController.getStringPreference("login_type", "");
                socialUserNameSignUp = AppController.getStringPreference("name", "");
                socialLoginProfilePictureSignUp = AppController.getStringPreference("profile_picture", "");
                onSocialLogin();
            }
        }
        // A RESULT_OK for SIGN_UP_SET_REQUEST routes onward through setIntentValue.
        if(requestCode == Constants.SIGN_UP_SET_REQUEST && resultCode == Activity.RESULT_OK){
            setIntentValue();
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onSuccessPresenter(boolean isFromSignUp, Response<UserResponse> userResponseResponse) throws IOException {
        User userDetails = userResponseResponse.body().getUserDetails();
        if(isFromSignUp){
            AppController.storeBooleanPreferences("logged_in",true);
            AppController.storeStringPreferences("login_user_access_token", userDetails.getAccessToken());
            AppController.storeStringPreferences("name", userDetails.getName());
            AppController.storeIntegerPreference("user_id", userDetails.getId());
            AppController.storeStringPreferences("user_email", userDetails.getEmail());
            AppController.storeStringPreferences("user_mobile", userDetails.getPhone());
            AppController.storeStringPreferences("preferred_language", userDetails.getPrefferedLanguage());
            AppController.storeStringPreferences("profile_picture", userDetails.getProfilePicture());
            AppController.storeIntegerPreference("is_subscribed", userDetails.getIsSubscribed());
            setResult(Activity.RESULT_OK);
            finish();
            Logger.showShortMessage(this,userResponseResponse.body().getMessage());
        }
    }

    @Override
    public void onFailurePresenter(String message) throws IOException {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissProgress() {
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
    }

    /**
     * When the caller string matches the detail-page resource, the detail page opens with this
     * screen's extras; otherwise LOGIN_SET_RESULT is returned, carrying the extras when there are
     * any. Both paths finish this screen.
     */
    private void setIntentValue() {
        if(callingActivty.equals(getString(R.string.text_detailpage))){
            Intent intent = new Intent(this, DetailPageActivity.class);
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent();
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            setResult(Constants.LOGIN_SET_RESULT, intent);
            finish();
        }
    }

    /**
     * Each tap swaps the transformation and icon and flips isPasswordShow; the selection is moved
     * to the text end after each swap so the cursor stays after the last character.
     */
    private void onShowPassword() {
        if (isPasswordShow) {
            mEditPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordHide.setImageResource(R.drawable.ic_password_hide);
            mEditPasswordEditText.setSelection(mEditPasswordEditText.getText().length());
            isPasswordShow = false;
        } else {
            mEditPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordHide.setImageResource(R.drawable.ic_password_show);
            mEditPasswordEditText.setSelection(mEditPasswordEditText.getText().length());
            isPasswordShow = true;
        }
    }

    /**
     * The picker opens 30 years back on today's month and day, and the latest date it allows is 10
     * years before now. For example, opened in year Y it starts in year Y-30 and stops in year
     * Y-10.
     */
    void onEditAge() {
        mDateEditText.setError(null);
        final Calendar newCalendar = Calendar.getInstance();
        final int theme = R.style.DialogTheme;


        int defaultYear =   newCalendar.get(Calendar.YEAR) - 30;
        int currentMonth = newCalendar.get(Calendar.MONTH);
        int currentDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        // This add shifts newCalendar itself; onDateSet later overwrites year, month and day, so
        // only the time of day from now carries over.
        newCalendar.add(Calendar.YEAR,-10);
        long maxDate = newCalendar.getTimeInMillis();

        DatePickerDialog dlg = new DatePickerDialog(this, theme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        newCalendar.set(Calendar.YEAR, year);
                        newCalendar.set(Calendar.MONTH, month);
                        newCalendar.set(Calendar.DAY_OF_MONTH, day);
                        // The picker's month is zero-based, as Calendar's is, so day 5 with month
                        // 2 formats as 05-03 followed by the four-digit year.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        mDateEditText.setText(dateFormatter.format(newCalendar.getTime()));
                    }
                },
                defaultYear, currentMonth, currentDay);
        // Open the picker on its first touchable header (year selection)
        dlg.getDatePicker().getTouchables().get(0).performClick();
        dlg.getDatePicker().setMaxDate(maxDate);
        dlg.show();
    }

    /**
     * Rejects an empty name with the username prompt, then a name with characters outside the
     * English set; either failure focuses the field and returns false.
     */
    private boolean checkUserName(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            if(isEnglishInput(mEditUsernameTextView.getText().toString().trim())){
                return true;
            }else {
                mEditUsernameTextView.requestFocus();
                mEditUsernameTextView.setError(getString(R.string.please_enter_only_in_english));
                return false;
            }
        } else {
            mEditUsernameTextView.requestFocus();
            mEditUsernameTextView.setError(getString(R.string.username));
            return false;
        }
    }

    /**
     * The pattern ends in *, so an empty string matches; callers test for emptiness first. Main
     * Town 2 passes, while Café fails on the accented letter.
     */
    private boolean isEnglishInput(String name) {
        String regex = "^[a-zA-Z0-9\\s.,!?-]*$"; // Regex for allowing English characters, numbers, spaces, and basic punctuation
        return name.matches(regex);
    }
    /**
     * Email presence is checked before format, so an empty field gets the missing-email message
     * rather than the invalid-email one.
     */
    private boolean validation() {
        if (!checkEmailId())
            return false;
        if (!checkValidEmailId())
            return false;
        return true;
    }

    /**
     * Same two-stage rule as checkUserName applied to the city: empty gives the city message,
     * non-English text gives the English-only message.
     */
    private boolean cityValueCheck() {
        if (!TextUtils.isEmpty(etCity.getText().toString().trim())) {
            if(isEnglishInput(etCity.getText().toString().trim())){
                return true;
            }else {
                etCity.requestFocus();
                etCity.setError(getString(R.string.please_enter_only_in_english));
                return false;
            }
        } else {
            etCity.requestFocus();
            etCity.setError(getString(R.string.city_validation));
            return false;
        }
    }


    /**
     * Only a null countryId fails; the message is a toast since the country spinner has no error
     * text of its own.
     */
    private boolean countryValueCheck() {
        if (!(countryId != null)) {
            Logger.showShortMessage(this, getString(R.string.country_required));
            return false;
        } else {
            return true;
        }
    }

    private boolean checkEmailId() {

        if (!TextUtils.isEmpty(mEditEmailTextView.getText().toString().trim())) {
            return true;
        } else {
            mEditEmailTextView.requestFocus();
            mEditEmailTextView.setError(getString(R.string.email_id));
            return false;
        }
    }
    /**
     * Matches against the platform email pattern; unlike checkEmailId it sets the error without
     * requesting focus.
     */
    private boolean checkValidEmailId() {
        if (Patterns.EMAIL_ADDRESS.matcher(mEditEmailTextView.getText().toString().trim()).matches()) {
            return true;
        } else {
            mEditEmailTextView.setError(getString(R.string.valid_email_id));
            return false;
        }
    }

    private boolean checkMobileNo(String mMobileNo) {

        if (!TextUtils.isEmpty(mMobileNo)) {
            return true;
        } else {
            etPhoneNumber.requestFocus();
            etPhoneNumber.setError(getString(R.string.mobile_number));
            return false;
        }
    }

    /**
     * Counts characters, not digits, and sets only a lower bound; the input filter in onCreate
     * caps the length at 16.
     */
    private boolean checkValidMobileNumber(String phoneNumber) {
        if (phoneNumber.length() < 7) {
            etPhoneNumber.requestFocus();
            etPhoneNumber.setError(getString(R.string.valid_mobile_number));
            return false;
        }
        return true;
    }

    /**
     * Fetches states for the current countryId; the reply comes back through onStateListSuccess.
     */
    private void stateSpinnerApiCall(){
        mSignUpPresenter.onGetStateSpinner(this, countryId);
    }

    /**
     * Only a null stateId fails, reported as a toast.
     */
    private boolean checkStateValue() {
        if (!(stateId != null)) {
            Logger.showShortMessage(this, getString(R.string.state_validation));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a fresh adapter over stateFieldsList itself, so each spinner row is the list entry at
     * that position and the listener's get(position) stays aligned with it.
     */
    private void setStateSpinnerAdapter(){
        ArrayAdapter<StateFields> stateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item,stateFieldsList);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(stateAdapter);
    }

}
