/*
 * A lazily created singleton whose status, statusCode and user are all static, so every caller
 * reads and writes the same three values through static accessors. The instance from getInstance
 * carries no state of its own.
 */
package com.dallevan.home.model;

import com.dallevan.model.User;

public class HomeBannerResponse {

    private static HomeBannerResponse ourInstance;
    private static String status;
    private static int statusCode;
    private static User user;

    private HomeBannerResponse() {
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static HomeBannerResponse getInstance() {
        if (ourInstance == null) {
            ourInstance = new HomeBannerResponse();
        }
        return ourInstance;
    }

    public static User getUser() {
        return HomeBannerResponse.user;
    }

    public static void setUser(User user) {
        HomeBannerResponse.user = user;
    }

    public static String getStatus() {
        return HomeBannerResponse.status;
    }

    public static void setStatus(String status) {
        HomeBannerResponse.status = status;
    }

    public static int getStatusCode() {
        return HomeBannerResponse.statusCode;
    }

    public static void setStatusCode(int statusCode) {
        HomeBannerResponse.statusCode = statusCode;
    }
}
