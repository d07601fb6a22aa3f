/*
 * Runs the sign-up screen's Retrofit calls through AppController's rest client and hands results
 * to an ISignUpResponsePresenter. Each call shows a LoadingProgressDialog only after the network
 * check passes. The dialog is dismissed in both onResponse and onFailure. onCheckUserValidity
 * copies the form map into fields with getMapValues, then validates the email and the password.
 * Only when all checks pass does it build the request map and call signUp, which adds fixed login
 * fields and posts it. The fields are shared state, so getMapValues must run before they are read.
 */
package com.dallevan.signup.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.signup.presenter.ISignUpResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpModel implements ISignUp {

    private ISignUpResponsePresenter iSignUpResponsePresenter;
    private Map<String, String> hashMap;
    private String name;
    private String emailId;
    private String password;
    private String state;
    private String city;
    private String philosphyId;
    private String countryId;
    private String languageId;
    private String preacherId;
    private String mobileNumber;
    private String countryCode;
    private String age;

    public SignUpModel(ISignUpResponsePresenter iSignUpResponsePresenter) {
        this.iSignUpResponsePresenter = iSignUpResponsePresenter;
    }

    @Override
    public void onGetSignUpValue(Activity activity) {
        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingDialog.showProgress();
            AppController.getRestClient()
                    .getVplayServices()
                    .getSignUpFields().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // The presenter gets the response whatever its HTTP status; on a transport
                    // failure only the dialog is dismissed and the presenter is not told.
                    iSignUpResponsePresenter.onGetSignUpFieldSuccess(response);
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                }
            });
        }


    }

    @Override
    public void onGetStateSpinner(final Activity activity, String countryCode) {

        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingDialog.showProgress();
            AppController
                    .getRestClient()
                    .getVplayServices()
                    .getStateList(countryCode)
                    .enqueue(new Callback<UserResponse>() {
                        @Override
                        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                            // As with the sign-up fields, only a received response reaches the
                            // presenter.
                            iSignUpResponsePresenter.onGetStateListSucces(response);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<UserResponse> call, Throwable t) {
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Always returns 0; the registration outcome arrives later through the presenter callbacks.
     */
    @Override
    public int onCheckUserValidity(Activity activity, Map<String, String> map, TextView etUserName,
                                   TextView etEmailId, TextView etPassword, String checkedId) {
        hashMap = new HashMap<>();
        getMapValues(activity, map);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            // The checks short-circuit in order: an empty email stops before the pattern check,
            // and the password checks run only after the email passes. The length check comes
            // last, so a password reaching it is non-empty: "abc12" (length 5) is rejected, while
            // "abc123" passes.
            if (validation(activity, emailId, etEmailId) && checkPassword(password, activity, etPassword)) {
                if (checkPasswordMinLengthValidation(password, activity, etPassword)) {
                    hashMap.put("name", name);
                    hashMap.put("email", emailId);
                    hashMap.put("password", password);
                    // The confirmation is filled with the same password, so the two always match.
                    hashMap.put("password_confirmation", password);
                    hashMap.put("state", state);
                    hashMap.put("city", city);
                    hashMap.put("philosophy", philosphyId);
                    hashMap.put("country_id", countryId);
                    hashMap.put("preferred_language", languageId);
                    hashMap.put("preacher", preacherId);
                    hashMap.put("phone", mobileNumber);
                    hashMap.put("country_code", countryCode);
                    signUp(activity, hashMap);
                }
            }
        } else {
            // Shown when the network check fails; no request is sent.
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
        return 0;
    }

    private boolean validation(Activity activity, String emailId, TextView etEmailId) {
        return checkEmailId(emailId, activity, etEmailId) && checkValidEmailId(emailId, activity, etEmailId);
    }

    private void getMapValues(Activity activity, Map<String, String> map) {
        // Name, email and password keys come from string resources, and the rest use literal keys;
        // a missing key leaves its field null.
        name = map.get(activity.getString(R.string.login_param_user_name));
        emailId = map.get(activity.getString(R.string.login_param_email_id));
        password = map.get(activity.getString(R.string.login_param_password));
        city = map.get("city");
        state = map.get("state");
        mobileNumber = map.get("phone");
        philosphyId = map.get("philosophy");
        countryId = map.get("country_id");
        languageId = map.get("preferred_language");
        countryCode = map.get("country_code");
        preacherId = map.get("preacher");
    }

    private boolean checkEmailId(String strEmailId, Activity activity, TextView etEmailId) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(strEmailId)) {
            etEmailId.requestFocus();
            etEmailId.setError(activity.getString(R.string.email_id));
            return false;
        }
        return true;
    }

    private boolean checkPassword(String strPassword, Activity activity, TextView etPassword) {
        if (TextUtils.isEmpty(strPassword)) {
            etPassword.requestFocus();
            etPassword.setError(activity.getString(R.string.password_please));
            return false;
        }
        return true;
    }

    private boolean checkPasswordMinLengthValidation(String password, Activity activity, TextView etPassword) {
        if (password.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError(activity.getString(R.string.password_min_length));
            return false;
        }
        return true;
    }

    private boolean checkValidEmailId(String strEmailId, Activity activity, TextView etEmailId) {
        // Unlike the empty checks, this one sets the error without moving focus.
        if (!Patterns.EMAIL_ADDRESS.matcher(strEmailId).matches()) {
            etEmailId.setError(activity.getString(R.string.valid_email_id));
            return false;
        } else {
            return true;
        }
    }


    private void signUp(final Activity activity, Map<String, String> hashMap) {
        final LoadingProgressDialog loadingDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        // Fixed fields added to every registration, alongside the caller's form values.
        hashMap.put("login_type", "normal");
        hashMap.put("acesstype", "mobile");
        // Falls back to "0" when no device id preference is stored.
        hashMap.put("device_token", AppController.
                getStringPreference("mobile_device_id", "0"));
        hashMap.put("device_type", "Android");
        loadingDialog.showProgress();
        AppController.getRestClient()
                .getVplayServices()
                .getUserDetails(hashMap)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        // A non-null body counts as success. A RuntimeException thrown by the
                        // presenter's success handling is turned into a failure carrying its
                        // message and is logged. A null body is passed to Utils.onSuccessError and
                        // reported with the HTTP status message.
                        if (response.body() != null) {
                            try {
                                iSignUpResponsePresenter.onRegisterSuccess(true, response);
                            } catch (RuntimeException e) {
                                iSignUpResponsePresenter.onRegisterFailure(e.getMessage());
                                Logger.logError(e);
                            }
                        } else {
                            Utils.onSuccessError(activity, response);
                            iSignUpResponsePresenter.onRegisterFailure(response.message());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        // Transport failures report the throwable's message and show the
                        // check-internet toast; the dialog is dismissed on every path.
                        iSignUpResponsePresenter.onRegisterFailure(t.getMessage());
                        Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
                        loadingDialog.dismiss();
                    }
                });
    }
}
