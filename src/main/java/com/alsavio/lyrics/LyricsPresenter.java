/*
 * Fetches lyrics for an audio ID through the app's Retrofit client and hands the result to the
 * view. The callback runs later, so onDestroy clears the view and both callback paths check for
 * null before touching it.
 */
package com.alsavio.lyrics;

import android.util.Log;

import com.alsavio.audioplayer.model.LyricsResponse;
import com.dallevan.app.AppController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricsPresenter implements LyricsContract.Presenter{

    private LyricsContract.View view;

    public LyricsPresenter(LyricsContract.View view) {
        this.view = view;
    }

    /**
     * Enqueues the request asynchronously; an HTTP error status gives "API Error" and a transport
     * failure gives "Network Error".
     */
    @Override
    public void fetchLyrics(int audioId) {
        AppController.getRestClient().getVplayServices().getLyrics(audioId).enqueue(new Callback<LyricsResponse>() {
            @Override
            public void onResponse(Call<LyricsResponse> call, Response<LyricsResponse> response) {
                // The view is released in onDestroy
                if (view == null) {
                    return;
                }
                if (response.isSuccessful()) {

                    Log.d("lyrics", "onResponse: "+response.body());
                    view.showLyrics(response.body());

                } else {
                    Log.d("lyrics", "onResponse: "+response.message());
                    view.showErrorMessage("API Error");
                }
            }

            @Override
            public void onFailure(Call<LyricsResponse> call, Throwable t) {
                Log.d("lyrics", "failed ");
                if (view == null) {
                    return;
                }
                view.showErrorMessage("Network Error");
            }
        });

    }


    /**
     * Call when the view goes away; any response arriving afterwards is dropped.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
