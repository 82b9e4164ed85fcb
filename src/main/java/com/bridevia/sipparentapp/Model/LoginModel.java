package com.bridevia.sipparentapp.Model;

import java.io.Serializable;

public class LoginModel implements Serializable {
    /**
     * Kept as a String rather than a boolean, so any test of it is a text comparison, and an unset
     * value is null rather than false.
     */
    private String success;

    private ResponseData responseData;

    private String message;

    public String getSuccess ()
    {
        return success;
    }

    public void setSuccess (String success)
    {
        this.success = success;
    }

    public ResponseData getResponseData ()
    {
        return responseData;
    }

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
     * Concatenates the three fields; responseData is rendered through ResponseData.toString, and a
     * null one appears as the text null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [success = "+success+", responseData = "+responseData+", message = "+message+"]";
    }

    /**
     * Non-static inner class: every instance keeps a reference to the LoginModel that created it.
     * Java serialization writes that outer object too, which works because LoginModel is
     * Serializable.
     */
    public class ResponseData implements Serializable
    {
        private String multipleStudentsFlag;

        private String mOrgName;

        private String mContactPersonMobileNo;

        private String mLocId;

        private String mobileUserToken;

        private String mParentMobileNo;

        /**
         * The array reference is stored and returned as is, so a change a caller makes to its
         * elements is visible through the getter; it stays null until set.
         */
        private StudentsList[] studentsList;

        private String mGroupId;

        private String mContactPerson;

        private String mUserId;
        private String mCenterName;
        private String mOrgId;

        /**
         * Accessor names capitalise the m prefix, so getMContactPerson reads mContactPerson; the
         * other m-fields follow the same pattern.
         */
        public String getMContactPerson() {
            return mContactPerson;
        }

        public void setMContactPerson(String mContactPerson) {
            this.mContactPerson = mContactPerson;
        }

        public String getMCenterCode() {
            return mCenterCode;
        }

        public void setMCenterCode(String mCenterCode) {
            this.mCenterCode = mCenterCode;
        }

        public String getMOrgCode() {
            return mOrgCode;
        }

        public void setMOrgCode(String mOrgCode) {
            this.mOrgCode = mOrgCode;
        }

        public String getMUserId() {
            return mUserId;
        }

        public void setMUserId(String mUserId) {
            this.mUserId = mUserId;
        }

        /**
         * Declared below the accessors that read them; the order of fields in a class body does
         * not affect which methods can reach them.
         */
        private String mCenterCode;
        private String mOrgCode;

        public String getMultipleStudentsFlag ()
        {
            return multipleStudentsFlag;
        }

        public void setMultipleStudentsFlag (String multipleStudentsFlag)
        {
            this.multipleStudentsFlag = multipleStudentsFlag;
        }

        public String getMOrgName ()
        {
            return mOrgName;
        }

        public void setMOrgName (String mOrgName)
        {
            this.mOrgName = mOrgName;
        }

        public String getMContactPersonMobileNo ()
        {
            return mContactPersonMobileNo;
        }

        public void setMContactPersonMobileNo (String mContactPersonMobileNo)
        {
            this.mContactPersonMobileNo = mContactPersonMobileNo;
        }

        public String getMLocId ()
        {
            return mLocId;
        }

        public void setMLocId (String mLocId)
        {
            this.mLocId = mLocId;
        }

        public String getMobileUserToken ()
        {
            return mobileUserToken;
        }

        public void setMobileUserToken (String mobileUserToken)
        {
            this.mobileUserToken = mobileUserToken;
        }

        public String getMParentMobileNo ()
        {
            return mParentMobileNo;
        }

        public void setMParentMobileNo (String mParentMobileNo)
        {
            this.mParentMobileNo = mParentMobileNo;
        }

        public String getMGroupId ()
        {
            return mGroupId;
        }

        public void setMGroupId (String mGroupId)
        {
            this.mGroupId = mGroupId;
        }

        public String getMCenterName ()
        {
            return mCenterName;
        }

        public void setMCenterName (String mCenterName)
        {
            this.mCenterName = mCenterName;
        }

        public String getMOrgId ()
        {
            return mOrgId;
        }

        public void setMOrgId (String mOrgId)
        {
            this.mOrgId = mOrgId;
        }

        private char studentLockLoginStatus;
        /**
         * An unset count reads as 0, the same value as a genuine count of zero attempts.
         */
        private int noOfLoginAttempts;

        private String loginErrorMessage;

        public StudentsList[] getStudentsList ()
        {
            return studentsList;
        }

        public void setStudentsList (StudentsList[] studentsList)
        {
            this.studentsList = studentsList;
        }

        public char getStudentLockLoginStatus() {
            return studentLockLoginStatus;
        }

        public void setStudentLockLoginStatus(char studentLockLoginStatus) {
            this.studentLockLoginStatus = studentLockLoginStatus;
        }

        public int getNoOfLoginAttempts() {
            return noOfLoginAttempts;
        }

        public void setNoOfLoginAttempts(int noOfLoginAttempts) {
            this.noOfLoginAttempts = noOfLoginAttempts;
        }

        public String getLoginErrorMessage() {
            return loginErrorMessage;
        }

        public void setLoginErrorMessage(String loginErrorMessage) {
            this.loginErrorMessage = loginErrorMessage;
        }

        @Override
        public String toString()
        {
            // Lists every field except studentLockLoginStatus, noOfLoginAttempts and
            // loginErrorMessage. Because studentsList is an array, it prints as its type-and-hash
            // identity string, not as its elements.
            return "ClassPojo [mContactPerson = "+mContactPerson+ ", mCenterCode = "+mCenterCode+ ", mOrgCode = "+mOrgCode+", mUserId = "+mUserId+", multipleStudentsFlag = "+multipleStudentsFlag+", mOrgName = "+mOrgName+", mContactPersonMobileNo = "+mContactPersonMobileNo+", mLocId = "+mLocId+", mobileUserToken = "+mobileUserToken+", mParentMobileNo = "+mParentMobileNo+", mGroupId = "+mGroupId+", mCenterName = "+mCenterName+", mOrgId = "+mOrgId+", studentsList = "+studentsList+"]";
        }
    }


    /**
     * Another non-static inner class of LoginModel, reached through ResponseData.studentsList; it
     * holds only identifiers and names, all as Strings.
     */
    public class StudentsList implements Serializable
    {
        private String studentId;

        private String studentFullName;

        private String studentNo;

        private String studentFirstName;

        public String getStudentId ()
        {
            return studentId;
        }

        public void setStudentId (String studentId)
        {
            this.studentId = studentId;
        }

        public String getStudentFullName ()
        {
            return studentFullName;
        }

        public void setStudentFullName (String studentFullName)
        {
            this.studentFullName = studentFullName;
        }

        public String getStudentNo ()
        {
            return studentNo;
        }

        public void setStudentNo (String studentNo)
        {
            this.studentNo = studentNo;
        }

        public String getStudentFirstName ()
        {
            return studentFirstName;
        }

        public void setStudentFirstName (String studentFirstName)
        {
            this.studentFirstName = studentFirstName;
        }

        @Override
        public String toString()
        {
            return "ClassPojo [studentId = "+studentId+", studentFullName = "+studentFullName+", studentNo = "+studentNo+", studentFirstName = "+studentFirstName+"]";
        }
    }
}
