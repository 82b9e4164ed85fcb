/*
 * Defines the presenter that loads offers by token, student id and category code and can be
 * stopped, and the view that adds a raw-response success callback to BaseView.
 */
package com.bridevia.sipparentapp.Offers.OffersList;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.OffersModel;

import retrofit2.Response;

public interface OffersContract {

    interface OfferPresenter{
        void loadData(String userToken,String studentId,String productCatCd);
        void stop();
    }

    interface OffersView extends BaseView {
        void onFetchDataSuccess(Response<OffersModel> response);
    }

}
