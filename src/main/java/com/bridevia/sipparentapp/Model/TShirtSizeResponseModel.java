/*
 * A read-only holder of the parsed size reply, with a boolean success flag and the sizes as a
 * plain list of strings.
 */
package com.bridevia.sipparentapp.Model;

import java.util.List;

/**
 * Reply to v1/parentApp/products/tshirtSize: the sizes to choose from.
 */
public class TShirtSizeResponseModel {

    private boolean success;
    private String message;
    private List<String> responseData;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getResponseData() {
        return responseData;
    }
}
