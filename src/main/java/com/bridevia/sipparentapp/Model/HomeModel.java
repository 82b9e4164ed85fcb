/*
 * Holds a reply that carries a success value, a message and one ResponseData record of student,
 * school, course, batch, address, subscription and login details. All of it sits in plain fields
 * behind getters and setters. Both classes implement Serializable, so a whole HomeModel, including
 * its ResponseData, can be written to an object stream or passed where a Serializable is required.
 * ResponseData is a non-static inner class, so each instance is tied to an enclosing HomeModel. No
 * method validates or converts anything: values come back exactly as set, and unset ones stay
 * null, 0 or the char with code 0.
 */
package com.bridevia.sipparentapp.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and
 * adding, removing or retyping fields changes it and stops older serialized copies from being read
 * back.
 */
public class HomeModel implements Serializable {
    /**
     * Kept as a String rather than a boolean, so callers must compare its text, for example with
     * equals, to decide the outcome; it is null until set.
     */
    private String success;

    /**
     * The single detail record for this reply; it is null until set, so readers of getResponseData
     * should check before dereferencing it.
     */
    private ResponseData responseData;

    /**
     * Free text that accompanies the reply; nothing in this class parses or inspects it.
     */
    private String message;

    public String getSuccess ()
    {
        return success;
    }

    /**
     * Accepts any text, including null; nothing limits it to particular values.
     */
    public void setSuccess (String success)
    {
        this.success = success;
    }

    /**
     * Returns the same ResponseData instance that was stored, not a copy, so changes made through
     * the returned object show up in this HomeModel.
     */
    public ResponseData getResponseData ()
    {
        return responseData;
    }

    /**
     * Stores the reference as given; a ResponseData created through a different HomeModel keeps
     * that other object as its hidden outer reference, which does not switch to this one.
     */
    public void setResponseData (ResponseData responseData)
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

    /**
     * String concatenation turns null fields into the text null and calls ResponseData.toString
     * for the nested record, so an unset model prints ClassPojo [success = null, responseData =
     * null, message = null].
     */
    @Override
    public String toString()
    {
        return "ClassPojo [success = "+success+", responseData = "+responseData+", message = "+message+"]";
    }

    /**
     * Because this is an inner class and not a static nested one, it can only be created through
     * an existing HomeModel, as outer.new ResponseData(). Serializing it also serializes that
     * enclosing HomeModel, since the hidden outer reference is an ordinary field.
     */
    public class ResponseData implements Serializable {
        /**
         * Every field except redeemPoints and locationActive is a String, including identifiers,
         * dates, amounts and flags, so each starts as null and no numeric or date checks happen
         * here.
         */
        private String country;

        private String fatherName;

        private String zipCode;

        private String gender;

        private String city;

        /**
         * Identifiers such as this one, locationId, schoolId, courseId and studentId are text, so
         * comparing two of them needs equals rather than ==.
         */
        private String currentBatchId;

        private String section;

        private String advertisementMediaName;

        private String referenceId;

        private String currentLevelName;

        private String studentId;

        private String bloodGroup;

        private String courseInstructorName;

        private String locationId;

        private String schoolId;

        private String advertisementMediaId;

        /**
         * Stored on its own and not built from studentFirstName and studentLastName, so updating
         * those two leaves this value unchanged.
         */
        private String studentFullName;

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

        private String address2;

        private String address1;

        /**
         * Kept as display text with no date parsing, so its format is whatever was stored.
         */
        private String dobDisp;

        private String studentEmailAddress;

        private String motherName;

        /**
         * active, studentStatus and status are three independent fields; setting one never updates
         * the others.
         */
        private String active;

        private String currentBatchName;

        private String enrollingReason;

        private String studentCourseId;

        private String profileImagePath;

        private String studentNo;

        private String studentMobileNo;

        private String programId;

        private String remarks;

        private String status;

        /**
         * Like firstLoginFlag and playstoreReviewFlag, this flag is text, so callers decide which
         * values count as on; null means it was never set.
         */
        private String subscriptionAllowFlag;

        private String subscriptionName;

