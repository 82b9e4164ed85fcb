/*
 * Maps a JSON response body into Java objects through Gson. Each field carries @SerializedName
 * with a key equal to its own name, plus @Expose, so it is read both by a default Gson and by one
 * built with excludeFieldsWithoutExposeAnnotation. The top level holds success, message and a
 * ResponseData object. ResponseData gathers user, organisation, center and location ids, OTP and
 * password strings, login-outcome fields and an untyped studentsList. Many fields are declared
 * between accessors rather than first; that has no effect on Gson, which finds fields by
 * reflection and not by their position.
 */
package com.bridevia.sipparentapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyOtpModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;
    /**
     * Boxed Boolean that is null when the key is missing, so unboxing it in a condition throws
     * NullPointerException; Boolean.TRUE.equals(getSuccess()) treats null as false.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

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
    public class ResponseData {
        @Expose
        @SerializedName("mContactPerson")
        private String mContactPerson;
        @Expose
        @SerializedName("mCenterCode")
        private String mCenterCode;
        @Expose
        @SerializedName("mOrgCode")
        private String mOrgCode;
        /**
         * The ids mUserId, mLocId, mGroupId and mOrgId are Integer, unlike the String ids in the
         * other models. Gson reads them from JSON numbers or numeric strings and throws
         * JsonSyntaxException on other text or on a value outside int range, such as 2147483648.
         */
        @Expose
        @SerializedName("mUserId")
        private Integer mUserId;

        /**
         * Boolean here, while otpFlag and studentLockLoginStatus are Strings; each needs the kind
         * of check that fits its type.
         */
        @Expose
        @SerializedName("multipleStudentsFlag")
        private Boolean multipleStudentsFlag;

        /**
         * Accessor names keep the field's m prefix after get, so a tool that derives property
         * names from getters sees mContactPerson rather than contactPerson.
         */
        public String getmContactPerson() {
            return mContactPerson;
        }

        public void setmContactPerson(String mContactPerson) {
            this.mContactPerson = mContactPerson;
        }

        public String getmCenterCode() {
            return mCenterCode;
        }

        public void setmCenterCode(String mCenterCode) {
            this.mCenterCode = mCenterCode;
        }

        public String getmOrgCode() {
            return mOrgCode;
        }

        public void setmOrgCode(String mOrgCode) {
            this.mOrgCode = mOrgCode;
        }

        public Integer getmUserId() {
            return mUserId;
        }

        public void setmUserId(Integer mUserId) {
            this.mUserId = mUserId;
        }

        public Boolean getMultipleStudentsFlag() {
            return multipleStudentsFlag;
        }

        public void setMultipleStudentsFlag(Boolean multipleStudentsFlag) {
            this.multipleStudentsFlag = multipleStudentsFlag;
        }

        public String getOtpFlag() {
            return otpFlag;
        }

        public void setOtpFlag(String otpFlag) {
            this.otpFlag = otpFlag;
        }

        @Expose
        @SerializedName("otpFlag")
        private String otpFlag;
        @SerializedName("mOrgName")
        @Expose
        private String mOrgName;

        public String getmOrgName() {
            return mOrgName;
        }

        public void setmOrgName(String mOrgName) {
            this.mOrgName = mOrgName;
        }

        public String getmContactPersonMobileNo() {
            return mContactPersonMobileNo;
        }

        public void setmContactPersonMobileNo(String mContactPersonMobileNo) {
            this.mContactPersonMobileNo = mContactPersonMobileNo;
        }

        @SerializedName("mContactPersonMobileNo")
        @Expose
        private String mContactPersonMobileNo;
        /**
         * Held as text, so a value like "0457" keeps its leading zero; an Integer field would turn
         * it into 457.
         */
        @SerializedName("otp")
        @Expose
        private String otp;

        public String getmExistingPassword() {
            return mExistingPassword;
        }

        public void setmExistingPassword(String mExistingPassword) {
            this.mExistingPassword = mExistingPassword;
        }

        @SerializedName("mExistingPassword")
        @Expose
        private String mExistingPassword;

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        /**
         * Null when the key is absent, so arithmetic on the result unboxes it and throws
         * NullPointerException unless it is checked first.
         */
        public Integer getNoOfLoginAttempts() {
            return noOfLoginAttempts;
        }

        public void setNoOfLoginAttempts(Integer noOfLoginAttempts) {
            this.noOfLoginAttempts = noOfLoginAttempts;
        }

        @SerializedName("noOfLoginAttempts")
        @Expose
        private Integer noOfLoginAttempts;
        @SerializedName("mLocId")
        @Expose
        private Integer mLocId;
        @SerializedName("mobileUserToken")
        @Expose
        private String mobileUserToken;

        public Integer getmLocId() {
            return mLocId;
        }

        public void setmLocId(Integer mLocId) {
            this.mLocId = mLocId;
        }

        public String getMobileUserToken() {
            return mobileUserToken;
        }

        public void setMobileUserToken(String mobileUserToken) {
            this.mobileUserToken = mobileUserToken;
        }

        public String getmPassword() {
            return mPassword;
        }

        public void setmPassword(String mPassword) {
            this.mPassword = mPassword;
        }

        @SerializedName("mPassword")
        @Expose
        private String mPassword;

        /**
         * Separate from the top-level message field; both can be filled, and nothing in this class
         * chooses between them.
         */
        public String getLoginErrorMessage() {
            return loginErrorMessage;
        }

        public void setLoginErrorMessage(String loginErrorMessage) {
            this.loginErrorMessage = loginErrorMessage;
        }

        /**
         * Null when the key is missing; Boolean.TRUE.equals(getValidLogin()) reads that as false
         * instead of throwing on unboxing.
         */
        public Boolean getValidLogin() {
            return validLogin;
        }

        public void setValidLogin(Boolean validLogin) {
            this.validLogin = validLogin;
        }

        @SerializedName("loginErrorMessage")
        @Expose
        private String loginErrorMessage;
        @SerializedName("validLogin")
        @Expose
        private Boolean validLogin;
        /**
         * mPassword, mExistingPassword and mNewPassword are three separate strings; nothing here
         * compares them or copies one into another.
         */
        @SerializedName("mNewPassword")
        @Expose
        private String mNewPassword;

        public String getmNewPassword() {
            return mNewPassword;
        }

        public void setmNewPassword(String mNewPassword) {
            this.mNewPassword = mNewPassword;
        }

        public String getmParentMobileNo() {
            return mParentMobileNo;
        }

        public void setmParentMobileNo(String mParentMobileNo) {
            this.mParentMobileNo = mParentMobileNo;
        }

        @SerializedName("mParentMobileNo")
        @Expose
        private String mParentMobileNo;

        public String getStudentLockLoginStatus() {
            return studentLockLoginStatus;
        }

        public void setStudentLockLoginStatus(String studentLockLoginStatus) {
            this.studentLockLoginStatus = studentLockLoginStatus;
        }

        @SerializedName("studentLockLoginStatus")
        @Expose
        private String studentLockLoginStatus;
        @SerializedName("mGroupId")
        @Expose
        private Integer mGroupId;
        @SerializedName("mCenterName")
        @Expose
        private String mCenterName;
        @SerializedName("mOrgId")
        @Expose
        private Integer mOrgId;
        /**
         * Typed as List<Object>, so Gson fills each JSON object element with a LinkedTreeMap of
         * its keys and each number with a Double, not with a typed model class; callers read
         * entries by key. The list stays null when the key is absent.
         */
        @SerializedName("studentsList")
        @Expose
        private List<Object> studentsList = null;

        public Integer getmGroupId() {
            return mGroupId;
        }

        public void setmGroupId(Integer mGroupId) {
            this.mGroupId = mGroupId;
        }

        public String getmCenterName() {
            return mCenterName;
        }

        public void setmCenterName(String mCenterName) {
            this.mCenterName = mCenterName;
        }

        public Integer getmOrgId() {
            return mOrgId;
        }

        public void setmOrgId(Integer mOrgId) {
            this.mOrgId = mOrgId;
        }

        public List<Object> getStudentsList() {
            return studentsList;
        }

        public void setStudentsList(List<Object> studentsList) {
            this.studentsList = studentsList;
        }

    }
}
