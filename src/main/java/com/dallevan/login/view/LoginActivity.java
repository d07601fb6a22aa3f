/*
 * Runs the login screen. It applies the saved language and theme, wires each button to a handler,
 * and hands password or social sign-ins to a LoginPresenter, which reports back through the
 * ILoginView callbacks. A progress dialog is shown before each presenter call and closed through
 * dismissProgress. Google and Facebook sign-in run in separate activities; when they return, the
 * social details are re-read from preferences and replayed through onSocialLogin, and the same
 * path runs at startup when the "social_login" flag is set. A successful login stores the user's
 * details in preferences, saves the locale and moves on to MainActivity, while some sub-activity
 * results are forwarded to this screen's caller.
 */
package com.dallevan.login.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.forgotpassword.views.ForgotPasswordActivity;
import com.dallevan.login.presenter.ILoginPresenter;
import com.dallevan.login.presenter.LoginPresenter;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.signup.view.SignUpActivity;
import com.dallevan.sociallogin.FacebookLogIn;
import com.dallevan.sociallogin.GooglePlusSignIn;
import com.dallevan.views.ProgressDialogDarkBackground;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;

import java.io.IOException;

import retrofit2.Response;

/**
 * This View class is for getting input from user by the help of keyboard
 * provide Login and SignUp Functionality
 */


public class LoginActivity extends AppCompatActivity implements ILoginView {

    /**
     * Google and Facebook sign-in share this request code, so onActivityResult tells a successful
     * social sign-in apart only by its result code, not by which provider ran.
     */
    private static final int FB_GOOGLE_LOGIN_REQUEST_CODE = 321;
    /**
     * Request code for SignUpActivity; a RESULT_OK from it skips the presenter and goes straight
     * to MainActivity through setIntentValue.
     */
    private static final int SIGN_UP_REQUEST_CODE = 111;
    /**
     * Holds the language code loaded in loadLocale before the layout is inflated; saveLocale
     * overwrites it after login.
     */
    private String language;
    TextView etUserName;
    EditText editPassword;
    TextView signUp;
    ImageView passwordHide;
    TextView forgotPassword;
    Button login;
    ImageView appLogo;
    /**
     * True while the password field shows plain text; only onShowPassword flips it.
     */
    private boolean isPasswordShow = false;
    /**
     * A new dialog is created on every sign-in attempt, so dismissProgress only ever closes the
     * most recent one.
     */
    private ProgressDialogDarkBackground loadingProgress;
    // Handles login requests
    private ILoginPresenter loginPresenter;
    private String callingActivty;
    private boolean fromDetail;
    /**
     * Set from the "horizontal" extra; when true, setLoginResult requests landscape orientation
     * before finishing.
     */
    private boolean fromChat;

