/*
 * Holds a redeem-points listing reply with the same shape as the offers reply: a success string, a
 * message, and an array of ResponseData, each wrapping an array of ProductListData product rows.
 * Its row fields differ, with tshirtFlag added and productUrl absent, so this row type and the
 * offers row type are separate and cannot be assigned to each other. Reaching one product takes
 * getResponseData()[i].getProductListData()[j], and both arrays may be null until a setter runs.
 * Everything is stored and returned as given, with no parsing, checking or copying.
 */
package com.bridevia.sipparentapp.Model;

import java.io.Serializable;

public class RedeemPointsAllModel {


    /**
     * Text rather than a boolean, so checks on it compare strings; it is null until set.
     */
    private String success;

    /**
     * An array of wrappers; a reader must handle null and a zero-length array before indexing into
     * it.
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

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * RedeemPointsAllModel; its only content is the product array.
     */
    public class ResponseData
    {
        /**
         * Stored and returned by reference, so element changes made by one caller are seen by
         * anyone holding the same ResponseData.
         */
        private ProductListData[] productListData;

        public ProductListData[] getProductListData ()
        {
            return productListData;
        }

        public void setProductListData (ProductListData[] productListData)
        {
            this.productListData = productListData;
        }

    }
    /**
     * One redeemable product row. Identifiers, dates and amounts are all text, except
     * studentTotalRedeemPoints and hierarchy, which are ints that default to 0.
     */
    public class ProductListData implements Serializable
    {
        private String imagePath;
        private String productOfferById;
        /**
         * Kept as text, so it must be parsed before it can be weighed against
         * studentTotalRedeemPoints. For example, "300" becomes 300, which is above a balance of
         * 250, leaving the balance 50 short.
         */
        private String pointsRequired;
        private String productName;
        private String productTerms;
        /**
         * Display form of the validity end; like validityStartDisp it stays a String, and nothing
         * here parses the two or checks their order.
         */
        private String validityEndDisp;
        private String productArea;
        private String productBrief;
        private String locationId;
        private String inStock;
        private String productType;
        private String imageId;
        private String productId;
        /**
         * A primitive int: it is never null and reads as 0 until set.
         */
        private int studentTotalRedeemPoints;
        private String validityStartDisp;
        private String productDesc;
        private String itemId;
        private String productValue;
        private String productCd;
        private String parentOrgCode;
        /**
         * A primitive int that defaults to 0; no method here reads it to order or group rows.
         */
        private int hierarchy;
        /**
         * A String flag not present in the offers row; it is null until set, and this class does
         * not restrict its values.
         */
        private String tshirtFlag;

        public String getTshirtFlag() {
            return tshirtFlag;
        }

        public void setTshirtFlag(String tshirtFlag) {
            this.tshirtFlag = tshirtFlag;
        }

        public String getImagePath ()
        {
            return imagePath;
        }

        public void setImagePath (String imagePath)
        {
            this.imagePath = imagePath;
        }

        public String getProductOfferById ()
        {
            return productOfferById;
        }

        public void setProductOfferById (String productOfferById)
        {
            this.productOfferById = productOfferById;
        }

        public String getPointsRequired ()
        {
            return pointsRequired;
        }

        public void setPointsRequired (String pointsRequired)
        {
            this.pointsRequired = pointsRequired;
        }

        public String getProductName ()
        {
            return productName;
        }

        public void setProductName (String productName)
        {
            this.productName = productName;
        }

        public String getProductTerms ()
        {
            return productTerms;
        }

        public void setProductTerms (String productTerms)
        {
            this.productTerms = productTerms;
        }

        public String getValidityEndDisp ()
        {
            return validityEndDisp;
        }

        public void setValidityEndDisp (String validityEndDisp)
        {
            this.validityEndDisp = validityEndDisp;
        }

        public String getProductArea ()
        {
            return productArea;
        }

        public void setProductArea (String productArea)
        {
            this.productArea = productArea;
        }

        public String getProductBrief ()
        {
            return productBrief;
        }

        public void setProductBrief (String productBrief)
        {
            this.productBrief = productBrief;
        }

        public String getLocationId ()
        {
            return locationId;
        }

        public void setLocationId (String locationId)
        {
            this.locationId = locationId;
        }

        public String getInStock ()
        {
            return inStock;
        }

        public void setInStock (String inStock)
        {
            this.inStock = inStock;
        }

        public String getProductType ()
        {
            return productType;
        }

        public void setProductType (String productType)
        {
            this.productType = productType;
        }

        public String getImageId ()
        {
            return imageId;
        }

        public void setImageId (String imageId)
        {
            this.imageId = imageId;
        }

        public String getProductId ()
        {
            return productId;
        }

        public void setProductId (String productId)
        {
            this.productId = productId;
        }

        public int getStudentTotalRedeemPoints ()
        {
            return studentTotalRedeemPoints;
        }

        public void setStudentTotalRedeemPoints (int studentTotalRedeemPoints)
        {
            this.studentTotalRedeemPoints = studentTotalRedeemPoints;
        }

        public String getValidityStartDisp ()
        {
            return validityStartDisp;
        }

        public void setValidityStartDisp (String validityStartDisp)
        {
            this.validityStartDisp = validityStartDisp;
        }

        public String getProductDesc ()
        {
            return productDesc;
        }

        public void setProductDesc (String productDesc)
        {
            this.productDesc = productDesc;
        }

        public String getItemId ()
        {
            return itemId;
        }

        public void setItemId (String itemId)
        {
            this.itemId = itemId;
        }

        public String getProductValue ()
        {
            return productValue;
        }

        public void setProductValue (String productValue)
        {
            this.productValue = productValue;
        }

        public String getProductCd ()
        {
            return productCd;
        }

        public void setProductCd (String productCd)
        {
            this.productCd = productCd;
        }

        public String getParentOrgCode ()
        {
            return parentOrgCode;
        }

        public void setParentOrgCode (String parentOrgCode)
        {
            this.parentOrgCode = parentOrgCode;
        }

        public int getHierarchy ()
        {
            return hierarchy;
        }

        public void setHierarchy (int hierarchy)
        {
            this.hierarchy = hierarchy;
        }

    }
}
