/*
 * Contract for sending a device token and a device type to the server.
 */
package com.dallevan.tokenrefresh.model;

public interface ITokenRefreshModel {

    void onTokenRefreshApi(String deviceToken,String deviceType);
}
