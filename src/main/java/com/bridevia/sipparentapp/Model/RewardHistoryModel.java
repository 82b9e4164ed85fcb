/*
 * Holds a response with a success value, a message and an array of ResponseData entries, each of
 * which points to one RedeemTypeTO object. The classes nest three deep as inner classes, so a
 * RedeemTypeTO needs a ResponseData instance, and a ResponseData needs an instance of this class,
 * as in model.new ResponseData() followed by entry.new RedeemTypeTO(). Each level defines toString
 * to print its fields on one line, and ResponseData's string includes the nested RedeemTypeTO's
 * own toString output.
 */
package com.bridevia.sipparentapp.Model;

public class RewardHistoryModel
{
    /**
     * Text rather than a boolean, and null until set.
     */
    private String success;

    /**
     * Null or possibly empty; getResponseData returns this same array, so writing into the result
     * changes this model.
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
        // Concatenating the array prints its type name and hash code, not its elements, so this
        // line does not show individual entries; a null field prints as "null".
        return "ClassPojo [success = "+success+", responseData = "+responseData+", message = "+message+"]";
    }

    /**
     * An inner class, so each entry keeps a hidden reference to the RewardHistoryModel it was
     * created from.
     */
    public class ResponseData
    {
        private String createdBy;

        private String currentLevelId;

        private String locationId;

        /**
         * A single object rather than an array, and null when never set; getRedeemTypeTO returns
         * the same instance, not a copy.
         */
        private RedeemTypeTO  redeemTypeTO;

        private String redeemTypeId;

        private String studentRedeemId;

        private String currentLevelName;

        /**
         * Held as text; any arithmetic needs parsing first.
         */
        private String redeemValue;

        private String studentId;

        private String remarks;

        /**
         * Text like redeemValue; Integer.parseInt on null or on a non-numeric value throws
         * NumberFormatException.
         */
        private String redeemPoints;

        private String updatedBy;

        /**
         * Any string is stored; nothing here limits it to a fixed set of values.
         */
        private String scratchCardFlag;

        public String getCurrentLevelId() {
            return currentLevelId;
        }

        public void setCurrentLevelId(String currentLevelId) {
            this.currentLevelId = currentLevelId;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getRedeemTypeId() {
            return redeemTypeId;
        }

        public void setRedeemTypeId(String redeemTypeId) {
            this.redeemTypeId = redeemTypeId;
        }

        public RedeemTypeTO getRedeemTypeTO()
        {
            return redeemTypeTO;
        }

        public void setRedeemTypeTO(RedeemTypeTO redeemTypeTO)
        {
            this.redeemTypeTO = redeemTypeTO;
        }

        public String getStudentRedeemId() {
            return studentRedeemId;
        }

        public void setStudentRedeemId(String studentRedeemId) {
            this.studentRedeemId = studentRedeemId;
        }

        public String getCurrentLevelName() {
            return currentLevelName;
        }

        public void setCurrentLevelName(String currentLevelName) {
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

        public String getRedeemPoints() {
            return redeemPoints;
        }

        public void setRedeemPoints(String redeemPoints) {
            this.redeemPoints = redeemPoints;
        }

        public String getCreatedBy ()
        {
            return createdBy;
        }

        public void setCreatedBy (String createdBy)
        {
            this.createdBy = createdBy;
        }

        public String getLocationId ()
        {
            return locationId;
        }

        public void setLocationId (String locationId)
        {
            this.locationId = locationId;
        }

        public String getRedeemValue ()
        {
            return redeemValue;
        }

        public void setRedeemValue (String redeemValue)
        {
            this.redeemValue = redeemValue;
        }

        public String getRemarks ()
        {
            return remarks;
        }

        public void setRemarks (String remarks)
        {
            this.remarks = remarks;
        }

        public String getScratchCardFlag()
        {
            return scratchCardFlag;
        }

        public void setScratchCardFlag(String scratchCardFlag)
        {
            this.scratchCardFlag = scratchCardFlag;
        }

        @Override
        public String toString()
        {
            // Every prefix reads "ClassPojo", the same text as the other levels, so log lines
            // cannot be told apart by prefix. redeemTypeTO is printed through its own toString,
            // which puts a nested bracketed block inside this one, or "null" if it is unset. The
            // separator before redeemPoints has no space after the comma.
            return "ClassPojo [currentLevelId = "+currentLevelId+", updatedBy = "+updatedBy+", redeemTypeId = "+redeemTypeId+", redeemTypeTO = "+redeemTypeTO+", studentRedeemId = "+studentRedeemId+", currentLevelName = "+currentLevelName+", studentId = "+studentId+",redeemPoints = "+redeemPoints+", createdBy = "+createdBy+", locationId = "+locationId+", redeemValue = "+redeemValue+", remarks = "+remarks+", scratchCardFlag = "+scratchCardFlag+"]";
        }

        /**
         * An inner class of the inner ResponseData, so creating one needs a ResponseData instance,
         * and each RedeemTypeTO holds a hidden reference to it.
         */
        public class RedeemTypeTO
        {
            private String createdBy;

            private String locationId;

            /**
             * Text rather than a boolean, so any check must compare strings.
             */
            private String active;

            private String redeemTypeId;

            private String redeemTypeName;

            private String redeemTypeDesc;

            /**
             * Stored and returned as given, and not included in this class's toString output.
             */
            private String redeemTypeImage;

            private String updatedBy;

            public String getRedeemTypeDesc() {
                return redeemTypeDesc;
            }

            public void setRedeemTypeDesc(String redeemTypeDesc) {
                this.redeemTypeDesc = redeemTypeDesc;
            }

            public String getUpdatedBy() {
                return updatedBy;
            }

            public void setUpdatedBy(String updatedBy) {
                this.updatedBy = updatedBy;
            }


            public String getCreatedBy ()
            {
                return createdBy;
            }

            public void setCreatedBy (String createdBy)
            {
                this.createdBy = createdBy;
            }

            public String getLocationId ()
            {
                return locationId;
            }

            public void setLocationId (String locationId)
            {
                this.locationId = locationId;
            }

            public String getRedeemTypeName() {
                return redeemTypeName;
            }

            public void setRedeemTypeName(String redeemTypeName) {
                this.redeemTypeName = redeemTypeName;
            }

            public String getRedeemTypeImage() {
                return redeemTypeImage;
            }

            public void setRedeemTypeImage(String redeemTypeImage) {
                this.redeemTypeImage = redeemTypeImage;
            }

            public String getActive ()
            {
                return active;
            }

            public void setActive (String active)
            {
                this.active = active;
            }

            public String getRedeemTypeId ()
            {
                return redeemTypeId;
            }

            public void setRedeemTypeId (String redeemTypeId)
            {
                this.redeemTypeId = redeemTypeId;
            }

            @Override
            public String toString()
            {
                // The text opens with "[ " followed by a space, and redeemTypeImage is not
                // printed.
                return "ClassPojo [ redeemTypeDesc = "+redeemTypeDesc+", updatedBy = "+updatedBy+", createdBy = "+createdBy+", locationId = "+locationId+", redeemTypeName = "+redeemTypeName+", active = "+active+", redeemTypeId = "+redeemTypeId+"]";
            }
        }
    }

}
