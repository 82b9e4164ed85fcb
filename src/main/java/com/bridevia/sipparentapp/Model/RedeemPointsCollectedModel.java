/*
 * Holds a response made of a success value, a message and an array of ResponseData, where each
 * ResponseData wraps an array of ProductCollectedListData records. Every field is a String or an
 * array with no initializer, so anything never set reads as null, and no accessor checks, converts
 * or copies its value. Reaching a record goes from the outer object through getResponseData()[i]
 * and then getProductCollectedListData()[j]. Both nested classes are inner (non-static) classes,
 * so each of their instances belongs to an instance of this outer class.
 */
package com.bridevia.sipparentapp.Model;

import java.io.Serializable;

/**
 * The outer class and ResponseData do not implement Serializable; of the three classes here, only
 * ProductCollectedListData does.
 */
public class RedeemPointsCollectedModel {
    /**
     * Kept as text rather than a boolean, so any test of it has to compare strings, and it stays
     * null until setSuccess is called.
     */
    private String success;

    /**
     * May be null or empty; code that indexes into it must check both, since responseData[0] on an
     * empty array throws ArrayIndexOutOfBoundsException.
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

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes this
     * model's contents.
     */
    public ResponseData[] getResponseData ()
    {
        return responseData;
    }

    /**
     * Keeps the caller's array reference as given, null included, so later changes the caller
     * makes to that array show up here as well.
     */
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


    /**
     * An inner class: creating one outside this class takes an enclosing instance, as in model.new
     * ResponseData(), and each instance keeps a hidden reference to that outer object.
     */
    public class ResponseData
    {
        /**
         * Null until set; an empty array means a ResponseData that holds no records.
         */
        private ProductCollectedListData[] productCollectedListData;

        public ProductCollectedListData[] getProductCollectedListData ()
        {
            return productCollectedListData;
        }

        /**
         * Stores the array reference as given, with no copy and no null check.
         */
        public void setProductCollectedListData (ProductCollectedListData[] productCollectedListData)
        {
            this.productCollectedListData = productCollectedListData;
        }

    }

    /**
     * A flat record in which every value is a String, so any arithmetic or date handling has to
     * parse the text first and cope with null. It is an inner class, so each instance holds a
     * hidden reference to its enclosing RedeemPointsCollectedModel. No serialVersionUID is
     * declared, so the JVM derives one from the class shape, and adding, removing or retyping a
     * field changes it, which makes previously serialized records unreadable.
     */
    public class ProductCollectedListData implements Serializable
    {
        /**
         * Like every field ending in DtDisp, held as a plain string, with no date parsing or
         * format check anywhere in this class.
         */
        private String approveDtDisp;

        private String approvedBy;

        private String dispatchId;

        private String brochurePath;

        private String cancelledBy;

        /**
         * Text, not a number; no check here that it holds digits.
         */
        private String productValue;

        private String createdBy;

        private String productType;

        private String redeemClaimNo;

        private String dispatchDtDisp;

        /**
         * Declared right beside locationId, but its accessors sit further down, next to
         * productTerms' accessors; placement has no effect in Java.
         */
        private String locationId;
        private String tshirtSize;

        /**
         * A String here, while RedeemPointsRedemptionModel keeps redeemedStatus as an int, so
         * moving a value between the two classes needs a conversion such as Integer.parseInt("2")
         * giving 2.
         */
        private String redeemedStatus;

        private String validityStartDisp;

        private String cancelledDtDisp;

        private String validityEndDisp;

        private String requisitionBy;

        private String parentsDeliveredDtDisp;

        private String productArea;

        private String redeemedDtDisp;

        private String studentId;

        private String redeemedRegisterId;

        private String remarks;

        private String deliveryDtDisp;

        private String requisitionDtDisp;

        private String itemId;

        private String productBrief;

        /**
         * Text like every other field; comparing it with totalPointsRedeemed or
         * studentTotalRedeemPoints needs a parse first, and Integer.parseInt throws
         * NumberFormatException on null or on text such as "12.5".
         */
        private String pointsRequired;

        private String totalPointsRedeemed;

        private String productCd;

        private String rejectedBy;

        private String rejectedDtDisp;

        private String updatedBy;

        /**
         * Stored and returned exactly as given, with no format check.
         */
        private String redeemedMailTo;

        /**
         * May hold text of any length; nothing here trims or limits it.
         */
        private String redeemedMailBody;

        private String studentName;

        private String productTerms;

        /**
         * Stored as given; nothing here checks that the path exists or is well formed.
         */
        private String imagePath;

