/*
 * Connects a purchased-video view to a PurchaseVideoModel that the presenter creates and owns. The
 * two request methods forward their arguments unchanged to the model. The four response methods
 * pass each result or message straight to the matching IPurchaseVideoView callback. The model
 * receives this presenter in its constructor, so every model notification passes through here
 * before reaching the view.
 */
package com.dallevan.purchasevideo.presenter;

import android.app.Activity;

import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.purchasevideo.model.PurchaseVideoModel;
import com.dallevan.purchasevideo.view.IPurchaseVideoView;

import retrofit2.Response;

public class PurchaseVideoPresenter implements IPurchaseVideoPresenter, IPurchaseVideoResponsePresenter
{
    IPurchaseVideoView iPurchaseVideoView;
    /**
     * Typed as the concrete class rather than IPurchaseVideoModel, and created once in the
     * constructor.
     */
    PurchaseVideoModel purchaseVideoModel;

    public PurchaseVideoPresenter(IPurchaseVideoView iPurchaseVideoView)
    {
        this.iPurchaseVideoView = iPurchaseVideoView;
        purchaseVideoModel = new PurchaseVideoModel(this);
    }

    @Override
    public void getPurchasedVideoList(Activity activity, String filter, String initialRequest, String orderByFieldName,
                                      String page, String rowsPerPage)
    {
        purchaseVideoModel.getPurchaseVideoListFromApi(activity, filter, initialRequest, orderByFieldName, page, rowsPerPage);
    }

    @Override
    public void purchaseVideo(Activity activity, String videoId, String price)
    {
        purchaseVideoModel.purchaseVideoApi(activity, videoId, price);
    }

    @Override
    public void onPurchaseVideoListSuccess(boolean status, Response<TransactionResponse> response)
    {
        // The model here always passes true as the status, because it calls this method only when
        // the response body is non-null.
        iPurchaseVideoView.onPurchaseVideoListPresenterSuccess(status, response);
    }

    @Override
    public void onSuccessPurchaseVideoPresenter(Response<UserResponse> response)
    {
        iPurchaseVideoView.purchaseVideoSuccess(response);
    }

    @Override
    public void onInternetFailure(String message)
    {
        iPurchaseVideoView.onInternetFailure(message);
    }

    @Override
    public void onApiFailure(String message)
    {
        iPurchaseVideoView.onApiFailure(message);
    }
}
