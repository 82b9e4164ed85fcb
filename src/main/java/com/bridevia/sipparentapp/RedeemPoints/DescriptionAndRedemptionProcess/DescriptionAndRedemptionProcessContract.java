/*
 * Pairs this screen's view callbacks with the presenter operations it calls. The view receives
 * redemption and T-shirt size responses on top of the BaseView hooks, and each presenter request
 * takes a token and a JSON body.
 */
package com.bridevia.sipparentapp.RedeemPoints.DescriptionAndRedemptionProcess;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.TShirtSizeResponseModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface DescriptionAndRedemptionProcessContract {

    interface DescriptionAndRedemptionProcessView extends BaseView {
        void onRedemptionSuccess(Response<CommonAPIResponseModel> response);

        void onTShirtSize(Response<TShirtSizeResponseModel> response);
    }

    interface DescriptionAndRedemptionProcessPresenter {

        void redeemProduct(String token, RequestBody body);

        void loadTShirtSize(String token, RequestBody body);

        /**
         * Disposes the presenter's current subscription.
         */
        void onStop();

    }
}