    //Social Login
    private String socialLoginAccess;
    /**
     * Each social field is read from preferences in onCreate and again after a social sign-in
     * returns, with an empty-string default when nothing is stored.
     */
    private String socialLoginEmail;
    private String socialLoginId;
    private String socialLoginType;
    private String socialUserName;
    private String socialLoginProfilePicture;
    /**
     * These are bound in bindView; sign_up_click and login_button use the same view ids as signUp
     * and login, and the click listeners are attached through them.
     */
    TypefaceButton google_login;
    TypefaceButton facebook_login;
    TypefaceTextView sign_up_click;
    TypefaceButton login_button;
    TypefaceTextView forgot_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale and theme are applied before setContentView because the layout's strings and
        // styles are resolved when it is inflated.
        loadLocale();
        Utils.changeLocale(language, getApplicationContext(), this);
        if (Utils.isDarkThemeEnabled()) {
            this.setTheme(R.style.AppThemeDark);
        } else {
            this.setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // To close keypad on touch screen.
        Utils.setUpUi(findViewById(R.id.parent_layout), this);
        bindView();
        // Switches the "notification" preference on each time this screen is created.
        AppController.storeBooleanPreferences("notification", true);
        callingActivty = getIntent().getStringExtra("callingActivity");
        fromDetail = getIntent().getBooleanExtra("fromDetail", false);
        fromChat = getIntent().getBooleanExtra("horizontal", false);

        Logger.showLongMessage(this, getString(R.string.sign_in_toast));
        String string;
        if (Utils.isDarkThemeEnabled()) {
            // Builds the sign-up label as two HTML parts. Only the prompt text's color changes
            // with the theme; the sign-up word keeps one color, and the logo is the same in both
            // branches.
            string = "<medium><b><font color='#FFFFFF'>" + getString(R.string.sign_up_Text) + "</font></b></medium>"
                    + "<medium><b><font color='#FB8541'>" + getString(R.string.sign_up) + "</font></b></medium>";
            appLogo.setImageDrawable(getDrawable(R.drawable.jkb_logo));
        } else {
            string = "<medium><b><font color='#434343'>" + getString(R.string.sign_up_Text) + "</font></b></medium>"
                    + "<medium><b><font color='#FB8541'>" + getString(R.string.sign_up) + "</font></b></medium>";
            appLogo.setImageDrawable(getDrawable(R.drawable.jkb_logo));
        }
        signUp.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY));
        // The presenter receives this activity as its ILoginView, so its results arrive in
        // onSuccessPresenter, onFailurePresenter and dismissProgress.
        loginPresenter = new LoginPresenter(this);
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        socialLoginAccess = AppController.getStringPreference("token", "");
        socialLoginEmail = AppController.getStringPreference("user_email", "");
        socialLoginId = AppController.getStringPreference("social_user_id", "");
        socialLoginType = AppController.getStringPreference("login_type", "");
        socialUserName = AppController.getStringPreference("name", "");
        socialLoginProfilePicture = AppController.getStringPreference("profile_picture", "");
        // When this flag is set, a social login starts at the end of onCreate, after the presenter
        // exists and the listeners are attached.
        boolean isSocialLogin = AppController.getBooleanPreference("social_login", false);

        passwordHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowPassword();
            }
        });
        sign_up_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignUp();
            }
        });
        login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignIn();
            }
        });
        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForgotPasswordClick();
            }
        });
        google_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoogleSignInClick();
            }
        });
        facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFacebookSignInClick();
            }
        });

        // This has to stay after the presenter is created, because onSocialLogin calls
        // loginPresenter.
        if (isSocialLogin) {
            onSocialLogin();
        }

    }

    private void bindView() {
        etUserName = findViewById(R.id.edit_username);
        editPassword = findViewById(R.id.edit_password);
        signUp = findViewById(R.id.sign_up_click);
        login = findViewById(R.id.button_login);
        forgotPassword = findViewById(R.id.txt_forgotPassword);
        passwordHide = findViewById(R.id.password_hide);
        appLogo = findViewById(R.id.img_login_logo);

        sign_up_click = findViewById(R.id.sign_up_click);
        login_button = findViewById(R.id.button_login);
        google_login = findViewById(R.id.google_login);
        facebook_login = findViewById(R.id.facebook_login);
    }

    /**
     * To sign to sign up activity when user click on sign up button
     */
    void onSignUp() {
        // Passes this activity's extras on to sign-up so it sees the same caller context;
        // getExtras returns null when the intent carried none, hence the check.
        Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(intent, SIGN_UP_REQUEST_CODE);
    }

    /**
     * Starts login with the entered credentials when user click on sign in button
     */
    void onSignIn() {
        loadingProgress = new ProgressDialogDarkBackground(
                LoginActivity.this);
        loadingProgress.showProgress();
        loginPresenter.onLogin(LoginActivity.this, etUserName
                .getText().toString().trim(), editPassword.getText()
                .toString().trim(), etUserName, editPassword);
    }

    /**
     * this method is called when user is redirected to forgot password activity
     */
    void onForgotPasswordClick() {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * this method is called when user click on google sign in button
     */
    void onGoogleSignInClick() {
        // Opens the provider activity only when Utils.checkNetworkAndShowDialog returns true;
        // otherwise a short "check internet" message is shown and nothing starts.
        if (Utils.checkNetworkAndShowDialog(getApplicationContext())) {
            Intent googleSignIn = new Intent(LoginActivity.this, GooglePlusSignIn.class);
            startActivityForResult(googleSignIn, FB_GOOGLE_LOGIN_REQUEST_CODE);
        } else {
            Logger.showShortMessage(getApplicationContext(), getString(R.string.check_internet));
        }
    }

    /**
     * this method is called when user click on facebook button
     */
    void onFacebookSignInClick() {
        if (Utils.checkNetworkAndShowDialog(getApplicationContext())) {
            Intent FacebookLogIn = new Intent(LoginActivity.this, FacebookLogIn.class);
            startActivityForResult(FacebookLogIn, FB_GOOGLE_LOGIN_REQUEST_CODE);
        } else {
            Logger.showShortMessage(getApplicationContext(), getString(R.string.check_internet));
        }
    }

    /**
     * Logs in with the stored social login details
     */
    void onSocialLogin() {
        // Sends whatever social values are currently cached in the fields, and shows a new
        // progress dialog in the same way onSignIn does.
        loadingProgress = new ProgressDialogDarkBackground(
                LoginActivity.this);
        loadingProgress.showProgress();
        loginPresenter.onSocialLogin(LoginActivity.this, socialLoginEmail,
                socialLoginType, socialLoginId, socialLoginAccess,
                socialLoginProfilePicture,socialUserName);


    }

    /**
     * If the focused view is an EditText, the keyboard is hidden only when
     * Utils.isTouchInsideView(ev, v) returns true; with any other focus, or none, it is hidden on
     * every touch. The event is always passed to super afterwards, so the views still receive it.
     */
    @Override
    /**
     * To dismiss keypad on touch
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            if (Utils.isTouchInsideView(ev, v)) {
                InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    /**
     * this method is called when user login successfully
     *
     * @param result   true
     * @param response success Response
     */
    public void onSuccessPresenter(boolean result, Response<UserResponse> response) {
        User user = response.body().getUserDetails();
        // Preferences are written only when result is true; when it is false, nothing is stored
        // and the screen stays open.
        if (result) {
            AppController.storeBooleanPreferences("logged_in", true);
            AppController.storeStringPreferences("login_user_access_token", user.getAccessToken());
            AppController.storeStringPreferences("name", user.getName());
            AppController.storeIntegerPreference("user_id", user.getId());
            AppController.storeStringPreferences("user_email", user.getEmail());
            AppController.storeStringPreferences("user_mobile", user.getPhone());
            AppController.storeStringPreferences("profile_picture", user.getProfilePicture());
            AppController.storeIntegerPreference("is_subscribed", user.getIsSubscribed());
            AppController.storeStringPreferences("profile_picture", user.getProfilePicture());
            AppController.storeStringPreferences("preferred_language", user.getPrefferedLanguage());
            // The plan name is stored under a key taken from a string resource and only when a
            // plan exists, so without a plan any earlier stored value is left as it was.
            if (user.getSubscribedPlan() != null) {
                AppController.storeStringPreferences(getString(R.string.subscribed_plan), user.getSubscribedPlan().getName());
            }
            // setIntentValue finishes this activity, and then the message from the response body
            // is shown as a toast.
            setIntentValue();
            Logger.showShortMessage(this, response.body().getMessage());
        }
    }

    @Override
    /**
     * this method is called when user is not able to login
     *
     * @param errorMessage  error message as string format
     * @throws IOException

     */
    public void onFailurePresenter(String errorMessage) throws IOException {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    /**
     * to dismiss the current progress bar

     */
    public void dismissProgress() {
        // The null check covers a call that arrives before any dialog was created, and isShowing
        // avoids dismissing a dialog that is already closed.
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Both input fields are cleared whenever any started activity returns, whatever the
        // request code.
        etUserName.setText("");
        editPassword.setText("");
        // Both providers report success with Constants.FACEBOOK_SET_RESULT. The values cached in
        // onCreate may be older than this sign-in, so they are read again before the login is
        // replayed.
        if (requestCode == FB_GOOGLE_LOGIN_REQUEST_CODE && resultCode == Constants.FACEBOOK_SET_RESULT) {
            socialLoginAccess = AppController.getStringPreference("token", "");
            socialLoginEmail = AppController.getStringPreference("user_email", "");
            socialLoginId = AppController.getStringPreference("social_user_id", "");
            socialLoginType = AppController.getStringPreference("login_type", "");
            socialUserName = AppController.getStringPreference("name", "");
            socialLoginProfilePicture = AppController.getStringPreference("profile_picture", "");
            onSocialLogin();
        }
        // This chain is separate from the social check above, so the result-code branches below
        // are tested for every request code; for example, LOGIN_SET_RESULT coming back from
        // sign-up still reaches setLoginResult.
        if (requestCode == SIGN_UP_REQUEST_CODE && resultCode == RESULT_OK) {
            setIntentValue();
        } else if (resultCode == Constants.LOGIN_SET_RESULT_SUBSCRIBE) {
            // Passes the subscribe result code back to this screen's caller unchanged and closes.
            setResult(Constants.LOGIN_SET_RESULT_SUBSCRIBE);
            finish();

        } else if (resultCode == Constants.LOGIN_SET_RESULT) {
            setLoginResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the login result to the calling activity
     */

    private void setLoginResult() {
        // Copies the incoming extras into the result so the caller gets back what it sent,
        // together with the LOGIN_SET_RESULT code.
        Intent intent = new Intent();
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        setResult(Constants.LOGIN_SET_RESULT, intent);
        if (fromChat) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * To show and hide entered password
     */
    private void onShowPassword() {
        // Switches between the masked PasswordTransformationMethod and the plain-text
        // HideReturnsTransformationMethod, swapping the eye icon each time. The cursor is moved
        // back to the end of the text after each switch.
        if (isPasswordShow) {
            editPassword.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            passwordHide.setImageResource(R.drawable.ic_password_hide);
            editPassword.setSelection(editPassword.getText().length());
            isPasswordShow = false;
        } else {
            editPassword
                    .setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
            passwordHide.setImageResource(R.drawable.ic_password_show);
            editPassword.setSelection(editPassword.getText().length());
            isPasswordShow = true;
        }
    }

    /**
     * this method is called to redirect user when user login successfully
     */
    private void setIntentValue() {
        // Saves the locale first so MainActivity starts with the user's preferred language; finish
        // then removes the login screen from the back stack.
        saveLocale();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", "Login");
        startActivity(intent);
        finish();
    }


    private void loadLocale() {
        // Falls back to "en" when no language has been saved yet.
        language = AppController.getStringPreference("language", "en");
    }

    private void saveLocale() {
        // A stored "preferred_language" of "1" (compared case-insensitively, and also the default
        // when the key is unset) maps to "en"; any other value, for example "2", maps to "hi".
        if (AppController.getStringPreference("preferred_language","1").equalsIgnoreCase("1")) {
            language ="en";
            Utils.saveLocale("en");
        } else {
            language ="hi";
            Utils.saveLocale("hi");
        }

    }
}
