/*
 * A read-only holder of the parsed completed levels reply; success is text and the levels come as
 * an array.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Reply to v1/student/studentCompletedLevel: the levels the student completed, latest first.
 */
public class StudentPerformanceModel {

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

    /**
     * Every field is text, the level id included, so a caller that needs the id as a number or the
     * completion date as a date has to parse it; fields missing from the reply stay null.
     */
    public static class ResponseData {

        private String levelId;
        private String levelName;
        private String grade;
        private String batchName;
        private String courseInsName;
        private String courseCompletedDtDisp;

        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getGrade() {
            return grade;
        }

        public String getBatchName() {
            return batchName;
        }

        public String getCourseInsName() {
            return courseInsName;
        }

        public String getCourseCompletedDtDisp() {
            return courseCompletedDtDisp;
        }
    }
}
