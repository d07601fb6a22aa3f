/*
 * Carries out the settings actions over the REST client and reports results to the presenter given
 * to the constructor. Each network action shows a LoadingProgressDialog, enqueues a Retrofit call
 * and closes the dialog in both callbacks. Password change is gated twice: getChangePasswordValue
 * checks that the fields are filled and that new and confirm match. isValid then checks minimum
 * lengths and that the new password differs from the current one before changePassword sends the
 * request.
 */
package com.dallevan.settings.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.settings.presenter.ISettingsResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsModel implements ISettingsModel {

  /**
   * Receives the successful results of notificationStatus, cancelSubscription and changePassword;
   * set once by the constructor.
   */
  private ISettingsResponsePresenter settingsResponsePresenter;
  public SettingsModel(ISettingsResponsePresenter settingsResponsePresenter) {
    this.settingsResponsePresenter = settingsResponsePresenter;
  }


  @Override
  public void getChangePasswordValue(Context context, String currentPass, String newPass, String conformPass,
                                        EditText etCurrentPass, EditText etNewPas, EditText etConfirmPass) {
    // The && chain stops at the first failing check, so only one field gets an error at a time, in
    // the order current, new, confirm, match. Example: current abc123, new abc12, confirm abc12
    // passes here but then fails the six-character check in isValid on the new field.
    if (checkCurrentPassword(currentPass, context, etCurrentPass) &&
            checkNewPassword(newPass, context, etNewPas) &&
            checkConformPassword(conformPass, context, etConfirmPass) &&
            checkMatchPassword(newPass, conformPass, context, etConfirmPass)) {
      isValid(currentPass, newPass, conformPass, context, etCurrentPass, etNewPas, etConfirmPass);
    }
  }

  @Override
  public void notificationStatus(final Context mContext, final String vFlag, final String rcFlag,
                                 String subFlag, String alFlag) {

    Map<String, String> map = new HashMap<>();
    map.put("new_video", vFlag);
    map.put("reply_comment", rcFlag);
    map.put("auto_play", subFlag);
    map.put("new_post", alFlag);
    LoadingProgressDialog loadingProgressBar = new LoadingProgressDialog(mContext, R.style.DialogThemeProgress, true);
    loadingProgressBar.showProgress();

    // When both vFlag and rcFlag are empty, the no-argument call is used and the map is not sent;
    // otherwise the map with all four flags is sent. Both flags must be non-null.
    Call<UserResponse> call = (vFlag.isEmpty() && rcFlag.isEmpty()) ?
            AppController.getRestClient().getVplayServices().notifySettings() :
            AppController.getRestClient().getVplayServices().notifySettings(map);
    call.enqueue(new Callback<UserResponse>() {
      @Override
      public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

        if (response.body() != null) {
          // The boolean tells the presenter which call was made: true after sending flags, false
          // after the no-argument call.
          if (!(vFlag.isEmpty() && rcFlag.isEmpty())) {
            settingsResponsePresenter.notificationFlagResponse(true, response);

          } else {
            settingsResponsePresenter.notificationFlagResponse(false, response);

          }
        } else {
          Utils.onSuccessError(mContext, response);
        }
        loadingProgressBar.dismiss();
      }

      @Override
      public void onFailure(Call<UserResponse> call, Throwable t) {
        // A network failure only closes the dialog; no message reaches the user or the presenter.
        loadingProgressBar.dismiss();
      }
    });

  }

  @Override
  public void cancelSubscription(Context context) {
    LoadingProgressDialog dialogLoading = new LoadingProgressDialog(context, R.style.DialogThemeProgress, true);
    dialogLoading.showProgress();
    Call<UserResponse> call = AppController.getRestClient().getVplayServices().cancelSubscription();
    call.enqueue(new Callback<UserResponse>() {
      @Override
      public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        // The dialog is closed before the body is checked, so it goes away on both branches.
        dialogLoading.cancel();
        if (response.body() != null) {
          settingsResponsePresenter.cancelSubscribeResponse(true, response);
        } else {
          Utils.onSuccessError(context, response);
        }
      }

      @Override
      public void onFailure(Call<UserResponse> call, Throwable t) {
        dialogLoading.cancel();
        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void updatePreferredLanguage(Context context, int languageId) {
    Call<Void> call = AppController.getRestClient().getVplayServices().updatePreferredLanguage(languageId);
    LoadingProgressDialog dialogLoading = new LoadingProgressDialog(context, R.style.DialogThemeProgress, true);
    dialogLoading.showProgress();
    call.enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        // The body is Void, so success is judged by the HTTP status alone; errors go to
        // Utils.handleErrorResponse rather than onSuccessError.
        if (response.isSuccessful()) {
          Toast.makeText(context, "Language Updated", Toast.LENGTH_SHORT).show();
          Log.d("language", "onResponse:responded");
        } else {
          Utils.handleErrorResponse(context, response);
          Log.d("language", "onResponse:responded failed");
        }
        dialogLoading.cancel();
      }


      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        dialogLoading.cancel();
      }
    });
  }


  ///////////////////////////////////////Private Method//////////////////////////////////////////////

  //Change password api calling.
  private void changePassword(final Context mContext, String currentPass, String newPass, String conformPass) {

    // These keys are the field names sent to the password endpoint; on a non-null body the
    // presenter gets the server's message text.
    Map<String, String> map = new HashMap<>();
    map.put("old_password", currentPass);
    map.put("password", newPass);
    map.put("password_confirmation", conformPass);
    Call<UserResponse> call = AppController.getRestClient().getVplayServices().changePassword(map);
    LoadingProgressDialog dialogLoading = new LoadingProgressDialog(mContext, R.style.DialogThemeProgress, true);
    dialogLoading.showProgress();
    call.enqueue(new Callback<UserResponse>() {
      @Override
      public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        if (response.body() != null) {
          settingsResponsePresenter.apiResponseMessage(response.body().getMessage());

        } else {
          Utils.onSuccessError(mContext, response);
        }
        dialogLoading.cancel();
      }

      @Override
      public void onFailure(Call<UserResponse> call, Throwable t) {
        dialogLoading.cancel();
        Toast.makeText(mContext, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Passes any non-null, non-empty value; otherwise focuses the field and sets the
   * current_password error. Every check and MinLength helper below follows this same
   * focus-and-error pattern.
   */
  private boolean checkCurrentPassword(String currentPass, Context mContext, EditText etCurrentPass) {
    boolean isValidFlag;
    if (!TextUtils.isEmpty(currentPass)) {
      isValidFlag = true;
    } else {
      etCurrentPass.requestFocus();
      etCurrentPass.setError(mContext.getString(R.string.current_password));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  private boolean checkNewPassword(String newPas, Context mContext, EditText etNewPas) {
    boolean isValidFlag;
    if (!TextUtils.isEmpty(newPas)) {
      isValidFlag = true;
    } else {
      etNewPas.requestFocus();
      etNewPas.setError(mContext.getString(R.string.new_password));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  private boolean checkConformPassword(String conformPass, Context mContext, EditText etConfirmPass) {
    boolean isValidFlag;
    if (!TextUtils.isEmpty(conformPass)) {
      isValidFlag = true;
    } else {
      etConfirmPass.requestFocus();
      etConfirmPass.setError(mContext.getString(R.string.confirm_password));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  private boolean checkMatchPassword(String newPas, String conformPas, Context mContext, EditText etConfirmPass) {
    boolean isValidFlag;
    // newPas is non-null here because checkNewPassword already rejected null and empty values
    // earlier in the && chain.
    if (newPas.equals(conformPas)) {
      isValidFlag = true;
    } else {
      etConfirmPass.requestFocus();
      etConfirmPass.setError(mContext.getString(R.string.match_password));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  /**
   * Runs the second stage through nested ifs in the order current length, new length, confirm
   * length, then new differs from current, so the first failure stops the rest and only that field
   * shows an error.
   */
  private boolean checkMinLengthPassword(String currentPass, String newPas, String conformPas,
                                         Context mContext, EditText etCurrentPass, EditText etNewPas, EditText etConfirmPass) {
    boolean isValidFlag = false;
    if (currentPasswordMinLength(currentPass, mContext, etCurrentPass)) {
      if (newPasswordMinLength(newPas, mContext, etNewPas)) {
        if (conformPasswordMinLength(conformPas, mContext, etConfirmPass)) {
          if (passwordMatch(currentPass, newPas, etNewPas, mContext)) {
            isValidFlag = true;
          }
        }

      }
    }
    return isValidFlag;
  }

  private boolean currentPasswordMinLength(String currentPass, Context mContext, EditText etCurrentPass) {
    boolean isValidFlag = true;
    // Six is the minimum: a five-character value fails and a six-character one passes; the new and
    // confirm helpers use the same limit.
    if (currentPass.length() < 6) {
      etCurrentPass.requestFocus();
      etCurrentPass.setError(mContext.getString(R.string.current_password_min_length));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  /**
   * Returns true only when the new password differs from the current one; an identical new
   * password sets current_newpassword_match on the new field.
   */
  private boolean passwordMatch(String currentPass, String newPas, EditText etNewPas, Context mContext) {
    boolean isValidFlag = true;
    if (currentPass.equals(newPas)) {
      etNewPas.requestFocus();
      etNewPas.setError(mContext.getString(R.string.current_newpassword_match));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  private boolean newPasswordMinLength(String newPas, Context mContext, EditText etNewPas) {
    boolean isValidFlag = true;
    if (newPas.length() < 6) {
      etNewPas.requestFocus();
      etNewPas.setError(mContext.getString(R.string.new_password_min_length));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  private boolean conformPasswordMinLength(String conformPas, Context mContext, EditText etConfirmPass) {
    boolean isValidFlag = true;
    if (conformPas.length() < 6) {
      etConfirmPass.requestFocus();
      etConfirmPass.setError(mContext.getString(R.string.conform_password_min_length));
      isValidFlag = false;
    }
    return isValidFlag;
  }

  /**
   * Reached only after the emptiness and match checks pass, so every string here is non-null and
   * new equals confirm; the request is sent only if the length and difference checks also pass.
   */
  private void isValid(String currentPass, String newPass, String conformPass, Context mContext,
                       EditText etCurrentPass, EditText etNewPas, EditText etConfirmPass) {
    if (checkMinLengthPassword(currentPass, newPass, conformPass, mContext, etCurrentPass, etNewPas, etConfirmPass)) {
      changePassword(mContext, currentPass, newPass, conformPass);
    }
  }

}
