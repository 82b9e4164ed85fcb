/*
 * Holds a response with a Boolean success, a message, and a ResponseData record with student,
 * course, batch and level fields, marks, flags, statuses and dates. Numeric fields are boxed
 * Integers and may be null, and the nested TO fields are untyped Objects. Most dates appear twice,
 * as an Object and as a String for display; updatedDt is the one date with no display partner.
 * Both types have only getters and setters, with no toString.
 */
package com.bridevia.sipparentapp.Model;

public class BrandPromiseModel {

    /**
     * A boxed Boolean has three states. Writing if (getSuccess()) unboxes it and throws
     * NullPointerException when it is null, while Boolean.TRUE.equals(getSuccess()) treats null as
     * false.
     */
    private Boolean success;
    /**
     * A single object here, not an array.
     */
    private ResponseData responseData;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    /**
     * Non-static inner class, so it can only be created through a BrandPromiseModel instance.
     */
    public class ResponseData {

        /**
         * Flag and status values are held as text and compared with equals; nothing here limits
         * which strings they take.
         */
        private String assessmentRequiredFlag;

        /**
         * Declared Object, so the assigned value is kept as is and callers must check its type
         * before casting.
         */
        private Object batchHdrTO;

        /**
         * Ids and counts are boxed Integers and may be null. Unboxing a null, as in int id =
         * getBatchId(), throws NullPointerException.
         */
        private Integer batchId;

        private String batchName;

        private String brandPromise;

        private String certificateRequiredFlag;

        private String certificateStatus;

        /**
         * Dates come in pairs: an Object field and a String display field such as
         * courseAssessmentDtDisp. The setters are independent, so updating one leaves the other
         * unchanged.
         */
        private Object courseAssessmentDt;

        private String courseAssessmentDtDisp;

        private Object courseCompletedDt;

        private String courseCompletedDtDisp;

        private Object courseEndDt;

        private String courseEndDtDisp;

        private String courseInsName;

        private String courseName;

        private Object courseStartDt;

        private String courseStartDtDisp;

        private Object courseTO;

        /**
         * createdBy and updatedBy are plain strings that change only through their setters;
         * nothing here fills them in.
         */
        private String createdBy;

        private Object createdDt;

        /**
         * The display partner of createdDt is named createdDtDisplay, not createdDtDisp, so its
         * accessors are getCreatedDtDisplay and setCreatedDtDisplay.
         */
        private String createdDtDisplay;

        private Object discontinueDt;

        private String discontinueDtDisp;

        /**
         * discontinuedReason and discontinuedReasonId are separate fields, and nothing keeps the
         * text and the id in step.
         */
        private String discontinuedReason;

        private Integer discontinuedReasonId;

        private String franchiseName;

        private String grade;

        private Integer hierarchy;

        /**
         * levelAvailFlg, levelId and levelName are set separately, so a null levelId can sit
         * beside a non-null levelName.
         */
        private String levelAvailFlg;

        private Integer levelId;

        private String levelName;

        /**
         * Each of the four marks (mark, mark2, mark3 and sim1Mark) may be null. Adding them with +
         * unboxes each one, so mark 40 plus a null mark2 throws NullPointerException instead of
         * giving 40.
         */
        private Integer mark;

        private Integer mark2;

        private Integer mark3;

        /**
         * Setting certificateStatus does not copy its prior value anywhere. oldCertificateStatus
         * and oldStatusDisp change only through their own setters.
         */
        private String oldCertificateStatus;

        private String oldStatusDisp;

        /**
         * Named parentmeetingDate rather than ending in Dt; its display partner is
         * parentmeetingDtDisp.
         */
        private Object parentmeetingDate;

        private String parentmeetingDtDisp;

        private String region;

        private Integer sim1Mark;

        private String state;

        /**
         * A numeric status, with statusDisp holding its text form. Both are stored as given and
         * neither is derived from the other.
         */
        private Integer status;

        private String statusDisp;

        private Integer studCourseBatchId;

        private Integer studCourseId;

        private String studentCode;

        private Object studentCourseTO;

        /**
         * An Integer here but a String in AttendanceModel.ResponseData, so the same id compares
         * unequal across the two. Integer 42 does not equal "42" until one side is converted.
         */
        private Integer studentId;

        private Object studentInfoTO;

        private String studentName;

        /**
         * Transfer data is split over this Integer status and the transferRemarks and transferType
         * strings.
         */
        private Integer studentTransferProgramStatus;

        private String transferRemarks;

        private String transferType;

        private String updatedBy;

        /**
         * The only date field without a String display partner.
         */
        private Object updatedDt;

