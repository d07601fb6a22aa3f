package com.dallevan.forgotpassword.model;

import android.content.Context;

/**
 * Definition of methods for Forgot Password
 */

public interface IForgotPasswordModel {
    /**
     * Validates the address and sends the reset request only if it passes.
     */
    void getEmailId(Context context, String emailId);
}
