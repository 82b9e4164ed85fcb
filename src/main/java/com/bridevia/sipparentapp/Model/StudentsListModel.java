/*
 * Holds a student-list response: a top-level envelope with a success value, a message and an array
 * of ResponseData entries. Each entry is a flat record of String fields, each with its own getter
 * and setter. No method here validates, converts or links values; each getter returns exactly what
 * was last set, or null if nothing was. ResponseData is a non-static inner class, so each entry
 * belongs to an enclosing StudentsListModel instance, and building one directly takes the form
 * outer.new ResponseData(). Both classes override toString to print their fields after a literal
 * "ClassPojo" label.
 */
package com.bridevia.sipparentapp.Model;

/**
 * No field here carries a serialization annotation, so a mapper that binds by field name, such as
 * Gson with its default naming policy, ties each JSON key to the exact field name, and renaming a
 * field changes which key fills it.
 */
public class StudentsListModel {
    /**
     * Kept as text rather than a boolean, so a check is a string comparison such as
     * "true".equals(getSuccess()), which is also false when the value is null; the same-named
     * field in SubscriptionPlanListModel and VerifyOtpModel is a Boolean instead.
     */
    private String success;

    /**
     * Array of student records; it is null until set and may also be empty. The getter returns
     * this same array, not a copy, so writing into the returned array changes the model.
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
     * Check for null before looping: for (ResponseData r : getResponseData()) throws
     * NullPointerException when nothing was ever set.
     */
    public ResponseData[] getResponseData() {
        return responseData;
    }

    /**
     * Stores the caller's array reference as given, so later writes the caller makes into that
     * array show up through getResponseData().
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
        // The responseData array is concatenated directly, so it prints as its type and identity
        // hash, "[Lcom.bridevia.sipparentapp.Model.StudentsListModel$ResponseData;@" plus a hex
        // value, and not its elements. The "ClassPojo" label is literal text and is not taken from
        // the class name.
        return "ClassPojo [success = " + success + ", responseData = " + responseData + ", message = " + message + "]";
    }

    /**
     * Every value in a record, ids and flags included, is a String, so numeric handling must be
     * done by the caller after parsing. Comparing ids as text gives the wrong order:
     * "10".compareTo("9") is negative because '1' sorts before '9'.
     */
    public class ResponseData {
        private String country;

        private String fatherName;

        private String zipCode;

        private String gender;

        private String city;

        /**
         * The batch id here and currentBatchName further down are independent strings; setting one
         * leaves the other unchanged, so a record can carry an id and a name that do not match.
         */
        private String currentBatchId;

        private String section;

        private String referenceId;

        /**
         * As with the batch pair, currentLevelName and currentLevelId are set separately and
         * nothing in this class keeps them in step.
         */
        private String currentLevelName;

        /**
         * Held as text; Integer.parseInt(getStudentId()) is needed before numeric comparison, and
         * it throws NumberFormatException when the value is null or contains non-digit characters.
         */
        private String studentId;

        private String bloodGroup;

        private String locationId;

        private String schoolId;

        private String advertisementMediaId;

        /**
         * Stored separately from studentFirstName and studentLastName; no setter rebuilds one from
         * the others, so the full name can differ from its parts.
         */
        private String studentFullName;

        /**
         * Separate from the status and active fields declared later; nothing in this class ties
         * the three together, so each must be read and checked on its own.
         */
        private String studentStatus;

        private String state;

        private String schoolName;

        private String courseId;

        private String studentFirstName;

        private String studentStd;

        private String referenceName;

        private String area;

        private String studentLastName;

        private String currentLevelId;

        /**
         * address2 is declared before address1, and toString follows declaration order, so the
         * printed output lists address2 first.
         */
        private String address2;

        private String address1;

        private String dobDisp;

        private String studentEmailAddress;

        private String motherName;

        /**
         * A String, not a boolean, so a test for it must match the exact text the source sends; a
         * null value fails any equals check made on a constant.
         */
        private String active;

        private String currentBatchName;

        private String enrollingReason;

        private String studentCourseId;

        /**
         * Only the path text is kept; nothing in this class loads, checks or resolves it.
         */
        private String profileImagePath;

        private String studentNo;

        private String studentMobileNo;

        private String programId;

        private String remarks;

        private String status;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCurrentBatchId() {
            return currentBatchId;
        }

