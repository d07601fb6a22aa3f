/*
 * Declares the settings actions a caller hands to the model: password change with its three input
 * fields, notification flags, subscription cancellation and preferred-language update, each taking
 * a Context.
 */
package com.dallevan.settings.model;

import android.content.Context;
import android.widget.EditText;

public interface ISettingsModel {

    void getChangePasswordValue(Context context, String currentPassword, String newPassword,
                                   String conformPassword, EditText etCurrentPass, EditText etNewPas, EditText etConfirmPass);

    void notificationStatus(Context context, String vFlag, String rcFlag, String autoPlay, String alFlag);

    void cancelSubscription(Context context);

    void updatePreferredLanguage(Context context, int languageId);


}
