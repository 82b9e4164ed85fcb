package com.bridevia.sipparentapp.Model;

/**
 * Reply to v1/parentApp/invoice/payment/token: the payment token for the Open gateway in responseData.id.
 */
public class HashkeyGenerationModel {

    private String success;
    private String message;
    private ResponseData responseData;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        private String id;

        public String getId() {
            return id;
        }
    }
}
