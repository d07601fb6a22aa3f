/*
 * Declares the requests a profile screen can make: loading and updating the profile, submitting an
 * OTP, favouriting or unfavouriting a video, fetching sign-up and state fields, and getting or
 * posting terms acceptance.
 */
package com.dallevan.profile.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface IProfilePresenter
{
    void sendGetProfileApiRequest(Context context);

    void apiRequestUpdateProfile(Activity activity, Map<String, String> profileMap);

    void otpRequestUpdateProfile(Activity activity, Map<String, String> otpMap);

    void favouriteVideo(Activity activity, int videoId);

    void unFavouriteVideo(Activity activity, int videoId);

    void onGetSignUpValues(Activity activity);

    void onGetStateField(Activity activity, String countryId);

    void onGetTermsCondition(Activity activity);

    void onPostTermsCondition(Activity activity);
}
