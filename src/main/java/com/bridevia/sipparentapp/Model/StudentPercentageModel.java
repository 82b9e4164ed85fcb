/*
 * Holds one structured result made of a status, a message and an array of per-course records. Each
 * record nests assessment items, an attendance summary with day-by-day entries, and a split of
 * marks by skill. Every type is a plain holder: values go in through setters and come out through
 * getters with no checks, conversions or derived values, so any parsing of numbers or dates falls
 * to callers. The nested types are non-static inner classes, so each instance is tied to an
 * enclosing StudentPercentageModel instance.
 */
package com.bridevia.sipparentapp.Model;

/**
 * Top-level holder whose three fields start as null and stay null until their setters run, so
 * callers reading a fresh or partly filled instance must allow for null in each.
 */
public class StudentPercentageModel {
    /**
     * Kept as text rather than a boolean, and nothing here interprets it. A caller testing it must
     * match the exact string it was set to, and a null value counts as neither outcome.
     */
    private String success;

    /**
     * Holds one entry per ResponseData record. Null and an empty array are distinct states, and
     * code iterating it must guard against null before reading length.
     */
    private ResponseData[] responseData;

    private String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the same array reference that was stored, not a copy, so writing into the returned
     * array changes what later getters see.
     */
    public ResponseData[] getResponseData() {
        return responseData;
    }

    /**
     * Stores the caller's array reference as is, so later changes the caller makes to that array
     * show through this object.
     */
    public void setResponseData(ResponseData[] responseData) {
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
        // Concatenating an array yields its runtime type name, an at-sign and a hex hash code. So
        // responseData appears here only as that identity text and none of its records are
        // printed, while success and message print as their values or as null.
        return "ClassPojo [success = " + success + ", responseData = " + responseData + ", message = " + message + "]";
    }

    /**
     * Non-static inner class holding one course record: identifiers, display strings, marks,
     * grade, status and three nested structures. Code outside StudentPercentageModel can only
     * create one as outerInstance.new ResponseData(), and each instance keeps a hidden reference
     * to that outer object.
     */
    public class ResponseData {
        private String batchName;

        /**
         * Named with underscores unlike its neighbours; its getter and setter keep the same
         * spelling, getStudent_course_Id and setStudent_course_Id.
         */
        private String student_course_Id;

        private String certificateStatus;

        private String courseCompletedDtDisp;

        /**
         * Array of inner MarksDtlList items, held by reference with the same sharing as
         * responseData in the outer class.
         */
        private MarksDtlList[] marksDtlList;

        private String courseAssessmentDtDisp;

        private String courseInsName;


        /**
         * mark, mark2 and mark3 are three separate strings, and nothing here relates them or
         * converts them to numbers. A caller must parse each one and handle null or non-numeric
         * text itself.
         */
        private String mark2;

        private String levelName;

        private String mark3;

        private String studentCourseBatchId;

        private String batchId;

        private String studentId;

        /**
         * Single nested object rather than an array, and null until set, so reading its fields
         * through this getter needs a null check first.
         */
        private StudentLevelMarksSplit studentLevelMarksSplit;

        private String courseEndDtDisp;

        /**
         * Date values such as courseStartDtDisp and courseEndDtDisp are held as text, so comparing
         * or sorting them needs the caller to parse them first.
         */
        private String courseStartDtDisp;

        private String grade;

        private String levelId;

        /**
         * Read back through getAttendnaceDtl below, not through a getter that matches the setter's
         * spelling.
         */
        private AttendanceDtl attendanceDtl;

        /**
         * status and certificateStatus are free text with no set of allowed values defined here,
         * so any branching on them must match the exact strings stored.
         */
        private String mark;

        private String status;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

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

        public String getCourseCompletedDtDisp() {
            return courseCompletedDtDisp;
        }

        public void setCourseCompletedDtDisp(String courseCompletedDtDisp) {
            this.courseCompletedDtDisp = courseCompletedDtDisp;
        }

        public MarksDtlList[] getMarksDtlList() {
            return marksDtlList;
        }

        public void setMarksDtlList(MarksDtlList[] marksDtlList) {
            this.marksDtlList = marksDtlList;
        }

        public String getCourseAssessmentDtDisp() {
            return courseAssessmentDtDisp;
        }

        public void setCourseAssessmentDtDisp(String courseAssessmentDtDisp) {
            this.courseAssessmentDtDisp = courseAssessmentDtDisp;
        }

        public String getCourseInsName() {
            return courseInsName;
        }

        public void setCourseInsName(String courseInsName) {
            this.courseInsName = courseInsName;
        }

        public String getMark2() {
            return mark2;
        }

