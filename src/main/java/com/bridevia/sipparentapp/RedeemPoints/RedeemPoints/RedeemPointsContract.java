/*
 * Links the redeem-points view and its presenter. The presenter offers two loads and a stop hook
 * and passes each successful HTTP response back through the two view callbacks, alongside the
 * progress, connectivity and error hooks the views take from BaseView.
 */
package com.bridevia.sipparentapp.RedeemPoints.RedeemPoints;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.RedeemPointsAllModel;
import com.bridevia.sipparentapp.Model.RedeemPointsCollectedModel;

import retrofit2.Response;

public interface RedeemPointsContract {

    interface RedeemPointsView extends BaseView {
        void onFetchDataSuccess(Response<RedeemPointsAllModel> response);

        void onFetchCollectedDataSuccess(Response<RedeemPointsCollectedModel> response);
    }

    interface RedeemPointsPresenter {
        void loadAllData(String token, String studentId, String type);

        void loadCollectedData(String token, String studentId);

        void onStop();
    }

}
