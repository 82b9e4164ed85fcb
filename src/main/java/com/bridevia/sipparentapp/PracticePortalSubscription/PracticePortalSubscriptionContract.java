/*
 * Pairs the subscription screen with its presenter. The presenter makes the plan-list, history and
 * invoice-generation requests, and each result comes back through the matching view callback,
 * alongside the progress, error and connectivity hooks inherited from BaseView.
 */
package com.bridevia.sipparentapp.PracticePortalSubscription;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.SubscriptionHistoryListModel;
import com.bridevia.sipparentapp.Model.SubscriptionPlanListModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface PracticePortalSubscriptionContract {

    //View
    interface subscriptionListView extends BaseView {

        /**
         * Receives the raw Retrofit response, so the implementation checks the body itself.
         */
        void subscriptionListSuccess(Response<SubscriptionPlanListModel> response);

        void subscriptionHistoryListSuccess(Response<SubscriptionHistoryListModel> response);

        void setInvoiceGeneratedSuccess(Response<CommonAPIResponseModel> response);

    }

    //Presenter
    interface subscriptionPresenter {

        /**
         * The GST flag and item id are passed as strings.
         */
        void getSubscriptionPlanList(String token, String centerCode, String gstReq, String appName, String itemId, String courseId);

        void getSubscriptionHistoryList(String token, String studentId, String admissionNo, String invoiceHdrId);

        /**
         * The body is passed on as given; the subscription screen supplies a ready-built JSON
         * invoice.
         */
        void setNewInvoiceGenerate(String token, String appName, RequestBody setItemRM);

        void onStop();

    }

}
