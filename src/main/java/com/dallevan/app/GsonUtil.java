package com.dallevan.app;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Class that helps you with a {@link Gson} instance configured with a
 * {@link Uri} type adapter.
 */
public class GsonUtil {

    /**
     * Creates {@link Gson} instance configured with a {@link UriTypeAdapter}.
     *
     * @return {@link Gson} instance configured with a {@link UriTypeAdapter}
     */
    public static Gson createGson() {
        // Builds a new instance on every call. Gson instances are thread-safe, so one can be kept
        // and reused.
        return new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriTypeAdapter())
                .create();
    }
}
