/*
 * Holds an offers reply: a success string, a message, and an array of ResponseData, each of which
 * wraps an array of ProductListData rows describing one product offer apiece. The path from the
 * top object to one product is getResponseData()[i].getProductListData()[j], and either array may
 * be null until set, so a reader has to guard both levels. Values are stored and returned
 * untouched; no method parses, validates or copies them. Both nested types are non-static inner
 * classes, so every instance belongs to an enclosing OffersModel.
 */
package com.bridevia.sipparentapp.Model;

import java.io.Serializable;

public class OffersModel {

    /**
     * A String, not a boolean, so it is compared as text; it is null until set.
     */
    private String success;

    /**
     * An array of wrappers rather than a single object; null and an empty array are separate
     * states, and a loop over it needs a null check first.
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
     * Holds only the product array and adds no fields of its own, so it adds one more level of
     * nesting between the top-level array and the products.
     */
    public class ResponseData
    {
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
     * One offer row. Most fields are Strings, including number-like ones such as pointsRequired
     * and productValue; only studentTotalRedeemPoints and hierarchy are ints.
     */
    public class ProductListData implements Serializable
    {
        /**
         * This field exists in this row but not in the RedeemPointsAllModel product row, which has
         * tshirtFlag instead.
         */
        private String productUrl;
        private String imagePath;
        private String productOfferById;
        /**
         * Stored as text. Comparing it with the int studentTotalRedeemPoints needs a conversion
         * first: Integer.parseInt("150") gives 150, which is below a balance of 200. Text that is
         * not a number would throw NumberFormatException at that step.
         */
        private String pointsRequired;
        private String productName;
        private String productTerms;
        /**
         * Display text for the end of validity; nothing here parses it as a date or compares it
         * with validityStartDisp.
         */
        private String validityEndDisp;
        private String productArea;
        private String productBrief;
        private String locationId;
        /**
         * A String, so it holds whatever text was set rather than a true or false value.
         */
        private String inStock;
        private String productType;
        private String imageId;
        private String productId;
        /**
         * A primitive int: an unset value reads as 0, not null, so zero points and a missing value
         * look the same.
         */
        private int studentTotalRedeemPoints;
        private String validityStartDisp;
        private String productDesc;
        private String itemId;
        private String productValue;
        private String productCd;
        private String parentOrgCode;
        /**
         * Also a primitive int, so it is 0 when never set.
         */
        private int hierarchy;

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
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
