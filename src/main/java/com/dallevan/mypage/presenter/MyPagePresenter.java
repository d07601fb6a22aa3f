package com.dallevan.mypage.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.ProfileLanguageResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.mypage.view.IMyPageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the my-page dashboard (recent videos and audios, favourite categories) and reads or
 * updates the preferred language, reporting to the my-page view.
 */
public class MyPagePresenter {

    private IMyPageView myPageView;

    public MyPagePresenter(IMyPageView myPageView) {
        this.myPageView = myPageView;
    }

    /**
     * Without a connection no request is made and the view gets onInternetFailure. A reply with no
     * body goes to Utils.onSuccessError and the view gets onApiFailure with the HTTP code.
     */
    public void getMyPageApi(final Context context) {
        if (context == null) {
            return;
        }
        if (Utils.checkNetConnection(context)) {
            AppController.getRestClient().getVplayServices().getMyPageData().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        myPageView.getMyPageResponse(response);
                    } else {
                        Utils.onSuccessError(context, response);
                        myPageView.onApiFailure(response.message(), response.code());
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    myPageView.onApiFailure(t.getMessage(), 0);
                }
            });
        } else {
            myPageView.onInternetFailure(context.getString(R.string.check_internet2));
        }
    }

    /**
     * The stored language reaches the view only through setPreferredLanguage; a failed or empty
     * reply is only logged.
     */
    public void loadPreferredLanguage(Context context) {
        AppController.getRestClient()
                .getVplayServices().getPreferredLanguage()
                .enqueue(new Callback<ProfileLanguageResponse>() {
                    @Override
                    public void onResponse(Call<ProfileLanguageResponse> call, Response<ProfileLanguageResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            int preferredLanguageId = response.body().getResponse().getPreferredLanguage();
                            myPageView.setPreferredLanguage(preferredLanguageId);
                            Utils.languageType = preferredLanguageId;
                            Log.d("language", "onResponse: " + preferredLanguageId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileLanguageResponse> call, Throwable t) {
                        Log.d("language", "onFailure: failed");
                    }
                });
    }

    /**
     * The caller passes the application context because it restarts its activity right away, so
     * no progress dialog is shown here; the outcome is a toast.
     */
    public void updatePreferredLanguage(final Context context, int languageId) {
        AppController.getRestClient().getVplayServices().updatePreferredLanguage(languageId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(context, "Language Updated", Toast.LENGTH_SHORT).show();
                    Log.d("language", "onResponse:responded");
                } else {
                    Utils.handleErrorResponse(context, response);
                    Log.d("language", "onResponse:responded failed");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(context, "Language update failed", Toast.LENGTH_SHORT).show();
                Log.d("language", "onFailure: failed");
            }
        });
    }
}
