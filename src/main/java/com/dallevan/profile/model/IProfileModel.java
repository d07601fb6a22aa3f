/*
 * Declares the profile network operations a presenter can start: loading and updating the profile,
 * adding and removing favourite videos, and fetching sign-up, state and terms data. Every method
 * returns void, so results must arrive another way.
 */
package com.dallevan.profile.model;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Interface for PRofile Model
 */

public interface IProfileModel {

    void sendApiRequest(Context context);

    void sendApiRequestUpdateProfile(Activity activity, Map<String, String> profileMap);

    void sendOtpRequestUpdateProfile(Activity activity, Map<String, String> profileMap);

    void sendApiRequestFavouriteVideo(Activity activity, int videoId);

    void sendApiRequestUnFavouriteVideo(Activity activity, int videoId);

    void onGetSignUpValue(Activity activity);

    void onGetStateFields(Activity activity, String id);

    void onGetTermsCondition(Activity activity);

    void onPostTermsCondition(Activity activity);
}
