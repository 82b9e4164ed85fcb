/*
 * Holds a response with a success value, a message and an array of ResponseData entries, each a
 * flat record of String fields. Every accessor returns or stores its value unchanged, with no
 * parsing, defaults or copies, so fields that were never set read as null. The toString methods
 * turn an object into a single line for logging, and ResponseData is an inner class tied to an
 * instance of this class.
 */
package com.bridevia.sipparentapp.Model;

public class StudentLevelsModel
{
    /**
     * Text rather than a boolean; null until setSuccess is called.
     */
    private String success;

    /**
     * May be null or empty; the getter returns this same array, so changes made through it affect
     * this model.
     */
    private ResponseData[] responseData;

    private String message;

    public String getSuccess ()
    {
        return success;
    }

    public void setSuccess (String success)
    {
        this.success = success;
    }

    public ResponseData[] getResponseData ()
    {
        return responseData;
    }

    public void setResponseData (ResponseData[] responseData)
    {
        this.responseData = responseData;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        // Concatenating the array prints its type and hash code rather than its entries; null
        // fields print as "null".
        return "ClassPojo [success = "+success+", responseData = "+responseData+", message = "+message+"]";
    }

    /**
     * An inner class, so creating one outside this class takes an enclosing instance, as in
     * model.new ResponseData().
     */
    public class ResponseData
    {
        private String batchName;

        /**
         * The underscores are kept in the accessor names too, giving getStudent_course_Id and
         * setStudent_course_Id.
         */
        private String student_course_Id;

        private String certificateStatus;

        /**
         * Like every field ending in DtDisp, stored as plain text, with no date parsing or format
         * check here.
         */
        private String courseCompletedDtDisp;

        private String courseAssessmentDtDisp;

        private String courseInsName;

        /**
         * mark, mark2 and mark3 are all Strings; adding them without parsing concatenates, so "40"
         * + "35" gives "4035" instead of 75.
         */
        private String mark2;

        private String levelName;

        private String mark3;

        private String studentCourseBatchId;

        private String batchId;

        private String studentId;

        private String courseEndDtDisp;

        private String courseStartDtDisp;

        /**
         * Free text; nothing here checks it against a fixed set of grades.
         */
        private String grade;

        private String levelId;

        private String mark;

        /**
         * Any string is accepted, the same as for certificateStatus; no allowed values are
         * enforced.
         */
        private String status;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        /**
         * Returns the raw text, with no conversion.
         */
        public String getStudent_course_Id() {
            return student_course_Id;
        }

        public void setStudent_course_Id(String student_course_Id) {
            this.student_course_Id = student_course_Id;
        }

        public String getCertificateStatus() {
            return certificateStatus;
        }

        public void setCertificateStatus(String certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        public String getCourseCompletedDtDisp ()
        {
            return courseCompletedDtDisp;
        }

        public void setCourseCompletedDtDisp (String courseCompletedDtDisp)
        {
            this.courseCompletedDtDisp = courseCompletedDtDisp;
        }

        public String getCourseAssessmentDtDisp ()
        {
            return courseAssessmentDtDisp;
        }

        public void setCourseAssessmentDtDisp (String courseAssessmentDtDisp)
        {
            this.courseAssessmentDtDisp = courseAssessmentDtDisp;
        }

        public String getCourseInsName ()
        {
            return courseInsName;
        }

        public void setCourseInsName (String courseInsName)
        {
            this.courseInsName = courseInsName;
        }

        public String getMark2 ()
        {
            return mark2;
        }

        public void setMark2 (String mark2)
        {
            this.mark2 = mark2;
        }

        public String getLevelName ()
        {
            return levelName;
        }

        public void setLevelName (String levelName)
        {
            this.levelName = levelName;
        }

        public String getMark3 ()
        {
            return mark3;
        }

        public void setMark3 (String mark3)
        {
            this.mark3 = mark3;
        }

        public String getStudentCourseBatchId ()
        {
            return studentCourseBatchId;
        }

        public void setStudentCourseBatchId (String studentCourseBatchId)
        {
            this.studentCourseBatchId = studentCourseBatchId;
        }

        public String getBatchId ()
        {
            return batchId;
        }

        public void setBatchId (String batchId)
        {
            this.batchId = batchId;
        }

        public String getStudentId ()
        {
            return studentId;
        }

        public void setStudentId (String studentId)
        {
            this.studentId = studentId;
        }

        public String getCourseEndDtDisp ()
        {
            return courseEndDtDisp;
        }

        public void setCourseEndDtDisp (String courseEndDtDisp)
        {
            this.courseEndDtDisp = courseEndDtDisp;
        }

        public String getCourseStartDtDisp ()
        {
            return courseStartDtDisp;
        }

        public void setCourseStartDtDisp (String courseStartDtDisp)
        {
            this.courseStartDtDisp = courseStartDtDisp;
        }

        public String getGrade ()
        {
            return grade;
        }

        public void setGrade (String grade)
        {
            this.grade = grade;
        }

        public String getLevelId ()
        {
            return levelId;
        }

        public void setLevelId (String levelId)
        {
            this.levelId = levelId;
        }

        public String getMark ()
        {
            return mark;
        }

        public void setMark (String mark)
        {
            this.mark = mark;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }

        @Override
        public String toString()
        {
            // Lists all eighteen fields in declaration order on one line, and fields that were
            // never set print as "null".
            return "ClassPojo [batchName = "+batchName+", student_course_Id = "+student_course_Id+", certificateStatus = "+certificateStatus+", courseCompletedDtDisp = "+courseCompletedDtDisp+", courseAssessmentDtDisp = "+courseAssessmentDtDisp+", courseInsName = "+courseInsName+", mark2 = "+mark2+", levelName = "+levelName+", mark3 = "+mark3+", studentCourseBatchId = "+studentCourseBatchId+", batchId = "+batchId+", studentId = "+studentId+", courseEndDtDisp = "+courseEndDtDisp+", courseStartDtDisp = "+courseStartDtDisp+", grade = "+grade+", levelId = "+levelId+", mark = "+mark+", status = "+status+"]";
        }
    }

}
