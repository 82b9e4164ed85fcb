/*
 * A read-only holder of the parsed status reply; success is text rather than a flag, and each
 * array element describes one payment.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Reply to v1/parentApp/invoice/payment/status: the gateway status of each payment of an invoice.
 */
public class PaymentGatewayResponseModel {

    private String success;
    private String message;
    private ResponseData[] responseData;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData[] getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        /**
         * The invoice header id is text here, while InvoicePaymentUpdateItemsListModel holds
         * invoiceHdrId as an Integer, so matching the two needs a conversion.
         */
        private String invoiceHdrId;
        private String status;
        private String errorDescription;

        public String getInvoiceHdrId() {
            return invoiceHdrId;
        }

        public String getStatus() {
            return status;
        }

        public String getErrorDescription() {
            return errorDescription;
        }
    }
}
