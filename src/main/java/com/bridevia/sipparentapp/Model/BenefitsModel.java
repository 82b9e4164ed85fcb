/*
 * Holds the parsed reply in private fields with getters only; nothing in the class assigns them,
 * so they are filled when the reply is parsed, and a field missing from the reply stays null or
 * false.
 */
package com.bridevia.sipparentapp.Model;

import java.util.List;

/**
 * Reply to v1/parentApp/level/splitUpBenefits: the benefits of a level.
 */
public class BenefitsModel {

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
     * Each entry pairs a benefit's name with its description, both as plain text.
     */
    public static class ResponseDatum {

        private String benefitName;
        private String benefitDescription;

        public String getBenefitName() {
            return benefitName;
        }

        public String getBenefitDescription() {
            return benefitDescription;
        }
    }
}