        public void setMark2(String mark2) {
            this.mark2 = mark2;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getMark3() {
            return mark3;
        }

        public void setMark3(String mark3) {
            this.mark3 = mark3;
        }

        public String getStudentCourseBatchId() {
            return studentCourseBatchId;
        }

        public void setStudentCourseBatchId(String studentCourseBatchId) {
            this.studentCourseBatchId = studentCourseBatchId;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public StudentLevelMarksSplit getStudentLevelMarksSplit() {
            return studentLevelMarksSplit;
        }

        public void setStudentLevelMarksSplit(StudentLevelMarksSplit studentLevelMarksSplit) {
            this.studentLevelMarksSplit = studentLevelMarksSplit;
        }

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

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        /**
         * Spelled getAttendnaceDtl while the setter is setAttendanceDtl, so callers must use this
         * exact name. Under JavaBeans naming the two do not form one property, and tools that pair
         * getters with setters by name treat them as separate.
         */
        public AttendanceDtl getAttendnaceDtl() {
            return attendanceDtl;
        }

        public void setAttendanceDtl(AttendanceDtl attendanceDtl) {
            this.attendanceDtl = attendanceDtl;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Nested objects such as studentLevelMarksSplit and attendanceDtl print through their
            // own toString, so their fields appear inline as a further "ClassPojo [...]" block,
            // while marksDtlList prints only as type name and hash. Example: with attendanceDtl
            // holding only totalDaysPresentForLevel "18", that part reads "attendanceDtl =
            // ClassPojo [totalDaysPresentForLevel = 18, totalDaysCompensationPresentForLevel =
            // null, ...]".
            return "ClassPojo [batchName = " + batchName + ", student_course_Id = " + student_course_Id + ", certificateStatus = " + certificateStatus + ", courseCompletedDtDisp = " + courseCompletedDtDisp + ", marksDtlList = " + marksDtlList + ", courseAssessmentDtDisp = " + courseAssessmentDtDisp + ", courseInsName = " + courseInsName + ", mark2 = " + mark2 + ", levelName = " + levelName + ", mark3 = " + mark3 + ", studentCourseBatchId = " + studentCourseBatchId + ", batchId = " + batchId + ", studentId = " + studentId + ", studentLevelMarksSplit = " + studentLevelMarksSplit + ", courseEndDtDisp = " + courseEndDtDisp + ", courseStartDtDisp = " + courseStartDtDisp + ", grade = " + grade + ", levelId = " + levelId + ", attendanceDtl = " + attendanceDtl + ", mark = " + mark + ", status = " + status + "]";
        }
    }


    /**
     * Inner class describing one assessment item: its id, name, maximum marks, and the level,
     * section and hierarchy it belongs to. Like the others, it needs an enclosing outer instance
     * to be created.
     */
    public class MarksDtlList {

        private String assessmentScoreId;

        /**
         * hierarchy, section and active are plain strings, and no ordering or filtering by them
         * happens here. Any sorting by hierarchy or skipping of inactive items is left to callers.
         */
        private String hierarchy;

        private String levelId;

        private String levelDtlId;

        private String active;

        private String section;

        private String assessmentScoreName;

        /**
         * Held as text, not a number. A caller dividing a mark by this value must parse both and
         * guard against null, non-numeric text and zero before dividing; for example, a parsed
         * mark of 45 over a parsed maxMarks of 50 gives 0.9, or 90 percent.
         */
        private String maxMarks;

        public String getAssessmentScoreId() {
            return assessmentScoreId;
        }

        public void setAssessmentScoreId(String assessmentScoreId) {
            this.assessmentScoreId = assessmentScoreId;
        }

        public String getHierarchy() {
            return hierarchy;
        }

        public void setHierarchy(String hierarchy) {
            this.hierarchy = hierarchy;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getLevelDtlId() {
            return levelDtlId;
        }

        public void setLevelDtlId(String levelDtlId) {
            this.levelDtlId = levelDtlId;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getAssessmentScoreName() {
            return assessmentScoreName;
        }

        public void setAssessmentScoreName(String assessmentScoreName) {
            this.assessmentScoreName = assessmentScoreName;
        }

        public String getMaxMarks() {
            return maxMarks;
        }

        public void setMaxMarks(String maxMarks) {
            this.maxMarks = maxMarks;
        }

        @Override
        public String toString() {
            // Every field is a String, so each prints as its text or as the word null. The output
            // carries the label ClassPojo, shared with every other toString in this file, rather
            // than the class name.
            return "ClassPojo [assessmentScoreId = " + assessmentScoreId + ", hierarchy = " + hierarchy + ", levelId = " + levelId + ", levelDtlId = " + levelDtlId + ", active = " + active + ", section = " + section + ", assessmentScoreName = " + assessmentScoreName + ", maxMarks = " + maxMarks + "]";
        }
    }


    /**
     * Inner class grouping attendance totals for a level with the per-day entries behind them; all
     * totals are kept as text.
     */
    public class AttendanceDtl {
        /**
         * The five totals are stored independently. Nothing here checks that present and absent
         * days add up to working days or computes any of them from the day list, so they can
         * disagree with attendanceListForLevel.
         */
        private String totalDaysPresentForLevel;

        private String totalDaysCompensationPresentForLevel;

        private String totalDaysWorkingForLevel;

        private String totalDaysAbsentForLevel;

        private String totalDaysCompensationForLevel;

        /**
         * Per-day entries, stored and returned by reference, which may be null or empty
         * independently of the totals above.
         */
        private AttendanceListForLevel[] attendanceListForLevel;

        public String getTotalDaysPresentForLevel() {
            return totalDaysPresentForLevel;
        }

        public void setTotalDaysPresentForLevel(String totalDaysPresentForLevel) {
            this.totalDaysPresentForLevel = totalDaysPresentForLevel;
        }

        public String getTotalDaysCompensationPresentForLevel() {
            return totalDaysCompensationPresentForLevel;
        }

        public void setTotalDaysCompensationPresentForLevel(String totalDaysCompensationPresentForLevel) {
            this.totalDaysCompensationPresentForLevel = totalDaysCompensationPresentForLevel;
        }

        public String getTotalDaysWorkingForLevel() {
            return totalDaysWorkingForLevel;
        }

        public void setTotalDaysWorkingForLevel(String totalDaysWorkingForLevel) {
            this.totalDaysWorkingForLevel = totalDaysWorkingForLevel;
        }

        public String getTotalDaysAbsentForLevel() {
            return totalDaysAbsentForLevel;
        }

        public void setTotalDaysAbsentForLevel(String totalDaysAbsentForLevel) {
            this.totalDaysAbsentForLevel = totalDaysAbsentForLevel;
        }

        public String getTotalDaysCompensationForLevel() {
            return totalDaysCompensationForLevel;
        }

        public void setTotalDaysCompensationForLevel(String totalDaysCompensationForLevel) {
            this.totalDaysCompensationForLevel = totalDaysCompensationForLevel;
        }

        public AttendanceListForLevel[] getAttendanceListForLevel() {
            return attendanceListForLevel;
        }

        public void setAttendanceListForLevel(AttendanceListForLevel[] attendanceListForLevel) {
            this.attendanceListForLevel = attendanceListForLevel;
        }

        @Override
        public String toString() {
            // attendanceListForLevel prints as array type name and hash code, so the individual
            // days do not appear even though each AttendanceListForLevel has its own toString.
            return "ClassPojo [totalDaysPresentForLevel = " + totalDaysPresentForLevel + ", totalDaysCompensationPresentForLevel = " + totalDaysCompensationPresentForLevel + ", totalDaysWorkingForLevel = " + totalDaysWorkingForLevel + ", totalDaysAbsentForLevel = " + totalDaysAbsentForLevel + ", totalDaysCompensationForLevel = " + totalDaysCompensationForLevel + ", attendanceListForLevel = " + attendanceListForLevel + "]";
        }
    }

    /**
     * Inner class for one attendance day, holding a date and a status. Both are kept as text with
     * no parsing or validation, so their format and the meaning of status values depend on
     * whatever fills them.
     */
    public class AttendanceListForLevel {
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

    /**
     * Inner class holding one mark per named skill, plus identifiers tying it to a student,
     * course, batch, level and location. Each value is a separate nullable string, and no totals
     * are computed here.
     */
    public class StudentLevelMarksSplit {

        /**
         * Skill fields are independent of one another, and which ones are filled for a given level
         * is not enforced here, so a caller showing them should expect null for any of them.
         */
        private String multiplicationAndDivision;
        private String divisionAndCubeRoot;
        private String multiplicationAndSquares;
        private String skillExercise;
        private String courseBatchId;
        private String multiplicationAndCube;
        private String bodmas;
        private String division;
        private String studentId;
        /**
         * Spelled coursBatchMarkId, and its getter and setter keep that spelling.
         */
        private String coursBatchMarkId;
        private String skillExerciseWithAbacus;
        private String auditory;
        private String locationId;
        private String levelId;
        private String visual;
        private String withAbacusA;
        private String beadForm;
        private String multiplication;
        private String profitLossAndSimpleInterest;
        private String withAbacusB;
        private String withAbacusC;
        /**
         * The identifiers here (studentId, levelId, courseBatchId and courseId) are stored
         * separately from those in the ResponseData that references this object. No code in this
         * file checks that they match.
         */
        private String courseId;

        public String getMultiplicationAndDivision() {
            return multiplicationAndDivision;
        }

        public void setMultiplicationAndDivision(String multiplicationAndDivision) {
            this.multiplicationAndDivision = multiplicationAndDivision;
        }

        public String getDivisionAndCubeRoot() {
            return divisionAndCubeRoot;
        }

        public void setDivisionAndCubeRoot(String divisionAndCubeRoot) {
            this.divisionAndCubeRoot = divisionAndCubeRoot;
        }

        public String getMultiplicationAndSquares() {
            return multiplicationAndSquares;
        }

        public void setMultiplicationAndSquares(String multiplicationAndSquares) {
            this.multiplicationAndSquares = multiplicationAndSquares;
        }

        public String getSkillExercise() {
            return skillExercise;
        }

        public void setSkillExercise(String skillExercise) {
            this.skillExercise = skillExercise;
        }

        public String getCourseBatchId() {
            return courseBatchId;
        }

        public void setCourseBatchId(String courseBatchId) {
            this.courseBatchId = courseBatchId;
        }

        public String getMultiplicationAndCube() {
            return multiplicationAndCube;
        }

        public void setMultiplicationAndCube(String multiplicationAndCube) {
            this.multiplicationAndCube = multiplicationAndCube;
        }

        public String getBodmas() {
            return bodmas;
        }

        public void setBodmas(String bodmas) {
            this.bodmas = bodmas;
        }

        public String getDivision() {
            return division;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getCoursBatchMarkId() {
            return coursBatchMarkId;
        }

        public void setCoursBatchMarkId(String coursBatchMarkId) {
            this.coursBatchMarkId = coursBatchMarkId;
        }

        public String getSkillExerciseWithAbacus() {
            return skillExerciseWithAbacus;
        }

        public void setSkillExerciseWithAbacus(String skillExerciseWithAbacus) {
            this.skillExerciseWithAbacus = skillExerciseWithAbacus;
        }

        public String getAuditory() {
            return auditory;
        }

        public void setAuditory(String auditory) {
            this.auditory = auditory;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getVisual() {
            return visual;
        }

        public void setVisual(String visual) {
            this.visual = visual;
        }

        public String getWithAbacusA() {
            return withAbacusA;
        }

        public void setWithAbacusA(String withAbacusA) {
            this.withAbacusA = withAbacusA;
        }

        public String getBeadForm() {
            return beadForm;
        }

        public void setBeadForm(String beadForm) {
            this.beadForm = beadForm;
        }

        public String getMultiplication() {
            return multiplication;
        }

        public void setMultiplication(String multiplication) {
            this.multiplication = multiplication;
        }

        public String getProfitLossAndSimpleInterest() {
            return profitLossAndSimpleInterest;
        }

        public void setProfitLossAndSimpleInterest(String profitLossAndSimpleInterest) {
            this.profitLossAndSimpleInterest = profitLossAndSimpleInterest;
        }

        public String getWithAbacusB() {
            return withAbacusB;
        }

        public void setWithAbacusB(String withAbacusB) {
            this.withAbacusB = withAbacusB;
        }

        public String getWithAbacusC() {
            return withAbacusC;
        }

        public void setWithAbacusC(String withAbacusC) {
            this.withAbacusC = withAbacusC;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        @Override
        public String toString() {
            // All twenty-two fields print in declaration order as text or null. Because there are
            // no arrays or nested objects here, this output is complete, unlike ResponseData's,
            // where arrays show only as identity text.
            return "ClassPojo [multiplicationAndDivision = " + multiplicationAndDivision + ", divisionAndCubeRoot = " + divisionAndCubeRoot + ", multiplicationAndSquares = " + multiplicationAndSquares + ", skillExercise = " + skillExercise + ", courseBatchId = " + courseBatchId + ", multiplicationAndCube = " + multiplicationAndCube + ", bodmas = " + bodmas + ", division = " + division + ", studentId = " + studentId + ", coursBatchMarkId = " + coursBatchMarkId + ", skillExerciseWithAbacus = " + skillExerciseWithAbacus + ", auditory = " + auditory + ", locationId = " + locationId + ", levelId = " + levelId + ", visual = " + visual + ", withAbacusA = " + withAbacusA + ", beadForm = " + beadForm + ", multiplication = " + multiplication + ", profitLossAndSimpleInterest = " + profitLossAndSimpleInterest + ", withAbacusB = " + withAbacusB + ", withAbacusC = " + withAbacusC + ", courseId = " + courseId + "]";
        }
    }
}
