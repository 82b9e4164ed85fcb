/*
 * Defines the two sides of the road map screen. The presenter takes a token and a JSON body to
 * load data and is stopped on teardown. The view adds a success callback for the raw Response to
 * the progress and error callbacks of BaseView.
 */
package com.bridevia.sipparentapp.RoadMap;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.RoadMapModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface RoadMapContract {
    interface RoadMapPresenter{
        void loadData(String userToken, RequestBody body);
        void onStop();
    }

    interface RoadMapView extends BaseView {
        void roadMapSuccess(Response<RoadMapModel> result);
    }
}
