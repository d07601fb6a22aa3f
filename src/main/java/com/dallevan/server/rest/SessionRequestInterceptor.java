/*
 * Adds session and device headers to each request that passes through the OkHttp client. It
 * rereads the stored token, user id and language on every call, so a change takes effect on the
 * next request.
 */
package com.dallevan.server.rest;

import android.util.Log;

import com.dallevan.app.AppController;
import com.dallevan.app.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionRequestInterceptor implements Interceptor {

    /**
     * Overwritten on every intercept before it is read, so this initial value never reaches a
     * header.
     */
    private String language = "en";


    @Override
    public Response intercept(Chain chain) throws IOException {
        String access_token_value;

        access_token_value = AppController.getStringPreference("login_user_access_token", "");

        // With no stored token the Authorization header goes out with an empty value, and
        // Constants.AUTHORIZATION_TOKEN keeps whatever it held before.
        if (!access_token_value.isEmpty()) {
            access_token_value = "Bearer " + access_token_value;
            Constants.AUTHORIZATION_TOKEN = access_token_value;

        }
        // A missing user id gives the default 0, sent as the string "0".
        String  userId = String.valueOf(AppController.getIntegerPreferences("user_id", 0));

        // Lyrics screens may override the language requested from the server
        if (Constants.LYRICS_LANGUAGE_STATUS) {
            language = Constants.LYRICS_LANGUAGE;
        } else {
            language = AppController.getStringPreference("language", "en");
        }




        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // addHeader appends, so a request that already has one of these headers ends up carrying
        // both values.
        requestBuilder.addHeader("X-REQUEST-TYPE", "mobile");
        requestBuilder.addHeader("X-USER-ID", userId);
        requestBuilder.addHeader("Authorization", access_token_value);
        requestBuilder.addHeader("X-DEVICE-TYPE", "Android");
        requestBuilder.addHeader("X-LANGUAGE-CODE", language);

        Log.d("lyrics", "intercept: " + language);

        requestBuilder.addHeader("Accept", "application/json");//if necessary, say to consume JSON
        requestBuilder.addHeader("Referer", "https://media-app.example/");
        //set the new request


        return chain.proceed(requestBuilder.build());
    }
}
