package com.bridevia.sipparentapp.Model;

/**
 * Reply to the mobile number check and to an OTP request; success is the text "true" or "false".
 */
public class CheckUserMobileModel {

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

        private Boolean otpRequired;
        private String OTP;

        public Boolean getOtpRequired() {
            return otpRequired;
        }

        public String getOTP() {
            return OTP;
        }
    }
}
