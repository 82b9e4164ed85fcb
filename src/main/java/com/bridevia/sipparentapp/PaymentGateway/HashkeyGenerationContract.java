/*
 * Defines the view and presenter sides of the payment screen's network flow. The presenter takes a
 * token header plus request data, runs the call, and reports back through the view's success
 * callbacks and progress indicators. It also calls the connectivity check and the error methods,
 * which the view inherits from BaseView.
 */
package com.bridevia.sipparentapp.PaymentGateway;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.HashkeyGenerationModel;
import com.bridevia.sipparentapp.Model.PaymentGatewayResponseModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface HashkeyGenerationContract {

    interface HashkeyViewPresenter
    {
        void loadData(String tokenHeader, RequestBody hashkeyBodyModel);

        void loadPaymentGatewayResponse(String tokenHeader, String organizationName, String transactionId, String transactionUniqueId);

        void loadInvoicePaymentData(String tokenHeader, RequestBody hashkeyBodyModel);

        void updateEmailId(String tokenHeader, RequestBody userInfoEntries);

        /**
         * Releases the presenter's pending request so its result no longer reaches the view.
         */
        void onStop();
    }

    /**
     * Each success callback gets the raw Retrofit response, and only for codes 200 to 202. Any
     * other code or a failed call goes to responseError instead.
     */
    interface HashkeyView extends BaseView
    {
        void hashkeySuccess(Response<HashkeyGenerationModel> modelResponse);

        void paymentGatewaySuccess(Response<PaymentGatewayResponseModel> modelResponse);

        void emailUpdateSuccess(Response<CommonAPIResponseModel> modelResponse);

        void invoicePaymentUpdate(Response<CommonAPIResponseModel> modelResponse);

        /**
         * Only loadData and updateEmailId use this pair; the other two calls use BaseView's
         * showProgressBar and hideProgressBar.
         */
        void showProgressBarOthers();

        void hideProgressBarOthers();
    }
}
