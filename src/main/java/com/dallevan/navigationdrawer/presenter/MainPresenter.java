/*
 * Fetches the preferred language setting from the REST service and hands the numeric value to the
 * view. The request runs asynchronously through Retrofit's enqueue, so the view is updated later
 * in the callback, not when loadPreferredLanguage returns.
 */
package com.dallevan.navigationdrawer.presenter;

import android.content.Context;
import android.util.Log;

import com.dallevan.app.AppController;
import com.dallevan.model.ProfileLanguageResponse;
import com.dallevan.navigationdrawer.view.MainView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter implements IMainPresenter {

    private MainView mainView;

    public MainPresenter(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void loadPreferredLanguage(Context context) {
        AppController.getRestClient().getVplayServices().getPreferredLanguage().enqueue(new Callback<ProfileLanguageResponse>() {

            @Override
            public void onResponse(Call<ProfileLanguageResponse> call, Response<ProfileLanguageResponse> response) {
                // The view is updated only when the HTTP status is 2xx and a body was parsed; any
                // other status is silently ignored.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        int preferredLanguage = response.body().getResponse().getPreferredLanguage();
                        mainView.setPreferredLanguage(preferredLanguage);
                        Log.d("language", "onResponse: " + preferredLanguage);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileLanguageResponse> call, Throwable t) {
                // Network or parsing failures are only logged; the view receives no value.
                Log.d("language", "onFailure: failed");
            }
        });

    }


    private void saveLocale(String lang) {
        AppController.storeStringPreferences("language", lang);
    }


}
