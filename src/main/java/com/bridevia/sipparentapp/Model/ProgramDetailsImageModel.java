/*
 * A read-only holder of the parsed image reply, with a boolean success flag and a list of image
 * entries.
 */
package com.bridevia.sipparentapp.Model;

import java.util.List;

/**
 * Reply to v1/parentApp/images/programDetails: the program detail images.
 */
public class ProgramDetailsImageModel {

    private boolean success;
    private String message;
    private List<ResponseDatum> responseData;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    /**
     * ProgramDetailsActivity shows one pager page per entry and reads only imagePath.
     */
    public static class ResponseDatum {

        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
