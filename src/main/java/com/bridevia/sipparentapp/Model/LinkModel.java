/*
 * A read-only holder of the parsed web links reply, with a boolean success flag and the links as a
 * list.
 */
package com.bridevia.sipparentapp.Model;

import java.util.List;

/**
 * Reply to v1/parentApp/weblinks: each link with the name of the module it belongs to.
 */
public class LinkModel {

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
     * LocateUsActivity compares moduleName with the exact text "Locate Us" and stores linkUrl, so
     * a name that differs only in case or spacing is not found.
     */
    public static class ResponseDatum {

        private String moduleName;
        private String linkUrl;

        public String getModuleName() {
            return moduleName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
