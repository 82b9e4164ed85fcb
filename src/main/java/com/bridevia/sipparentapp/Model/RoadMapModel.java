/*
 * A read-only holder of the parsed road map reply; success is text, and responseData is one object
 * holding a single image path rather than a list.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Reply to v1/parentApp/images/lifeLine: the road map image of a level.
 */
public class RoadMapModel {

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

        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
