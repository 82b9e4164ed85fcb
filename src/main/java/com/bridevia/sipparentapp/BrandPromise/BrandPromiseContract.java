/*
 * Pairs a presenter that loads brand-promise data with a view that extends BaseView, adding a
 * success callback that receives the raw Retrofit response.
 */
package com.bridevia.sipparentapp.BrandPromise;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.BrandPromiseModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface BrandPromiseContract {

    interface BrandPromisePresenter{
        void loadData(String authKey, RequestBody requestBody);

        void onStop();
    }

    interface BrandPromiseView extends BaseView{

        void brandPromiseSuccess(Response<BrandPromiseModel> brandPromiseModelResponse);
    }
}