        /**
         * The amount and the month count are text, so any arithmetic needs the caller to parse
         * them first, for example with new BigDecimal or Integer.parseInt, which fail on null or
         * non-numeric text.
         */
        private String subscriptionAmount;

        private String subscriptionNoOfMonths;

        /**
         * Validity start and end are separate strings, with no check that the start comes before
         * the end.
         */
        private String subscriptionValidityStartDt;

        private String subscriptionValidityEndDt;

        private String courseName;

        private String admissionNo;

        private String firstLoginFlag;

        private String playstoreReviewFlag;

        /**
         * A primitive int, so an instance that was never given a value reports 0 rather than null,
         * and a missing value cannot be told apart from a real zero.
         */
        private int redeemPoints;

        /**
         * A primitive char that starts as the char with code 0 until set; it holds a single
         * character code, and longer text cannot be stored here.
         */
        private char locationActive;

        private String studentLockLoginStatus;

        public String getStudentLockLoginStatus() {
            return studentLockLoginStatus;
        }

        public void setStudentLockLoginStatus(String studentLockLoginStatus) {
            this.studentLockLoginStatus = studentLockLoginStatus;
        }

        /**
         * Returns the char with code 0 when setLocationActive was never called; that is neither a
         * letter nor a digit, so comparisons against letter codes are false in that case.
         */
        public char getLocationActive() {
            return locationActive;
        }

        /**
         * Takes a single char, so a caller holding a String must pick one character first, for
         * example with charAt(0), which throws on an empty string.
         */
        public void setLocationActive(char locationActive) {
            this.locationActive = locationActive;
        }

        public String getSubscriptionAllowFlag() {
            return subscriptionAllowFlag;
        }

        public void setSubscriptionAllowFlag(String subscriptionAllowFlag) {
            this.subscriptionAllowFlag = subscriptionAllowFlag;
        }

        public String getSubscriptionName() {
            return subscriptionName;
        }

        public void setSubscriptionName(String subscriptionName) {
            this.subscriptionName = subscriptionName;
        }

        public String getSubscriptionAmount() {
            return subscriptionAmount;
        }

        public void setSubscriptionAmount(String subscriptionAmount) {
            this.subscriptionAmount = subscriptionAmount;
        }

        public String getSubscriptionNoOfMonths() {
            return subscriptionNoOfMonths;
        }

        public void setSubscriptionNoOfMonths(String subscriptionNoOfMonths) {
            this.subscriptionNoOfMonths = subscriptionNoOfMonths;
        }

        public String getSubscriptionValidityStartDt() {
            return subscriptionValidityStartDt;
        }

        public void setSubscriptionValidityStartDt(String subscriptionValidityStartDt) {
            this.subscriptionValidityStartDt = subscriptionValidityStartDt;
        }

        public String getSubscriptionValidityEndDt() {
            return subscriptionValidityEndDt;
        }

