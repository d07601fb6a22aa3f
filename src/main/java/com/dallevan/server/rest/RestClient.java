/*
 * Builds the Retrofit service the app uses for its HTTP calls: an OkHttp client with body logging,
 * 30-second timeouts and the header-adding SessionRequestInterceptor, pointed at
 * ServerUrls.BASE_URL_DEV and decoding bodies with Gson.
 */
package com.dallevan.server.rest;

import com.dallevan.server.ServerUrls;
import com.dallevan.server.VplayServices;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    public RestClient() {
       // The logger is an application interceptor and SessionRequestInterceptor is a network one,
       // so requests are logged before its headers are added and don't show them.
       HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The client returned by this build() is discarded; getRetrofit builds another from the
        // same builder, which already carries the interceptors and timeouts.
        builder
                .addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new SessionRequestInterceptor())
                .build();
        Retrofit retrofit = getRetrofit(builder);

        vplayServices = retrofit.create(VplayServices.class);
    }

    private VplayServices vplayServices;


    public static Retrofit getRetrofit(OkHttpClient.Builder httpClient) {

        return new Retrofit.Builder()
                .baseUrl(ServerUrls.BASE_URL_DEV)
                .client(httpClient.build())//Here we are setting our okclient to the retrofit
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public VplayServices getVplayServices() {
        return vplayServices;
    }
}
