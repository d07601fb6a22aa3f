/*
 * Contract a transactions screen calls to load a page of transactions or the subscription end
 * date.
 */
package com.dallevan.transactions.presenter;

import android.app.Activity;

public interface ITransactionPresenter {

    void onGetTransactionsList(Activity activity,String filter,String intialRequest,String orderByFieldName,
                               String page,String rowsPerPage);

    void onGetSubscriptionEndDate(Activity activity);
}
