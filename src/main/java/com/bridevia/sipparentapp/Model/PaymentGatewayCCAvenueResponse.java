/*
 * A read-only holder of the parsed encryption reply with a boolean success flag; responseData is a
 * single object rather than a list.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Reply to the CCAvenue encryption request: the encrypted order and the access code.
 */
public class PaymentGatewayCCAvenueResponse {

    private boolean success;
    private String message;
    private ResponseData responseData;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        /**
         * Both values are plain text and stay null if the reply leaves them out.
         */
        private String encVal;
        private String accessCode;

        public String getEncVal() {
            return encVal;
        }

        public String getAccessCode() {
            return accessCode;
        }
    }
}
