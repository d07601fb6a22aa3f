/*
 * Lets the view hand over the entered email address for a password reset.
 */
package com.dallevan.forgotpassword.presenter;

import android.content.Context;

/**
 * Forgot password Interface
 */

public interface IForgotPasswordPresenter {

    void getEmailId(Context context, String emailId);
}