        /**
         * Accessors follow no field order and do no validation, defaulting or conversion. Each
         * getter returns the stored reference and each setter replaces it.
         */
        public String getCourseCompletedDtDisp() {
            return courseCompletedDtDisp;
        }

        public void setCourseCompletedDtDisp(String courseCompletedDtDisp) {
            this.courseCompletedDtDisp = courseCompletedDtDisp;
        }

        public String getStudentCode() {
            return studentCode;
        }

        public void setStudentCode(String studentCode) {
            this.studentCode = studentCode;
        }

        public String getOldStatusDisp() {
            return oldStatusDisp;
        }

        public void setOldStatusDisp(String oldStatusDisp) {
            this.oldStatusDisp = oldStatusDisp;
        }

        public Integer getStudentTransferProgramStatus() {
            return studentTransferProgramStatus;
        }

        public void setStudentTransferProgramStatus(Integer studentTransferProgramStatus) {
            this.studentTransferProgramStatus = studentTransferProgramStatus;
        }

        public Integer getLevelId() {
            return levelId;
        }

        public void setLevelId(Integer levelId) {
            this.levelId = levelId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCertificateRequiredFlag() {
            return certificateRequiredFlag;
        }

        public void setCertificateRequiredFlag(String certificateRequiredFlag) {
            this.certificateRequiredFlag = certificateRequiredFlag;
        }

        public String getFranchiseName() {
            return franchiseName;
        }

        public void setFranchiseName(String franchiseName) {
            this.franchiseName = franchiseName;
        }

        public String getAssessmentRequiredFlag() {
            return assessmentRequiredFlag;
        }

        public void setAssessmentRequiredFlag(String assessmentRequiredFlag) {
            this.assessmentRequiredFlag = assessmentRequiredFlag;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getCourseAssessmentDtDisp() {
            return courseAssessmentDtDisp;
        }

        public void setCourseAssessmentDtDisp(String courseAssessmentDtDisp) {
            this.courseAssessmentDtDisp = courseAssessmentDtDisp;
        }

        public Integer getHierarchy() {
            return hierarchy;
        }

        public void setHierarchy(Integer hierarchy) {
            this.hierarchy = hierarchy;
        }

        public String getCourseInsName() {
            return courseInsName;
        }

        public void setCourseInsName(String courseInsName) {
            this.courseInsName = courseInsName;
        }

        public Integer getMark2() {
            return mark2;
        }

        public void setMark2(Integer mark2) {
            this.mark2 = mark2;
        }

        public Integer getMark3() {
            return mark3;
        }

        public void setMark3(Integer mark3) {
            this.mark3 = mark3;
        }

        public String getParentmeetingDtDisp() {
            return parentmeetingDtDisp;
        }

        public void setParentmeetingDtDisp(String parentmeetingDtDisp) {
            this.parentmeetingDtDisp = parentmeetingDtDisp;
        }

        /**
         * Returns the raw Object, which may be null. Casting it to the wrong type fails with
         * ClassCastException.
         */
        public Object getStudentInfoTO() {
            return studentInfoTO;
        }

        public void setStudentInfoTO(Object studentInfoTO) {
            this.studentInfoTO = studentInfoTO;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        /**
         * Untyped like the other date fields; its readable text is in createdDtDisplay.
         */
        public Object getCreatedDt() {
            return createdDt;
        }

        public void setCreatedDt(Object createdDt) {
            this.createdDt = createdDt;
        }

        public Object getStudentCourseTO() {
            return studentCourseTO;
        }

        public void setStudentCourseTO(Object studentCourseTO) {
            this.studentCourseTO = studentCourseTO;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getTransferRemarks() {
            return transferRemarks;
        }

        public void setTransferRemarks(String transferRemarks) {
            this.transferRemarks = transferRemarks;
        }

        /**
         * May return null. Comparing two Integers with == checks identity, so two values of 1000,
         * which lie outside the small cached range, can compare unequal; equals compares values.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * batchName and batchId are independent, so changing one does not update the other.
         */
        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getBrandPromise() {
            return brandPromise;
        }

        public void setBrandPromise(String brandPromise) {
            this.brandPromise = brandPromise;
        }

        public String getCertificateStatus() {
            return certificateStatus;
        }

        public void setCertificateStatus(String certificateStatus) {
            this.certificateStatus = certificateStatus;
        }

        public Object getDiscontinueDt() {
            return discontinueDt;
        }

        public void setDiscontinueDt(Object discontinueDt) {
            this.discontinueDt = discontinueDt;
        }

        public Integer getDiscontinuedReasonId() {
            return discontinuedReasonId;
        }

        public void setDiscontinuedReasonId(Integer discontinuedReasonId) {
            this.discontinuedReasonId = discontinuedReasonId;
        }

        public Integer getStudCourseId() {
            return studCourseId;
        }

        public void setStudCourseId(Integer studCourseId) {
            this.studCourseId = studCourseId;
        }

        public String getCreatedDtDisplay() {
            return createdDtDisplay;
        }

        public void setCreatedDtDisplay(String createdDtDisplay) {
            this.createdDtDisplay = createdDtDisplay;
        }

        /**
         * sim1Mark is kept apart from mark, mark2 and mark3, and no method here combines them.
         */
        public Integer getSim1Mark() {
            return sim1Mark;
        }

        public void setSim1Mark(Integer sim1Mark) {
            this.sim1Mark = sim1Mark;
        }

        public Integer getBatchId() {
            return batchId;
        }

        public void setBatchId(Integer batchId) {
            this.batchId = batchId;
        }

        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public Object getCourseStartDt() {
            return courseStartDt;
        }

        public void setCourseStartDt(Object courseStartDt) {
            this.courseStartDt = courseStartDt;
        }

        /**
         * Display strings are stored ready-made and this class does no formatting, so the text is
         * exactly what was assigned.
         */
        public String getCourseEndDtDisp() {
            return courseEndDtDisp;
        }

        public void setCourseEndDtDisp(String courseEndDtDisp) {
            this.courseEndDtDisp = courseEndDtDisp;
        }

        public String getCourseStartDtDisp() {
            return courseStartDtDisp;
        }

        public void setCourseStartDtDisp(String courseStartDtDisp) {
            this.courseStartDtDisp = courseStartDtDisp;
        }

        public Object getCourseAssessmentDt() {
            return courseAssessmentDt;
        }

        public void setCourseAssessmentDt(Object courseAssessmentDt) {
            this.courseAssessmentDt = courseAssessmentDt;
        }

        public Object getCourseTO() {
            return courseTO;
        }

        public void setCourseTO(Object courseTO) {
            this.courseTO = courseTO;
        }

        public String getDiscontinuedReason() {
            return discontinuedReason;
        }

        public void setDiscontinuedReason(String discontinuedReason) {
            this.discontinuedReason = discontinuedReason;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public Object getCourseEndDt() {
            return courseEndDt;
        }

        public void setCourseEndDt(Object courseEndDt) {
            this.courseEndDt = courseEndDt;
        }

        /**
         * batchHdrTO, like courseTO, studentCourseTO and studentInfoTO, is an untyped Object, so
         * any nested structure it holds can only be reached by casting.
         */
        public Object getBatchHdrTO() {
            return batchHdrTO;
        }

        public void setBatchHdrTO(Object batchHdrTO) {
            this.batchHdrTO = batchHdrTO;
        }

        public Integer getStudCourseBatchId() {
            return studCourseBatchId;
        }

        public void setStudCourseBatchId(Integer studCourseBatchId) {
            this.studCourseBatchId = studCourseBatchId;
        }

        public Object getCourseCompletedDt() {
            return courseCompletedDt;
        }

        public void setCourseCompletedDt(Object courseCompletedDt) {
            this.courseCompletedDt = courseCompletedDt;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getOldCertificateStatus() {
            return oldCertificateStatus;
        }

        public void setOldCertificateStatus(String oldCertificateStatus) {
            this.oldCertificateStatus = oldCertificateStatus;
        }

        /**
         * Returned as stored, even if status has since been changed through setStatus.
         */
        public String getStatusDisp() {
            return statusDisp;
        }

        public void setStatusDisp(String statusDisp) {
            this.statusDisp = statusDisp;
        }

        public Object getParentmeetingDate() {
            return parentmeetingDate;
        }

        public void setParentmeetingDate(Object parentmeetingDate) {
            this.parentmeetingDate = parentmeetingDate;
        }

        public String getTransferType() {
            return transferType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        /**
         * Returns the Object as stored; this date has no display getter.
         */
        public Object getUpdatedDt() {
            return updatedDt;
        }

        public void setUpdatedDt(Object updatedDt) {
            this.updatedDt = updatedDt;
        }

        public String getDiscontinueDtDisp() {
            return discontinueDtDisp;
        }

        public void setDiscontinueDtDisp(String discontinueDtDisp) {
            this.discontinueDtDisp = discontinueDtDisp;
        }

        public String getLevelAvailFlg() {
            return levelAvailFlg;
        }

        public void setLevelAvailFlg(String levelAvailFlg) {
            this.levelAvailFlg = levelAvailFlg;
        }

        /**
         * mark may be null like the other marks, so check it before doing arithmetic.
         */
        public Integer getMark() {
            return mark;
        }

        public void setMark(Integer mark) {
            this.mark = mark;
        }

    }

}
