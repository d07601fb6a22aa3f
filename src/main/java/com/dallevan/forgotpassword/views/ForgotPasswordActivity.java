/*
 * Screen where a user enters an email address to request a password reset. onCreate applies the
 * light or dark theme before inflating the layout, binds the views, wires the back controls and
 * the reset button, and creates the presenter. Pressing reset passes the trimmed email to the
 * presenter, which calls back with field errors, a failure message or success. On success the
 * server's message is shown and the screen closes.
 */
package com.dallevan.forgotpassword.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.forgotpassword.presenter.ForgotPasswordPresenter;
import com.dallevan.forgotpassword.presenter.IForgotPasswordPresenter;
import com.dallevan.model.UserResponse;
import com.dallevan.views.TypefaceButton;

import retrofit2.Response;

/**
 * Enable to reset the password by email
 */

public class ForgotPasswordActivity extends AppCompatActivity implements IForgotPasswordView {
    TextView toolbarTitle; // Toolbar title
    ImageView backImageView; // Toolbar back button
    EditText emailId; // Email id of user
    TypefaceButton forgotPasswordButton; // Reset password button
    private IForgotPasswordPresenter iForgotPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the inflated views use it.
        if (Utils.isDarkThemeEnabled()) {
            this.setTheme(R.style.AppThemeDark);
        } else {
            this.setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_forgot_password);
        bindView();
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.back_signin);
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetPasswordButtonClick();
            }
        });
        Utils.setUpUi(findViewById(R.id.parent_layout), this);
        // The presenter is created after the views are bound, since its callbacks write to
        // emailId.
        iForgotPasswordPresenter = new ForgotPasswordPresenter(this);
    }

    private void bindView() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        backImageView = findViewById(R.id.title_bar_back);
        emailId = findViewById(R.id.edit_email_id);
        forgotPasswordButton = findViewById(R.id.button_reset_password);
    }


    /**
     * Close Forgot password activity
     */
    void onBackClick() {
        this.finish();
    }


    /**
     * Reset password for user
     */
    void onResetPasswordButtonClick() {
        // Because the text is trimmed, input of only spaces reaches the presenter as an empty
        // string and triggers onEmailIdEmpty.
        iForgotPasswordPresenter.getEmailId(ForgotPasswordActivity.this, emailId.getText().toString().trim());
    }

    @Override
    public void onSuccess(boolean isSuccess, Response<UserResponse> response) {
        // The model calls this only when body() is non-null and always with isSuccess true, so the
        // message is read directly from the body.
        if (isSuccess) {
            Logger.showLongMessage(this, response.body().getMessage());
            this.finish();
        }
    }

    @Override
    public void onFailure(String message) {
        Logger.showShortMessage(this, message);
    }

    @Override
    public void onEmailIdEmpty() {
        // setError shows the message on the email field itself rather than as a toast.
        emailId.setError(getApplicationContext().getString(R.string.email_id));
    }

    @Override
    public void onInvalidEmailId() {
        emailId.setError(getApplicationContext().getString(R.string.valid_email_id));
    }
}
