/*
 * Sends the app's profile requests through the shared REST client and hands each result to the
 * presenter given to the constructor. Most public methods follow one pattern: create a loading
 * dialog, optionally check the network, enqueue an asynchronous Retrofit call, then pass a
 * non-null body to a presenter callback or to Utils.onSuccessError, and close the dialog on
 * response and on failure. The two update methods first copy the form map into instance fields
 * through getMapValues, then build multipart parts from those fields, so an instance keeps only
 * the last submitted form.
 */
package com.dallevan.profile.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.profile.presenter.IProfileResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for Profile
 */

public class ProfileModel implements IProfileModel {

    /**
     * Receives every successful result and some failures; it is called from Retrofit callbacks
     * after the requesting method has already returned.
     */
    private IProfileResponsePresenter iProfilePresenter;
    /**
     * Form values copied from the map by getMapValues and read straight after by the two update
     * methods; any of them is null when its key is absent from the map.
     */
    private String userName, userMobile, userage, useremail, usercountryCode, userprofilePictureFilePath, userprofilePicture, state, city, countryId, languageId;
    /**
     * The "0" defaults last only until the first getMapValues call, which overwrites them with the
     * map's values, possibly null; the update methods then fall back to "0" themselves.
     */
    private String philosophyId="0", preacherId="0";

    public ProfileModel(IProfileResponsePresenter iProfilePresenter) {
        this.iProfilePresenter = iProfilePresenter;
    }

