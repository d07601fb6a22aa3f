package com.dallevan.settings.presenter;

import android.content.Context;
import android.widget.EditText;

/**
 * Interface between View and Presenter
 */
public interface ISettingsPresenter {

    /**
     * method to retrieve view values
     * @param context context
     * @param currentPass current password
     * @param newPass new password
     * @param conformPass confirming password
     * @param etCurrent edittext currentPass for error displaying
     * @param etNewPass edittext for new password error displaying
     * @param etConfirmPass edittext for confirming password error displaying
     * */
    void changePasswordValues(Context context, String currentPass, String newPass,
                              String conformPass, EditText etCurrent, EditText etNewPass,
                              EditText etConfirmPass);

    /**method to take notificationFlag status
     * @param context context*/
    void notificationStatus(Context context, String notificationFlag, String notificationReplyComment, String autoPlayNotification, String notificationPost);

    /**
     * Void because the result arrives later through
     * ISettingsResponsePresenter.cancelSubscribeResponse.
     */
    void cancelSubscription(Context context);

    /**
     * The loaded id is not returned; it is delivered to the view through
     * ISettingsView.setPreferredLanguage.
     */
    void loadPreferredLanguage(Context context);

    void updatePreferredLanguage(Context context, int languageId);
}
