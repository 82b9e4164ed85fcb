/*
 * Holds a subscription-plan response: a Boolean success, a message and a ResponseData wrapper
 * whose only content is a list of ItemCourse entries. Reaching an entry takes two steps,
 * getResponseData().getItemCourseList(), and either step can return null when that value was never
 * set, so each needs its own check. ItemCourse keeps prices, discount and tax values as Strings
 * and does no arithmetic on them. Both nested types are non-static inner classes, so creating one
 * directly needs an enclosing model instance.
 */
package com.bridevia.sipparentapp.Model;

import java.io.Serializable;
import java.util.List;

public class SubscriptionPlanListModel {
    /**
     * Boxed, so it is null when never set; if (model.getSuccess()) then throws
     * NullPointerException on unboxing, while Boolean.TRUE.equals(model.getSuccess()) simply
     * returns false.
     */
    private Boolean success;

    private String message;

    private ResponseData responseData;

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

    public class ResponseData{
        /**
         * The list reference is stored and returned as given, so changes made through the returned
         * list also change this wrapper's contents.
         */
        private List<ItemCourse> itemCourseList;

        public List<ItemCourse> getItemCourseList() {
            return itemCourseList;
        }

        public void setItemCourseList(List<ItemCourse> itemCourseList) {
            this.itemCourseList = itemCourseList;
        }
    }
    /**
     * Marked Serializable, and every value is stored as text; a price must be parsed, for example
     * new BigDecimal("499.00"), before any sum, discount or tax is computed.
     */
    public class ItemCourse implements Serializable {
        /**
         * buyItemPrice, itemPrice and sellItemPrice are three independent strings; nothing here
         * derives one from another or applies discount to any of them.
         */
        private String buyItemPrice;
        private String discount;
        /**
         * Kept as text, so a test for it is a string comparison against the exact token the source
         * sends.
         */
        private String gstReqdFlag;
        private String itemId;
        private String itemName;
        private String itemPrice;
        private String itemTypeId;
        /**
         * A String, so using it as a count needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String noOfMonthsForInvoice;
        private String sellItemPrice;
        /**
         * Tax values come in id and rate pairs: taxId with taxRt, tax1Id with tax1Rt, tax2Id with
         * tax2Rt. Nothing in this class combines the rates or applies them to a price.
         */
        private String tax1Id;
        private String tax1Rt;
        private String tax2Id;
        private String tax2Rt;
        private String taxId;
        private String taxRt;
        public String getNoOfMonthsForInvoice() {
            return noOfMonthsForInvoice;
        }

        public void setNoOfMonthsForInvoice(String noOfMonthsForInvoice) {
            this.noOfMonthsForInvoice = noOfMonthsForInvoice;
        }
        public String getBuyItemPrice() {
            return buyItemPrice;
        }

        public void setBuyItemPrice(String buyItemPrice) {
            this.buyItemPrice = buyItemPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getGstReqdFlag() {
            return gstReqdFlag;
        }

        public void setGstReqdFlag(String gstReqdFlag) {
            this.gstReqdFlag = gstReqdFlag;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getSellItemPrice() {
            return sellItemPrice;
        }

        public void setSellItemPrice(String sellItemPrice) {
            this.sellItemPrice = sellItemPrice;
        }

        public String getTax1Id() {
            return tax1Id;
        }

        public void setTax1Id(String tax1Id) {
            this.tax1Id = tax1Id;
        }

        public String getTax1Rt() {
            return tax1Rt;
        }

        public void setTax1Rt(String tax1Rt) {
            this.tax1Rt = tax1Rt;
        }

        public String getTax2Id() {
            return tax2Id;
        }

        public void setTax2Id(String tax2Id) {
            this.tax2Id = tax2Id;
        }

        public String getTax2Rt() {
            return tax2Rt;
        }

        public void setTax2Rt(String tax2Rt) {
            this.tax2Rt = tax2Rt;
        }

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        public String getTaxRt() {
            return taxRt;
        }

        public void setTaxRt(String taxRt) {
            this.taxRt = taxRt;
        }

    }
}