        /**
         * These accessors come before productOfferById is declared; Java resolves fields across
         * the whole class body, so the order makes no difference.
         */
        public String getProductOfferById() {
            return productOfferById;
        }

        public void setProductOfferById(String productOfferById) {
            this.productOfferById = productOfferById;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /**
         * Declared between accessor blocks; position has no effect on how the field is
         * initialized, and like the rest it starts as null.
         */
        private String productOfferById;

        public String getProductTerms() {
            return productTerms;
        }

        public void setProductTerms(String productTerms) {
            this.productTerms = productTerms;
        }

        /**
         * The fields from here to inStock are declared after some accessors that are written above
         * them; every field still starts as null.
         */
        private String productId;

        private String productDesc;

        private String productName;

        /**
         * Text, like pointsRequired; summing or subtracting these values needs parsing first,
         * since "100" + "20" concatenates to "10020" instead of giving 120.
         */
        private String studentTotalRedeemPoints;

        private String imageId;

        /**
         * Kept as text, not a boolean, so a stock check must compare strings.
         */
        private String inStock;

        public String getTshirtSize() {
            return tshirtSize;
        }

        public void setTshirtSize(String tshirtSize) {
            this.tshirtSize = tshirtSize;
        }

        /**
         * None of the getters in this class supply a default, so display code gets null for any
         * field that was never set.
         */
        public String getApproveDtDisp ()
        {
            return approveDtDisp;
        }

        public void setApproveDtDisp (String approveDtDisp)
        {
            this.approveDtDisp = approveDtDisp;
        }

        public String getApprovedBy ()
        {
            return approvedBy;
        }

        public void setApprovedBy (String approvedBy)
        {
            this.approvedBy = approvedBy;
        }

        public String getBrochurePath ()
        {
            return brochurePath;
        }

        public void setBrochurePath (String brochurePath)
        {
            this.brochurePath = brochurePath;
        }

        public String getCancelledBy ()
        {
            return cancelledBy;
        }

        public void setCancelledBy (String cancelledBy)
        {
            this.cancelledBy = cancelledBy;
        }

        public String getProductValue ()
        {
            return productValue;
        }

        public void setProductValue (String productValue)
        {
            this.productValue = productValue;
        }

        public String getCreatedBy ()
        {
            return createdBy;
        }

        public void setCreatedBy (String createdBy)
        {
            this.createdBy = createdBy;
        }

        public String getProductType ()
        {
            return productType;
        }

        public void setProductType (String productType)
        {
            this.productType = productType;
        }

        public String getRedeemClaimNo ()
        {
            return redeemClaimNo;
        }

        public void setRedeemClaimNo (String redeemClaimNo)
        {
            this.redeemClaimNo = redeemClaimNo;
        }

        public String getDispatchDtDisp ()
        {
            return dispatchDtDisp;
        }

        public void setDispatchDtDisp (String dispatchDtDisp)
        {
            this.dispatchDtDisp = dispatchDtDisp;
        }

        public String getLocationId ()
        {
            return locationId;
        }

        public void setLocationId (String locationId)
        {
            this.locationId = locationId;
        }

        public String getRedeemedStatus ()
        {
            return redeemedStatus;
        }

        public void setRedeemedStatus (String redeemedStatus)
        {
            this.redeemedStatus = redeemedStatus;
        }

        public String getValidityStartDisp ()
        {
            return validityStartDisp;
        }

        public void setValidityStartDisp (String validityStartDisp)
        {
            this.validityStartDisp = validityStartDisp;
        }

        public String getCancelledDtDisp ()
        {
            return cancelledDtDisp;
        }

        public void setCancelledDtDisp (String cancelledDtDisp)
        {
            this.cancelledDtDisp = cancelledDtDisp;
        }

        public String getValidityEndDisp ()
        {
            return validityEndDisp;
        }

        public void setValidityEndDisp (String validityEndDisp)
        {
            this.validityEndDisp = validityEndDisp;
        }

        public String getRequisitionBy ()
        {
            return requisitionBy;
        }

        public void setRequisitionBy (String requisitionBy)
        {
            this.requisitionBy = requisitionBy;
        }

        public String getParentsDeliveredDtDisp ()
        {
            return parentsDeliveredDtDisp;
        }

        public void setParentsDeliveredDtDisp (String parentsDeliveredDtDisp)
        {
            this.parentsDeliveredDtDisp = parentsDeliveredDtDisp;
        }

        public String getProductArea ()
        {
            return productArea;
        }

        public void setProductArea (String productArea)
        {
            this.productArea = productArea;
        }

        public String getRedeemedDtDisp ()
        {
            return redeemedDtDisp;
        }

        public void setRedeemedDtDisp (String redeemedDtDisp)
        {
            this.redeemedDtDisp = redeemedDtDisp;
        }

        public String getStudentId ()
        {
            return studentId;
        }

        public void setStudentId (String studentId)
        {
            this.studentId = studentId;
        }

        public String getRedeemedRegisterId ()
        {
            return redeemedRegisterId;
        }

        public void setRedeemedRegisterId (String redeemedRegisterId)
        {
            this.redeemedRegisterId = redeemedRegisterId;
        }

        public String getRemarks ()
        {
            return remarks;
        }

        public void setRemarks (String remarks)
        {
            this.remarks = remarks;
        }

        public String getDeliveryDtDisp ()
        {
            return deliveryDtDisp;
        }

        public void setDeliveryDtDisp (String deliveryDtDisp)
        {
            this.deliveryDtDisp = deliveryDtDisp;
        }

        public String getRequisitionDtDisp ()
        {
            return requisitionDtDisp;
        }

        public void setRequisitionDtDisp (String requisitionDtDisp)
        {
            this.requisitionDtDisp = requisitionDtDisp;
        }

        public String getItemId ()
        {
            return itemId;
        }

        public void setItemId (String itemId)
        {
            this.itemId = itemId;
        }

        public String getProductBrief ()
        {
            return productBrief;
        }

        public void setProductBrief (String productBrief)
        {
            this.productBrief = productBrief;
        }

        public String getPointsRequired ()
        {
            return pointsRequired;
        }

        public void setPointsRequired (String pointsRequired)
        {
            this.pointsRequired = pointsRequired;
        }

        public String getTotalPointsRedeemed ()
        {
            return totalPointsRedeemed;
        }

        public void setTotalPointsRedeemed (String totalPointsRedeemed)
        {
            this.totalPointsRedeemed = totalPointsRedeemed;
        }

        public String getProductCd ()
        {
            return productCd;
        }

        public void setProductCd (String productCd)
        {
            this.productCd = productCd;
        }

        public String getRejectedBy ()
        {
            return rejectedBy;
        }

        public void setRejectedBy (String rejectedBy)
        {
            this.rejectedBy = rejectedBy;
        }

        public String getRejectedDtDisp ()
        {
            return rejectedDtDisp;
        }

        public void setRejectedDtDisp (String rejectedDtDisp)
        {
            this.rejectedDtDisp = rejectedDtDisp;
        }

        public String getUpdatedBy ()
        {
            return updatedBy;
        }

        public void setUpdatedBy (String updatedBy)
        {
            this.updatedBy = updatedBy;
        }

        public String getRedeemedMailTo ()
        {
            return redeemedMailTo;
        }

        public void setRedeemedMailTo (String redeemedMailTo)
        {
            this.redeemedMailTo = redeemedMailTo;
        }

        public String getRedeemedMailBody ()
        {
            return redeemedMailBody;
        }

        public void setRedeemedMailBody (String redeemedMailBody)
        {
            this.redeemedMailBody = redeemedMailBody;
        }

        public String getStudentName ()
        {
            return studentName;
        }

        public void setStudentName (String studentName)
        {
            this.studentName = studentName;
        }

        public String getProductId ()
        {
            return productId;
        }

        public void setProductId (String productId)
        {
            this.productId = productId;
        }

        public String getProductDesc ()
        {
            return productDesc;
        }

        public void setProductDesc (String productDesc)
        {
            this.productDesc = productDesc;
        }

        public String getProductName ()
        {
            return productName;
        }

        public void setProductName (String productName)
        {
            this.productName = productName;
        }

        public String getStudentTotalRedeemPoints ()
        {
            return studentTotalRedeemPoints;
        }

        public void setStudentTotalRedeemPoints (String studentTotalRedeemPoints)
        {
            this.studentTotalRedeemPoints = studentTotalRedeemPoints;
        }

        public String getImageId ()
        {
            return imageId;
        }

        public void setImageId (String imageId)
        {
            this.imageId = imageId;
        }

        /**
         * Returns the raw text; parsing it is up to the caller.
         */
        public String getInStock ()
        {
            return inStock;
        }

        public void setInStock (String inStock)
        {
            this.inStock = inStock;
        }

        /**
         * The dispatchId accessors come at the end, although the field is declared near the top;
         * order has no effect.
         */
        public String getDispatchId() {
            return dispatchId;
        }

        public void setDispatchId(String dispatchId) {
            this.dispatchId = dispatchId;
        }
    }
}
