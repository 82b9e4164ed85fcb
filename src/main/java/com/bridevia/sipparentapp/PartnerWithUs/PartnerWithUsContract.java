/*
 * Pairs the slideshow screen with its loader: the presenter fetches images by token and location
 * id and reports success or errors through the view.
 */
package com.bridevia.sipparentapp.PartnerWithUs;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.PartnerWithUsImageModel;

import retrofit2.Response;

public interface PartnerWithUsContract {
    interface PartnerWithUsView extends BaseView {
        void partnerWithUsSuccess(Response<PartnerWithUsImageModel>response);
    }

    interface PartnerWithUsPresenter {
        void loadData(String userToken, int locationId);

        void onStop();
    }

}
