/*
 * A read-only holder of the parsed image reply, with a boolean success flag and an array whose
 * elements each carry only an image path.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Reply to v1/parentApp/images/partnerWithUs: the slideshow images.
 */
public class PartnerWithUsImageModel {

    private boolean success;
    private String message;
    private ResponseData[] responseData;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData[] getResponseData() {
        return responseData;
    }

    /**
     * PartnerWithUsPagerAdapter reads imagePath from each element to build one page.
     */
    public static class ResponseData {

        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
