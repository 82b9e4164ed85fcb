/*
 * Holds an attendance response: a success string, a message, and a ResponseData with one student's
 * day totals and a dated list of AttendanceList entries. Every value, counts included, is kept as
 * a String, so callers must parse before doing arithmetic. The nested types are inner classes,
 * each tied to an enclosing AttendanceModel instance.
 */
package com.bridevia.sipparentapp.Model;

public class AttendanceModel {

    /**
     * Kept as a String, unlike the Boolean success in BrandPromiseModel, so test it by text
     * comparison rather than as a flag.
     */
    private String success;
    private ResponseData responseData;
    private String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Concatenation calls ResponseData.toString, so the nested fields print inline; a null
        // responseData prints as null.
        return "ClassPojo [success = " + success + ", responseData = " + responseData + ", message = " + message + "]";
    }

    /**
     * As a non-static inner class it can only be created through an AttendanceModel instance, as
     * in model.new ResponseData().
     */
    public class ResponseData {
        private String studentId;
        /**
         * The day totals are strings and must be parsed before comparing or adding. For example,
         * Integer.parseInt("3") + Integer.parseInt("17") gives 20, and parseInt throws on null or
         * non-numeric text.
         */
        private String totalDaysAbsent;
        private String totalDaysPresent;
        /**
         * May be null when the response has no list. The getter and setter hand over the same
         * array reference, so changes to its elements show in this model.
         */
        private AttendanceList[] attendanceList;
        private String studentFullName;
        private String totalDaysCompensation;
        private String courseId;
        private String totalWorkingDays;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getTotalDaysAbsent() {
            return totalDaysAbsent;
        }

        public void setTotalDaysAbsent(String totalDaysAbsent) {
            this.totalDaysAbsent = totalDaysAbsent;
        }

        public String getTotalDaysPresent() {
            return totalDaysPresent;
        }

        public void setTotalDaysPresent(String totalDaysPresent) {
            this.totalDaysPresent = totalDaysPresent;
        }

        public AttendanceList[] getAttendanceList() {
            return attendanceList;
        }

        public void setAttendanceList(AttendanceList[] attendanceList) {
            this.attendanceList = attendanceList;
        }

        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }


        public String getTotalDaysCompensation() {
            return totalDaysCompensation;
        }

        public void setTotalDaysCompensation(String totalDaysCompensation) {
            this.totalDaysCompensation = totalDaysCompensation;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getTotalWorkingDays() {
            return totalWorkingDays;
        }

        public void setTotalWorkingDays(String totalWorkingDays) {
            this.totalWorkingDays = totalWorkingDays;
        }

        @Override
        public String toString() {
            // attendanceList is an array, so it prints in Java's type-and-hash form rather than
            // listing its entries.
            return "ClassPojo [studentId = " + studentId + ", totalDaysAbsent = " + totalDaysAbsent + ", totalDaysPresent = " + totalDaysPresent + ", attendanceList = " + attendanceList + ", studentFullName = " + studentFullName + ", totalDaysCompensation = " + totalDaysCompensation + ", courseId = " + courseId + ", totalWorkingDays = " + totalWorkingDays + "]";
        }
    }

    /**
     * Also an inner class, created through an AttendanceModel instance. Date and status stay raw
     * strings and are not parsed here.
     */
    public class AttendanceList {
        private String attendanceDate;
        private String attendanceStatus;

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate;
        }

        public String getAttendanceStatus() {
            return attendanceStatus;
        }

        public void setAttendanceStatus(String attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }

        @Override
        public String toString() {
            return "ClassPojo [attendanceDate = " + attendanceDate + ", attendanceStatus = " + attendanceStatus + "]";
        }
    }
}
