/*
 * Declares the two sides of the invoice screen. Presenter methods start requests, and view methods
 * receive the resulting Retrofit responses. paymentGatewaySuccess also receives a hash key string
 * alongside its response. InvoiceView extends BaseView, so an implementation must also provide
 * what BaseView declares.
 */
package com.bridevia.sipparentapp.Invoice;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.PaymentGatewayResponseModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface InvoiceContract {

    interface InvoiceView extends BaseView {
        void InvoiceSuccess(Response<InvoiceModel> response);
        void invoicePaymentUpdateSuccess(Response<CommonAPIResponseModel> response);
        void paymentGatewaySuccess(Response<PaymentGatewayResponseModel> response, String hashKey);
    }

    interface InvoicePresenter {
        /**
         * Fetches invoice data; the view's InvoiceSuccess receives the result.
         */
        void loadData(String userToken, String studentId, String invoiceHdrId);
        void loadPaymentGatewayResponse(String organisationId, String invoiceId, String type, String authorizedToken);
        /**
         * Called when the screen stops, so the presenter can end any pending request.
         */
        void onStop();
        /**
         * Sends the invoice update body; invoicePaymentUpdateSuccess receives the result.
         */
        void updateInvoice(String authorizedToken, RequestBody requestBody);
    }
}
