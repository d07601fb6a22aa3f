/*
 * Contract a view uses to ask for a device token refresh.
 */
package com.dallevan.tokenrefresh.presenter;

public interface ITokenRefreshPresenter {

    void onTokenRefresh(String deviceToken,String deviceType);
}
