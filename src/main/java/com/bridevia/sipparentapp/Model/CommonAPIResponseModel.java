package com.bridevia.sipparentapp.Model;

/**
 * Reply of the requests that change something; responseData carries a single text such as an id.
 */
public class CommonAPIResponseModel {

    private boolean success;
    private String message;
    private String responseData;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseData() {
        return responseData;
    }
}