        public void setCurrentBatchId(String currentBatchId) {
            this.currentBatchId = currentBatchId;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public String getCurrentLevelName() {
            return currentLevelName;
        }

        public void setCurrentLevelName(String currentLevelName) {
            this.currentLevelName = currentLevelName;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getBloodGroup() {
            return bloodGroup;
        }

        public void setBloodGroup(String bloodGroup) {
            this.bloodGroup = bloodGroup;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getAdvertisementMediaId() {
            return advertisementMediaId;
        }

        public void setAdvertisementMediaId(String advertisementMediaId) {
            this.advertisementMediaId = advertisementMediaId;
        }

        /**
         * Returns the stored full name as is, even when the first-name and last-name fields have
         * since been changed through their setters.
         */
        public String getStudentFullName() {
            return studentFullName;
        }

        public void setStudentFullName(String studentFullName) {
            this.studentFullName = studentFullName;
        }

        public String getStudentStatus() {
            return studentStatus;
        }

        public void setStudentStatus(String studentStatus) {
            this.studentStatus = studentStatus;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getStudentFirstName() {
            return studentFirstName;
        }

        public void setStudentFirstName(String studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

        public String getStudentStd() {
            return studentStd;
        }

        public void setStudentStd(String studentStd) {
            this.studentStd = studentStd;
        }

        public String getReferenceName() {
            return referenceName;
        }

        public void setReferenceName(String referenceName) {
            this.referenceName = referenceName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getStudentLastName() {
            return studentLastName;
        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
        }

        public String getCurrentLevelId() {
            return currentLevelId;
        }

        public void setCurrentLevelId(String currentLevelId) {
            this.currentLevelId = currentLevelId;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getDobDisp() {
            return dobDisp;
        }

        public void setDobDisp(String dobDisp) {
            this.dobDisp = dobDisp;
        }

        public String getStudentEmailAddress() {
            return studentEmailAddress;
        }

        public void setStudentEmailAddress(String studentEmailAddress) {
            this.studentEmailAddress = studentEmailAddress;
        }

        public String getMotherName() {
            return motherName;
        }

        public void setMotherName(String motherName) {
            this.motherName = motherName;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public String getCurrentBatchName() {
            return currentBatchName;
        }

        public void setCurrentBatchName(String currentBatchName) {
            this.currentBatchName = currentBatchName;
        }

        public String getEnrollingReason() {
            return enrollingReason;
        }

        public void setEnrollingReason(String enrollingReason) {
            this.enrollingReason = enrollingReason;
        }

        public String getStudentCourseId() {
            return studentCourseId;
        }

        public void setStudentCourseId(String studentCourseId) {
            this.studentCourseId = studentCourseId;
        }

        public String getProfileImagePath() {
            return profileImagePath;
        }

        public void setProfileImagePath(String profileImagePath) {
            this.profileImagePath = profileImagePath;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentMobileNo() {
            return studentMobileNo;
        }

        public void setStudentMobileNo(String studentMobileNo) {
            this.studentMobileNo = studentMobileNo;
        }

        public String getProgramId() {
            return programId;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Prints every field of the record in declaration order, joined with ", ", after the
         * literal label; unset fields print as the word null, for example "country = null". The
         * output includes the contact, address and parent-name fields, so anything that logs it
         * writes those values out too.
         */
        @Override
        public String toString() {
            return "ClassPojo [country = " + country + ", fatherName = " + fatherName + ", zipCode = " + zipCode + ", gender = " + gender + ", city = " + city + ", currentBatchId = " + currentBatchId + ", section = " + section + ", referenceId = " + referenceId + ", currentLevelName = " + currentLevelName + ", studentId = " + studentId + ", bloodGroup = " + bloodGroup + ", locationId = " + locationId + ", schoolId = " + schoolId + ", advertisementMediaId = " + advertisementMediaId + ", studentFullName = " + studentFullName + ", studentStatus = " + studentStatus + ", state = " + state + ", schoolName = " + schoolName + ", courseId = " + courseId + ", studentFirstName = " + studentFirstName + ", studentStd = " + studentStd + ", referenceName = " + referenceName + ", area = " + area + ", studentLastName = " + studentLastName + ", currentLevelId = " + currentLevelId + ", address2 = " + address2 + ", address1 = " + address1 + ", dobDisp = " + dobDisp + ", studentEmailAddress = " + studentEmailAddress + ", motherName = " + motherName + ", active = " + active + ", currentBatchName = " + currentBatchName + ", enrollingReason = " + enrollingReason + ", studentCourseId = " + studentCourseId + ", profileImagePath = " + profileImagePath + ", studentNo = " + studentNo + ", studentMobileNo = " + studentMobileNo + ", programId = " + programId + ", remarks = " + remarks + ", status = " + status + "]";
        }
    }
}
