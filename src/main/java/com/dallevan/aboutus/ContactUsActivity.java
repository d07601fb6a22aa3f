/*
 * Shows a contact form, applying the light or dark theme before inflation and taking the toolbar
 * title from the "title" extra. On submit, nested checks run in order: network, name, email, phone
 * presence, phone length, then message. The first failure focuses its field and sets an error on
 * it. When all checks pass, the four trimmed values are put in a map and posted with Retrofit
 * while a progress dialog shows. A non-null body shows a thanks toast, clears the fields and
 * closes the screen; otherwise the response goes to a shared error handler.
 */
package com.dallevan.aboutus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends Activity {

    TextView toolbarTitle;
    ImageView backIv;
    Activity context;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText emailInput;
    private EditText commentsInput;
    private String strTitle;
    /**
     * Reused across submissions; the same four keys are overwritten on each attempt.
     */
    private Map<String, String> param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView, so the inflated views use
        // it.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        toolbarTitle = (TextView)findViewById(R.id.toolbar_title);
        backIv = (ImageView) findViewById(R.id.title_bar_back);
        Intent intent = getIntent();
        context = this;
        strTitle = intent.getStringExtra("title");
        toolbarTitle = (TextView)findViewById(R.id.toolbar_title);
        toolbarTitle.setText(strTitle);

        Button submitButton =(Button) findViewById(R.id.button_submit);
        nameInput = (EditText)findViewById(R.id.edit_username);
        phoneInput = (EditText)findViewById(R.id.edit_mobile_no);
        emailInput = (EditText)findViewById(R.id.edit_email);
        commentsInput = (EditText)findViewById(R.id.comment_edit_text);

        // These caps limit typing only. Together with the minimum in checkValidMobileNumber, an
        // accepted phone is 7 to 16 characters long.
        phoneInput.setFilters(new InputFilter[] {new InputFilter .LengthFilter(16)});
        commentsInput.setFilters(new InputFilter[] {new InputFilter .LengthFilter(250)});
        param = new HashMap<>();
        Utils.setUpUi(findViewById(R.id.parent_layout),this);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPress();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network is checked here and again in submitApi; when this first check fails, a
                // short message is shown.
                if(Utils.checkNetworkAndShowDialog(getApplicationContext())) {
                    // Because the checks are nested, only the first failing field is flagged. For
                    // example, an empty name with a bad email marks only the name.
                    if (validateName(nameInput.getText().toString().trim(),context)) {
                        if (emailValidation(emailInput.getText().toString().trim(),context)) {
                            if (validateMobileNumber(phoneInput.getText().toString().trim(),context)) {
                                if (checkValidMobileNumber(phoneInput.getText().toString().trim(),context)) {
                                    checkMessage(commentsInput.getText().toString().trim(),context);
                                }
                            }
                        }
                    }
                } else {
                    Logger.showShortMessage(getApplicationContext(), getString(R.string.check_internet));
                }
            }
        });
    }

    /**
     * Accepts any non-empty string; length is checked separately afterwards.
     */
    public boolean validateMobileNumber(String strMobile, Activity activity) {
        boolean b = false;
        if (!TextUtils.isEmpty(strMobile)) {
            b = true;
        } else {
            phoneInput.requestFocus();
            phoneInput.setError(activity.getString(R.string.mobile_number));
        }
        return b;
    }

    /**
     * Only the length is tested: "123456" is rejected and "1234567" passes.
     */
    private boolean checkValidMobileNumber(String strMobile, Activity activity) {
        if (strMobile.length()<7) {
            phoneInput.requestFocus();
            phoneInput.setError(activity.getString(R.string.valid_mobile_number));
            return false;
        }
        return true;
    }

    /**
     * Callers trim the input first, so a name made only of spaces counts as empty here.
     */
    public boolean validateName(String userName, Activity activity) {
        boolean b = false;
        if (!TextUtils.isEmpty(userName)) {
            b = true;
        } else {
            nameInput.requestFocus();
            nameInput.setError(activity.getString(R.string.name_contact));
        }
        return b;
    }

    /**
     * The last step of the chain: on success it submits instead of returning a result, rereading
     * and trimming all four fields.
     */
    public void checkMessage(String message, Activity activity) {
        if (!TextUtils.isEmpty(message)) {
            submitApi(context,nameInput.getText().toString().trim(), emailInput.getText().toString().trim(), phoneInput.getText().toString().trim(), commentsInput.getText().toString().trim());
        } else {
            commentsInput.requestFocus();
            commentsInput.setError(activity.getString(R.string.message));
        }
    }

    /**
     * Relies on Android's built-in email pattern; an empty string fails it.
     */
    public boolean emailValidation(String userEmailId, Activity activity) {
        boolean b = false;
        if (Patterns.EMAIL_ADDRESS.matcher(userEmailId).matches()) {
            b = true;
        } else {
            emailInput.requestFocus();
            emailInput.setError(activity.getString(R.string.valid_email_id));
        }
        return b;
    }

    /**
     * The call and the dialog are created before the network check, but the call is only enqueued
     * when the network is available.
     */
    public void submitApi(final Context context, String name, String email, String phone, String message) {
        param.put("email", email);
        param.put("message", message);
        param.put("name", name);
        param.put("phone", phone);

        Call<UserResponse> call = AppController.getRestClient().getVplayServices().submitContactForm(param);
        final LoadingProgressDialog progressDialogContactUs = new LoadingProgressDialog(context,
                R.style.DialogThemeProgress, true);

        if (Utils.checkNetworkAndShowDialog(context)){
            progressDialogContactUs.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    UserResponse userResponse = response.body();

                    // Retrofit gives a null body for unsuccessful HTTP responses, so those go to
                    // onSuccessError.
                    if (userResponse != null) {
                        try {
                            Toast.makeText(ContactUsActivity.this, R.string.thanks_message, Toast.LENGTH_LONG).show();
                            // Inside the try because it also triggers back navigation after
                            // clearing the fields.
                            removeAll();
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(context, response);
                    }
                    // The dialog is cancelled on both response branches. onFailure only cancels it
                    // and shows no message.
                    progressDialogContactUs.cancel();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    progressDialogContactUs.cancel();
                }
            });

        } else {
            Logger.showShortMessage(context, context.getString(R.string.check_internet));
        }
    }

    /**
     * Clears the form, then leaves the screen through the same path as the back arrow.
     */
    private void removeAll() {
        nameInput.setText("");
        emailInput.setText("");
        phoneInput.setText("");
        commentsInput.setText("");
        onBackPress();
    }

    /**
     * Delegates to the system back handling, which finishes this activity by default.
     */
    void onBackPress() {
        onBackPressed();
    }

    /**
     * Has an effect on this screen's views only when called before setContentView, as onCreate
     * does.
     */
    public void setAppTheme(int theme) {
        setTheme(theme);
    }
}