        public void setSubscriptionValidityEndDt(String subscriptionValidityEndDt) {
            this.subscriptionValidityEndDt = subscriptionValidityEndDt;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getAdmissionNo() {
            return admissionNo;
        }

        public void setAdmissionNo(String admissionNo) {
            this.admissionNo = admissionNo;
        }

        public String getFirstLoginFlag() {
            return firstLoginFlag;
        }

        public void setFirstLoginFlag(String firstLoginFlag) {
            this.firstLoginFlag = firstLoginFlag;
        }

        public String getPlaystoreReviewFlag() {
            return playstoreReviewFlag;
        }

        public void setPlaystoreReviewFlag(String playstoreReviewFlag) {
            this.playstoreReviewFlag = playstoreReviewFlag;
        }

        /**
         * Returns 0 for an instance that was never given points.
         */
        public int getRedeemPoints() {
            return redeemPoints;
        }

        /**
         * Accepts any int, including negative values; nothing here bounds the point count.
         */
        public void setRedeemPoints(int redeemPoints) {
            this.redeemPoints = redeemPoints;
        }

        public String getCountry ()
        {
            return country;
        }

        public void setCountry (String country)
        {
            this.country = country;
        }

        public String getFatherName ()
        {
            return fatherName;
        }

        public void setFatherName (String fatherName)
        {
            this.fatherName = fatherName;
        }

        public String getZipCode ()
        {
            return zipCode;
        }

        public void setZipCode (String zipCode)
        {
            this.zipCode = zipCode;
        }

        public String getGender ()
        {
            return gender;
        }

        public void setGender (String gender)
        {
            this.gender = gender;
        }

        public String getCity ()
        {
            return city;
        }

        public void setCity (String city)
        {
            this.city = city;
        }

        public String getCurrentBatchId ()
        {
            return currentBatchId;
        }

        public void setCurrentBatchId (String currentBatchId)
        {
            this.currentBatchId = currentBatchId;
        }

        public String getSection ()
        {
            return section;
        }

        public void setSection (String section)
        {
            this.section = section;
        }

        public String getAdvertisementMediaName ()
        {
            return advertisementMediaName;
        }

        public void setAdvertisementMediaName (String advertisementMediaName)
        {
            this.advertisementMediaName = advertisementMediaName;
        }

        public String getReferenceId ()
        {
            return referenceId;
        }

        public void setReferenceId (String referenceId)
        {
            this.referenceId = referenceId;
        }

        public String getCurrentLevelName ()
        {
            return currentLevelName;
        }

        public void setCurrentLevelName (String currentLevelName)
        {
            this.currentLevelName = currentLevelName;
        }

        public String getStudentId ()
        {
            return studentId;
        }

        public void setStudentId (String studentId)
        {
            this.studentId = studentId;
        }

        public String getBloodGroup ()
        {
            return bloodGroup;
        }

        public void setBloodGroup (String bloodGroup)
        {
            this.bloodGroup = bloodGroup;
        }

        public String getCourseInstructorName ()
        {
            return courseInstructorName;
        }

        public void setCourseInstructorName (String courseInstructorName)
        {
            this.courseInstructorName = courseInstructorName;
        }

        public String getLocationId ()
        {
            return locationId;
        }

        public void setLocationId (String locationId)
        {
            this.locationId = locationId;
        }

        public String getSchoolId ()
        {
            return schoolId;
        }

        public void setSchoolId (String schoolId)
        {
            this.schoolId = schoolId;
        }

        public String getAdvertisementMediaId ()
        {
            return advertisementMediaId;
        }

        public void setAdvertisementMediaId (String advertisementMediaId)
        {
            this.advertisementMediaId = advertisementMediaId;
        }

        public String getStudentFullName ()
        {
            return studentFullName;
        }

        public void setStudentFullName (String studentFullName)
        {
            this.studentFullName = studentFullName;
        }

        public String getStudentStatus ()
        {
            return studentStatus;
        }

        public void setStudentStatus (String studentStatus)
        {
            this.studentStatus = studentStatus;
        }

        public String getState ()
        {
            return state;
        }

        public void setState (String state)
        {
            this.state = state;
        }

        public String getSchoolName ()
        {
            return schoolName;
        }

        public void setSchoolName (String schoolName)
        {
            this.schoolName = schoolName;
        }

        public String getCourseId ()
        {
            return courseId;
        }

        public void setCourseId (String courseId)
        {
            this.courseId = courseId;
        }

        public String getStudentFirstName ()
        {
            return studentFirstName;
        }

        public void setStudentFirstName (String studentFirstName)
        {
            this.studentFirstName = studentFirstName;
        }

        public String getStudentStd ()
        {
            return studentStd;
        }

        public void setStudentStd (String studentStd)
        {
            this.studentStd = studentStd;
        }

        public String getReferenceName ()
        {
            return referenceName;
        }

        public void setReferenceName (String referenceName)
        {
            this.referenceName = referenceName;
        }

        public String getArea ()
        {
            return area;
        }

        public void setArea (String area)
        {
            this.area = area;
        }

        public String getStudentLastName ()
        {
            return studentLastName;
        }

        public void setStudentLastName (String studentLastName)
        {
            this.studentLastName = studentLastName;
        }

        public String getCurrentLevelId ()
        {
            return currentLevelId;
        }

        public void setCurrentLevelId (String currentLevelId)
        {
            this.currentLevelId = currentLevelId;
        }

        public String getAddress2 ()
        {
            return address2;
        }

        public void setAddress2 (String address2)
        {
            this.address2 = address2;
        }

        public String getAddress1 ()
        {
            return address1;
        }

        public void setAddress1 (String address1)
        {
            this.address1 = address1;
        }

        public String getDobDisp ()
        {
            return dobDisp;
        }

        public void setDobDisp (String dobDisp)
        {
            this.dobDisp = dobDisp;
        }

        public String getStudentEmailAddress ()
        {
            return studentEmailAddress;
        }

        public void setStudentEmailAddress (String studentEmailAddress)
        {
            this.studentEmailAddress = studentEmailAddress;
        }

        public String getMotherName ()
        {
            return motherName;
        }

        public void setMotherName (String motherName)
        {
            this.motherName = motherName;
        }

        public String getActive ()
        {
            return active;
        }

        public void setActive (String active)
        {
            this.active = active;
        }

        public String getCurrentBatchName ()
        {
            return currentBatchName;
        }

        public void setCurrentBatchName (String currentBatchName)
        {
            this.currentBatchName = currentBatchName;
        }

        public String getEnrollingReason ()
        {
            return enrollingReason;
        }

        public void setEnrollingReason (String enrollingReason)
        {
            this.enrollingReason = enrollingReason;
        }

        public String getStudentCourseId ()
        {
            return studentCourseId;
        }

        public void setStudentCourseId (String studentCourseId)
        {
            this.studentCourseId = studentCourseId;
        }

        /**
         * Returns the stored path text unchanged; nothing here checks that it points to an
         * existing image or resolves it against a base location.
         */
        public String getProfileImagePath ()
        {
            return profileImagePath;
        }

        public void setProfileImagePath (String profileImagePath)
        {
            this.profileImagePath = profileImagePath;
        }

        public String getStudentNo ()
        {
            return studentNo;
        }

        public void setStudentNo (String studentNo)
        {
            this.studentNo = studentNo;
        }

        /**
         * Kept as text, so leading zeros and a leading plus sign survive, which a numeric type
         * would drop.
         */
        public String getStudentMobileNo ()
        {
            return studentMobileNo;
        }

        public void setStudentMobileNo (String studentMobileNo)
        {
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

        @Override
        public String toString()
        {
            // Lists the fields from country through status on one line, with null shown as the
            // text null. The subscription fields, courseName, admissionNo, firstLoginFlag,
            // playstoreReviewFlag, redeemPoints, locationActive and studentLockLoginStatus are not
            // part of this text, so logs built from it will not show them.
            return "ClassPojo [country = "+country+", fatherName = "+fatherName+", zipCode = "+zipCode+", gender = "+gender+", city = "+city+", currentBatchId = "+currentBatchId+", section = "+section+", advertisementMediaName = "+advertisementMediaName+", referenceId = "+referenceId+", currentLevelName = "+currentLevelName+", studentId = "+studentId+", bloodGroup = "+bloodGroup+", courseInstructorName = "+courseInstructorName+", locationId = "+locationId+", schoolId = "+schoolId+", advertisementMediaId = "+advertisementMediaId+", studentFullName = "+studentFullName+", studentStatus = "+studentStatus+", state = "+state+", schoolName = "+schoolName+", courseId = "+courseId+", studentFirstName = "+studentFirstName+", studentStd = "+studentStd+", referenceName = "+referenceName+", area = "+area+", studentLastName = "+studentLastName+", currentLevelId = "+currentLevelId+", address2 = "+address2+", address1 = "+address1+", dobDisp = "+dobDisp+", studentEmailAddress = "+studentEmailAddress+", motherName = "+motherName+", active = "+active+", currentBatchName = "+currentBatchName+", enrollingReason = "+enrollingReason+", studentCourseId = "+studentCourseId+", profileImagePath = "+profileImagePath+", studentNo = "+studentNo+", studentMobileNo = "+studentMobileNo +", programId = "+programId+", remarks = "+remarks+", status = "+status+"]";
        }
    }

}
