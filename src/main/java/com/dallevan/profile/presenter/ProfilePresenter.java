/*
 * Sits between a profile view and a ProfileModel. Each request method forwards its arguments
 * unchanged to the model, and the response methods relay results to the matching IProfileView
 * callbacks. The presenter builds its own model in the constructor and passes itself in, so one
 * presenter owns one model for its lifetime. Two relays wrap the view call in a try block because
 * those view methods declare IOException; the exception is logged and not passed on.
 */
package com.dallevan.profile.presenter;

import android.app.Activity;
import android.content.Context;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.profile.model.IProfileModel;
import com.dallevan.profile.model.ProfileModel;
import com.dallevan.profile.view.IProfileView;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public class ProfilePresenter implements IProfilePresenter, IProfileResponsePresenter
{
    /**
     * Receives every relayed result; it is assigned only in the constructor.
     */
    private IProfileView iProfileView;

    /**
     * Typed by its interface, but always the ProfileModel built in the constructor.
     */
    private IProfileModel iProfileModel;

    public ProfilePresenter(IProfileView iProfileView)
    {
        this.iProfileView = iProfileView;
        // The view field is assigned first, so it is in place before the model gets a reference to
        // this presenter.
        iProfileModel = new ProfileModel(this);

    }

    @Override
    public void sendGetProfileApiRequest(Context context)
    {
        iProfileModel.sendApiRequest(context);
    }

    @Override
    public void apiRequestUpdateProfile(Activity activity,
                                        Map<String, String> profileMap)
    {
        iProfileModel.sendApiRequestUpdateProfile(activity, profileMap);
    }

    @Override
    public void otpRequestUpdateProfile(Activity activity, Map<String, String> map)
    {
        iProfileModel.sendOtpRequestUpdateProfile(activity, map);
    }

    @Override
    public void favouriteVideo(Activity activity, int videoId)
    {
        iProfileModel.sendApiRequestFavouriteVideo(activity, videoId);
    }

    @Override
    public void unFavouriteVideo(Activity activity, int videoId)
    {
        iProfileModel.sendApiRequestUnFavouriteVideo(activity, videoId);
    }

    @Override
    public void onGetSignUpValues(Activity activity)
    {
        iProfileModel.onGetSignUpValue(activity);
    }

    @Override
    public void onGetStateField(Activity activity, String countryId)
    {
        iProfileModel.onGetStateFields(activity, countryId);
    }

    @Override
    public void onGetTermsCondition(Activity activity)
    {
        iProfileModel.onGetTermsCondition(activity);
    }

    @Override
    public void onPostTermsCondition(Activity activity)
    {
        iProfileModel.onPostTermsCondition(activity);
    }

    @Override
    public void getProfileApiResponse(boolean status, Response<UserResponse> userResponse)
    {
        // onSuccess declares IOException, so the call must sit in a try block; if it throws, the
        // exception is logged and nothing further reaches the view for this result.
        try
        {
            iProfileView.onSuccess(status, userResponse);
        }
        catch (IOException e)
        {
            Logger.logError(e);
        }
    }

    @Override
    public void getProfileUpdateApiResponse(boolean status, Response<UserResponse> userResponse)
    {
        // Follows the same pattern as getProfileApiResponse: an IOException from
        // onSuccessEditProfile is logged rather than rethrown.
        try
        {
            iProfileView.onSuccessEditProfile(status, userResponse);
        }
        catch (IOException e)
        {
            Logger.logError(e);
        }
    }

    @Override
    public void getOtpProfileResponse(boolean status, Response<UserResponse> userResponse)
    {
        // onSuccessOtp declares no checked exception, so this relay needs no try block.
        iProfileView.onSuccessOtp(status, userResponse);
    }

    @Override
    public void getSuccessFavourite(String message, int resource)
    {
        // Favourite results go to the view's follow callback, with the message and resource passed
        // through as received.
        iProfileView.onSuccessFollow(message, resource);
    }

    @Override
    public void getSuccessUnFavourite(String message, int resource)
    {
        iProfileView.onSuccessUnFollow(message, resource);
    }

    @Override
    public void onGetTermsBooleanSuccess(Response<UserResponse> response)
    {
        iProfileView.onGetTermsBooleanSuccess(response);
    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> response)
    {
        iProfileView.onPostTermsBooleanSuccess(response);
    }

    @Override
    public void onGetTermsBooleanFailure()
    {

    }

    @Override
    public void onGetSignUpFieldSuccess(Response<UserResponse> signUpResponse)
    {
        iProfileView.onGetSignUpFields(signUpResponse);
    }

    @Override
    public void onGetStateFieldSuccess(Response<UserResponse> userResponse)
    {
        iProfileView.onGetStateField(userResponse);
    }

    @Override
    public void onGetStateFieldFailure()
    {
        iProfileView.onGetStateFieldFailure();
    }
}
