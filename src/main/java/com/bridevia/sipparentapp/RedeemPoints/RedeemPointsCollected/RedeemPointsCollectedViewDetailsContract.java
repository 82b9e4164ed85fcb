/*
 * Pairs the view and presenter for cancelling a redeemed order. The presenter sends the request,
 * and the view receives the outcome through onRedeemCancelSuccess or the callbacks it inherits
 * from BaseView.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPointsCollected;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface RedeemPointsCollectedViewDetailsContract {
    interface RedeemPointsCollectedViewDetailsView extends BaseView {
        /**
         * The presenter calls this only for HTTP 200–202, and the body inside may still report
         * failure.
         */
        void onRedeemCancelSuccess(Response<CommonAPIResponseModel> responseModelResponse);

    }

    interface RedeemPointsCollectedViewDetailsPresenter {
        void onStop();

        void redeemedProductCancel(String userToken, RequestBody jsonObject);

    }
}
