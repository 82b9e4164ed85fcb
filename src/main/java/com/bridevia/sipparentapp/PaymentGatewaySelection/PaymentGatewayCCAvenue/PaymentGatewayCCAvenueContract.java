/*
 * Defines the contract between the CCAvenue payment screen and its presenter. The presenter
 * methods take the saved token plus a JSON body or transaction keys, and the view methods take the
 * matching Retrofit responses and switch the progress dialog.
 */
package com.bridevia.sipparentapp.PaymentGatewaySelection.PaymentGatewayCCAvenue;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.PaymentGatewayCCAvenueResponse;
import com.bridevia.sipparentapp.Model.PaymentGatewayResponseModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public class PaymentGatewayCCAvenueContract {

    interface PaymentGatewayCCAvenueView extends BaseView {
        void PaymentGatewayEncryption(Response<PaymentGatewayCCAvenueResponse> payData);
        void invoicePaymentUpdate(Response<CommonAPIResponseModel> invoicePaymentUpdate);
        void showProgressBarOthers();
        void hideProgressBarOthers();
        void paymentGatewaySuccess(Response<PaymentGatewayResponseModel> paymentGatewayPayModelResponse);
    }

    interface PaymentGatewayCCAvenuePresenter {
        void PaymentGatewayCCAvenueData(String token, RequestBody requestBody);
        void loadInvoicePaymentData(String token, RequestBody requestBody);
        void onStop();
        /**
         * Takes the shortened headerId-epoch transaction id, the invoice header id and a gateway
         * name; the activity passes "CCAvenue".
         */
        void loadPaymentGatewayResponse(String token, String mTx, String invoiceHdrId, String paymentGateway);
    }

}