    /**
     * Fetches the current profile with no network check, unlike the sign-up, state, terms and
     * favourite requests. A non-null body goes to getProfileApiResponse with true, an empty body
     * goes to Utils.onSuccessError, and a failed call only closes the dialog, so the presenter
     * hears nothing.
     */
    @Override
    public void sendApiRequest(final Context context) {
        final LoadingProgressDialog progressState = new LoadingProgressDialog(context, R.style.DialogThemeProgress, true);
        progressState.showProgress();
        AppController.getRestClient().getVplayServices().getProfileDetails().enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (null != response.body()) {
                    iProfilePresenter.getProfileApiResponse(true, response);

                } else {
                    Utils.onSuccessError(context, response);
                }
                // Dismissing can throw IllegalArgumentException when the dialog's window is
                // already gone, for example when the activity closed before the reply arrived;
                // catching it keeps the callback from crashing.
                try {
                    progressState.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                try {
                    progressState.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * getMapValues must run first because every part below is built from the fields it fills.
     * Name, mobile, age, email, country code, city, state and country id reach RequestBody.create
     * with no null check, so callers must supply all of them; philosophy, preacher and language
     * become "0" when missing, e.g. a map without "preacher" sends preacher "0".
     */
    @Override
    public void sendApiRequestUpdateProfile(final Activity activity, Map<String, String> profileMap) {

        getMapValues(activity, profileMap);
        Call<UserResponse> call;
        // Each text value becomes its own text/plain part; the service method takes them by
        // position, so the argument order at the call below decides which value lands in which
        // part.
        RequestBody resultName = RequestBody.create(MediaType.parse("text/plain"), userName);
        RequestBody resultMobile = RequestBody.create(MediaType.parse("text/plain"), userMobile);
        RequestBody resultage = RequestBody.create(MediaType.parse("text/plain"), userage);
        RequestBody resultEmail = RequestBody.create(MediaType.parse("text/plain"), useremail);
        RequestBody resultCountryCode = RequestBody.create(MediaType.parse("text/plain"), usercountryCode);
        RequestBody resultcity = RequestBody.create(MediaType.parse("text/plain"), city);
        RequestBody resultstate = RequestBody.create(MediaType.parse("text/plain"), state);
        RequestBody resultcountryId = RequestBody.create(MediaType.parse("text/plain"), countryId);
        RequestBody resultphilosophyId=(philosophyId!=null)?RequestBody.create(MediaType.parse("text/plain"), philosophyId):RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody resultpreacherId=(preacherId!=null)?RequestBody.create(MediaType.parse("text/plain"), preacherId):RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody resultlanguageId=(languageId!=null)?RequestBody.create(MediaType.parse("text/plain"), languageId):RequestBody.create(MediaType.parse("text/plain"), "0");

        // With a local file path the picture is uploaded as a file part named profile_picture;
        // otherwise the existing picture value is sent as plain text, and that value must then be
        // non-null because isEmpty is called on it.
        if (userprofilePictureFilePath != null) {
            File file = new File(userprofilePictureFilePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_picture", file.getName(), requestFile);
            call = AppController.getRestClient().getVplayServices().updateProfileDetails(body, resultName, resultMobile, resultage, resultEmail, resultCountryCode,
                    resultcity, resultstate, resultcountryId, resultphilosophyId, resultlanguageId, resultpreacherId);
        } else {
            RequestBody resultprofilePicture = userprofilePicture.isEmpty() ? RequestBody.create(MediaType.parse("text/plain"), "") : RequestBody.create(MediaType.parse("text/plain"), userprofilePicture);
            call = AppController.getRestClient().getVplayServices().updateProfileDetails(resultprofilePicture, resultName, resultMobile, resultage, resultEmail, resultCountryCode,
                    resultcity, resultstate, resultcountryId, resultphilosophyId, resultlanguageId, resultpreacherId);
        }
        // The dialog is created only after the call is ready and is handed to updateProfile, which
        // closes it when the reply or the failure arrives.
        final LoadingProgressDialog progressbarLoad = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        progressbarLoad.showProgress();
        updateProfile(call, activity, progressbarLoad);

    }

    /**
     * Builds the same multipart form as sendApiRequestUpdateProfile but sends it through
     * updateOtpProfile, so the reply goes to getOtpProfileResponse. Here the language id has no
     * "0" fallback, so the map must contain "preferred_language".
     */
    @Override
    public void sendOtpRequestUpdateProfile(final Activity activity, Map<String, String> profileMap) {

        getMapValues(activity, profileMap);
        Call<UserResponse> call;
        RequestBody resultName = RequestBody.create(MediaType.parse("text/plain"), userName);
        RequestBody resultMobile = RequestBody.create(MediaType.parse("text/plain"), userMobile);
        RequestBody resultage = RequestBody.create(MediaType.parse("text/plain"), userage);
        RequestBody resultEmail = RequestBody.create(MediaType.parse("text/plain"), useremail);
        RequestBody resultCountryCode = RequestBody.create(MediaType.parse("text/plain"), usercountryCode);
        RequestBody resultcity = RequestBody.create(MediaType.parse("text/plain"), city);
        RequestBody resultstate = RequestBody.create(MediaType.parse("text/plain"), state);
        RequestBody resultcountryId = RequestBody.create(MediaType.parse("text/plain"), countryId);
        RequestBody resultphilosophyId = (philosophyId!=null)?RequestBody.create(MediaType.parse("text/plain"), philosophyId):RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody resultpreacherId = (preacherId!=null)?RequestBody.create(MediaType.parse("text/plain"), preacherId):RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody resultlanguageId = RequestBody.create(MediaType.parse("text/plain"), languageId);

        // Same picture choice as in the plain update: a file part when a path is given, a text
        // part otherwise.
        if (userprofilePictureFilePath != null) {
            File file = new File(userprofilePictureFilePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_picture", file.getName(), requestFile);
            call = AppController.getRestClient().getVplayServices().updateOtpProfile(body, resultName, resultMobile, resultage, resultEmail, resultCountryCode,
                    resultcity, resultstate, resultcountryId, resultphilosophyId, resultlanguageId, resultpreacherId);
        } else {
            RequestBody resultprofilePicture = userprofilePicture.isEmpty() ? RequestBody.create(MediaType.parse("text/plain"), "") : RequestBody.create(MediaType.parse("text/plain"), userprofilePicture);
            call = AppController.getRestClient().getVplayServices().updateOtpProfile(resultprofilePicture, resultName, resultMobile, resultage, resultEmail, resultCountryCode,
                    resultcity, resultstate, resultcountryId, resultphilosophyId, resultlanguageId, resultpreacherId);
        }
        final LoadingProgressDialog progressbarLoad = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        progressbarLoad.showProgress();
        updateOtpProfile(call, activity, progressbarLoad);

    }

    /**
     * Both favourite methods delegate to one helper; the boolean picks the add or remove endpoint
     * and the matching presenter callback.
     */
    @Override
    public void sendApiRequestFavouriteVideo(Activity activity, int videoId) {
        favouriteOrUnfavouriteVideo(activity, videoId, true);
    }

    @Override
    public void sendApiRequestUnFavouriteVideo(Activity activity, int videoId) {
        favouriteOrUnfavouriteVideo(activity, videoId, false);
    }

    /**
     * Loads the sign-up field data. The whole response, even one with a null body, goes to
     * onGetSignUpFieldSuccess, so the presenter must handle an empty body; on failure only the
     * dialog closes.
     */
    @Override
    public void onGetSignUpValue(final Activity context) {
        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);

        // When this check returns false no request is made and the loading dialog is never shown.
        if (Utils.checkNetworkAndShowDialog(context)) {
            loadingDialog.showProgress();
            AppController.getRestClient().getVplayServices().getSignUpFields().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    iProfilePresenter.onGetSignUpFieldSuccess(response);
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Loads the states for the given id. A null body goes to Utils.onSuccessError instead of the
     * presenter, and a failed call reports onGetStateFieldFailure so the caller can react.
     */
    @Override
    public void onGetStateFields(final Activity context, String id) {
        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);

        if (Utils.checkNetworkAndShowDialog(context)) {
            loadingDialog.showProgress();
            AppController.getRestClient().getVplayServices().getStateList(id).enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        iProfilePresenter.onGetStateFieldSuccess(response);

                    } else {
                        Utils.onSuccessError(context, response);
                    }
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iProfilePresenter.onGetStateFieldFailure();
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Asks the server for the terms value: a non-null body goes to onGetTermsBooleanSuccess, an
     * empty one to Utils.onSuccessError, and a failure to onGetTermsBooleanFailure.
     */
    @Override
    public void onGetTermsCondition(final Activity activity) {
        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);

        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingDialog.showProgress();
            AppController.getRestClient().getVplayServices().getTermsBoolean().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        iProfilePresenter.onGetTermsBooleanSuccess(response);
                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iProfilePresenter.onGetTermsBooleanFailure();
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Posts the terms value with no parameters and delivers a non-null body to
     * onPostTermsBooleanSuccess.
     */
    @Override
    public void onPostTermsCondition(final Activity activity) {
        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);

        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingDialog.showProgress();
            AppController.getRestClient().getVplayServices().postTermsBoolean().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        iProfilePresenter.onPostTermsBooleanSuccess(response);
                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Failure shares onGetTermsBooleanFailure with onGetTermsCondition, so that
                    // callback runs alike for a failed fetch and a failed post.
                    iProfilePresenter.onGetTermsBooleanFailure();
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends an already prepared profile-update call and closes the dialog it was given on every
     * outcome; the caller has already shown that dialog.
     */
    private void updateProfile(Call<UserResponse> updateProfileDetails, final Activity activity, final LoadingProgressDialog progressbarLoad) {
        updateProfileDetails.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (null != response.body()) {

                    // Any exception from the presenter is logged rather than thrown, so the dialog
                    // dismissal below still runs after a failed screen update.
                    try {
                        iProfilePresenter.getProfileUpdateApiResponse(true, response);
                    } catch (Exception e) {
                        Log.d("profile_pic", "onResponse: exception "+e);
                        Logger.logError(e);

                    }
                } else {
                    // A null body, which Retrofit gives for non-2xx replies, is passed to
                    // Utils.onSuccessError together with the activity.
                    Utils.onSuccessError(activity, response);
                    Log.d("profile_pic", "onResponse: body null ");
                }
                try {
                    progressbarLoad.dismiss();
                } catch (IllegalArgumentException e) {
                    Log.d("profile_pic", "illegal argument "+e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                try {
                    progressbarLoad.dismiss();
                } catch (IllegalArgumentException e) {
                    Log.d("profile_pic", "onFailure: "+e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counterpart of updateProfile for the OTP endpoint: the same exception guarding and
     * dismissal, with the reply passed to getOtpProfileResponse.
     */
    private void updateOtpProfile(Call<UserResponse> updateProfileDetails, final Activity activity, final LoadingProgressDialog progressbarLoad) {
        updateProfileDetails.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (null != response.body()) {
                    try {
                        iProfilePresenter.getOtpProfileResponse(true, response);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                } else {
                    Utils.onSuccessError(activity, response);
                }
                try {
                    progressbarLoad.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                try {
                    progressbarLoad.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds or removes a favourite depending on isFavourite. The call is built before the network
     * check but enqueued only when the check passes; otherwise it is discarded.
     */
    private void favouriteOrUnfavouriteVideo(final Activity activity, final int videoId, final boolean isFavourite) {
        final LoadingProgressDialog progressbarLoader = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        HashMap<String, Integer> map = new HashMap<>();
        // The request body is a one-entry map keyed video_slug holding the numeric id, e.g.
        // videoId 42 gives the map {video_slug=42}.
        map.put("video_slug", videoId);
        Call<UserResponse> call;
        if (isFavourite) {
            call = AppController.getRestClient().getVplayServices().addFavourite(map);
        } else {
            call = AppController.getRestClient().getVplayServices().removeFavourite(map);
        }

        // As for the sign-up, state and terms requests, the dialog is shown only after the network check passes;
        // without a connection only a short message appears.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            progressbarLoader.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // A null body goes to Utils.onSuccessError; otherwise the body's message and
                    // the same videoId go to the matching presenter callback, so the presenter
                    // knows which video changed.
                    if (null == response.body()) {
                        Utils.onSuccessError(activity, response);
                    } else if (isFavourite) {
                        iProfilePresenter.getSuccessFavourite(response.body().getMessage(), videoId);
                    } else {
                        iProfilePresenter.getSuccessUnFavourite(response.body().getMessage(), videoId);
                    }
                    // This path closes its dialog with cancel and without the
                    // IllegalArgumentException guard the other requests use.
                    progressbarLoader.cancel();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    progressbarLoader.cancel();
                }
            });

        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));

        }
    }

    /**
     * Copies the form map into the shared fields. Most keys are string resources resolved through
     * the activity, while city, state, country_id, philosophy, preacher and preferred_language are
     * literal keys. Every field is reassigned on each call, so a key missing now leaves null even
     * if an earlier call set it.
     */
    private void getMapValues(Activity activity, Map<String, String> profileMap) {
        userName = profileMap.get(activity.getString(R.string.usernamemap));
        userMobile = profileMap.get(activity.getString(R.string.usermobilemap));
        userprofilePictureFilePath = profileMap.get(activity.getString(R.string.profilePictureFilePath));
        userprofilePicture = profileMap.get(activity.getString(R.string.profilePicture));
        userage = profileMap.get(activity.getString(R.string.useragemap));
        useremail = profileMap.get(activity.getString(R.string.usermailmap));
        usercountryCode = profileMap.get(activity.getString(R.string.countryCode));
        city = profileMap.get("city");
        state = profileMap.get("state");
        countryId = profileMap.get(("country_id"));
        philosophyId = profileMap.get(("philosophy"));
        preacherId = profileMap.get(("preacher"));
        languageId = profileMap.get(("preferred_language"));
    }
}
