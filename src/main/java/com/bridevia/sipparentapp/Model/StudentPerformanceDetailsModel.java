/*
 * A read-only holder of the parsed marks reply; success is text and the parts come as an array.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Reply to v1/student/studentSplitUpMarks: the marks of each part of a level.
 */
public class StudentPerformanceDetailsModel {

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
         * Marks and maximum marks are text, so working out a score or a percentage means parsing
         * both, and a missing value stays null.
         */
        private String splitUpName;
        private String marks;
        private String maxMarks;

        public String getSplitUpName() {
            return splitUpName;
        }

        public String getMarks() {
            return marks;
        }

        public String getMaxMarks() {
            return maxMarks;
        }
    }
}
