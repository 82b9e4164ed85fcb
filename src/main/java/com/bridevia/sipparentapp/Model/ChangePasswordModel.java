package com.bridevia.sipparentapp.Model;

/**
 * Reply to a password change or reset; success is the text "true" or "false".
 */
public class ChangePasswordModel {

    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
