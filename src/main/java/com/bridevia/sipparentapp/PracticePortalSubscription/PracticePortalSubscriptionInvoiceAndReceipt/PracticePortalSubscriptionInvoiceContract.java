package com.bridevia.sipparentapp.PracticePortalSubscription.PracticePortalSubscriptionInvoiceAndReceipt;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.InvoiceModel;

import retrofit2.Response;

/**
 * Links the invoice screen and its presenter. The view also answers BaseView's progress,
 * connectivity and error calls.
 */
public interface PracticePortalSubscriptionInvoiceContract {

    interface PracticePortalSubscriptionInvoiceView extends BaseView {

        /**
         * Load when Invoice list success
         *
         * @param response @{@link InvoiceModel}
         */
        void InvoiceSuccess(Response<InvoiceModel> response);

    }

    /**
     * The screen should call onStop so a pending request no longer reaches it.
     */
    interface PracticePortalSubscriptionInvoicePresenter {

        /**
         * Load data from server
         *
         * @param userToken   #{@link String}
         * @param studentId   #{@link String}
         * @param invoiceHdrId #{@link String}
         */
        void loadData(String userToken, String studentId, String invoiceHdrId);

        /**
         * Remove subscription.
         */
        void onStop();

    }
}
