/*
 * Contract for requesting a filtered, ordered page of transactions and the subscription end date,
 * each tied to an Activity.
 */
package com.dallevan.transactions.model;

import android.app.Activity;

public interface ITransactionModel {

    void onGetTransactionList(Activity activity,String filter,String intialRequest,String orderByFieldName,
                              String page,String rowsPerPage);
    void onGetSubscriptionEndDate(Activity activity);
}
