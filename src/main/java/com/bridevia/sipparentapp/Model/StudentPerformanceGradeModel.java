/*
 * A read-only holder of the parsed grade reply, with a boolean success flag and a list of grade
 * entries.
 */
package com.bridevia.sipparentapp.Model;

import java.util.List;

/**
 * Reply to v1/parentApp/splitupGrade: what each grade stands for.
 */
public class StudentPerformanceGradeModel {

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
     * Each entry pairs a grade with its description. StudentPerformanceModel also gives grade as
     * text, so the two can be matched by string.
     */
    public static class ResponseDatum {

        private String grade;
        private String gradeDescription;

        public String getGrade() {
            return grade;
        }

        public String getGradeDescription() {
            return gradeDescription;
        }
    }
}
