/*
 * A read-only holder of the version reply. Unlike the boolean replies, success here is text, and
 * the versions come as an array rather than a list.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Reply to v1/parentApp/version: the published app versions, with the logo image path.
 */
public class MobileVersionModel {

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
         * The version code and the expiry date are both kept as text, so any numeric or date
         * comparison has to parse them first.
         */
        private String versionCode;
        private String expiryDtDisp;
        private String imagePath;

        public String getVersionCode() {
            return versionCode;
        }

        public String getExpiryDtDisp() {
            return expiryDtDisp;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
