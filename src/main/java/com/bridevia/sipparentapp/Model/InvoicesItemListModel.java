/*
 * Models a response with a success flag, a message and a ResponseData payload. The payload holds
 * an upfront marker, a pay-mode amount and a list of ItemCourseList lines. Each line carries an
 * item's quantity, prices, three tax ids, codes, rates and amounts, discounts, paid amounts and
 * String flags. All three types are plain holders filled through setters and read through getters.
 * Some getters round to two decimals on the way out while the stored values keep full precision.
 * Each type supports clone, which makes only a shallow copy.
 */
package com.bridevia.sipparentapp.Model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Cloneable so that the Object.clone call in clone below copies the object instead of
 * throwing CloneNotSupportedException.
 */
public class InvoicesItemListModel implements Cloneable {

    /**
     * Boxed Boolean, so it is null until set; unboxing it to boolean while unset throws
     * NullPointerException.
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

    /**
     * Shallow copy: the clone shares the same ResponseData instance, so changing its list or
     * fields through one copy is seen through the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * An inner, non-static class: each instance is tied to an enclosing InvoicesItemListModel, so
     * outside code creates it with outer.new ResponseData(), unlike the static ItemCourseList.
     */
    public class ResponseData implements Cloneable {

        private String upFront;
        private BigDecimal payModeAmt;
        /**
         * Starts as null, not an empty list, so getItemCourseList returns null until a list is
         * set.
         */
        private List<ItemCourseList> itemCourseList = null;

        public String getUpFront() {
            return upFront;
        }

        public void setUpFront(String upFront) {
            this.upFront = upFront;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this payload.
         */
        public List<ItemCourseList> getItemCourseList() {
            return itemCourseList;
        }

        public void setItemCourseList(List<ItemCourseList> itemCourseList) {
            this.itemCourseList = itemCourseList;
        }

        /**
         * Shallow copy: the cloned ResponseData points at the same itemCourseList and stays tied
         * to the same enclosing model instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Rounds to two decimals with HALF_EVEN on each read and leaves the stored value as set:
         * 12.345 reads as 12.34, 12.355 as 12.36. payModeAmt has no default, so reading it before
         * setPayModeAmt throws NullPointerException.
         */
        public BigDecimal getPayModeAmt() {
            return payModeAmt.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
        public void setPayModeAmt(BigDecimal payModeAmt) {
            this.payModeAmt = payModeAmt;
        }

    }

    /**
     * A static nested class, so it can be created without an outer instance. Its ids and counts
     * are boxed Integers that stay null until set.
     */
    public static class ItemCourseList implements Cloneable {

        private Integer itemId;

        private Integer itemCategoryId;
        private String itemCategoryName;
        private Integer taxId;
        private Integer tax1Id;
        private Integer tax2Id;

        private String taxCd;
        private String tax1Cd;
        private String tax2Cd;

        private String itemSrc;
        private String itemDesc;
        private BigDecimal taxRt;
        private BigDecimal tax1Rt;
        private BigDecimal tax2Rt;
        private Integer qty;
        private BigDecimal itemAmtWithOutDisc;
        private BigDecimal tax2Amt;
        private BigDecimal itemDiscAmtWithGST;

        /**
         * discount, itemDiscAmt, itemLastPaidAmt and itemPaidAmt start at zero, so their getters
         * work before any setter; getDiscount and getItemDiscAmt then return 0.00.
         */
        private BigDecimal discount = BigDecimal.ZERO;
        private BigDecimal itemDiscAmt = BigDecimal.ZERO;
        private BigDecimal itemAmt;
        private BigDecimal taxAmt;
        private BigDecimal tax1Amt;
        private BigDecimal itemPrice;
        private BigDecimal buyItemPrice;
        private BigDecimal itemLastPaidAmt = BigDecimal.ZERO;
        private BigDecimal itemPaidAmt=BigDecimal.ZERO;

        private Integer availQty;
        /**
         * nextLevelBook, itemAmtPaid, courseItemStkDeduct and itemStkDeduct start as N, while the
         * other String flags stay null until set.
         */
        private String nextLevelBook = "N";

        private Integer itemCourseId;
        private String parentCourseCode;
        private String parentOrgCode;
        private String deductRegItem;
        private String stkDeduct;
        private String itemAmtPaid="N";
        private String upfrontLocationFlag;
        private Integer upfrontNoOfMonth;
        private String parentMeetingFlag;
        private String upfrontItemFlag;
        private String gstReqdFlag;
        private String assesmentRequiredFlag;
        private Integer locId;
        private Integer itemTypeId;
        private String discReqd;
        private String certificateRequiredFlag;
        private String courseItemStkDeduct="N";
        private String itemStkDeduct="N";

        /**
         * Start as empty strings, so reading them before they are set gives an empty string rather
         * than null.
         */
        private String multipleInvoiceFromDtDisp="";
        private String multipleInvoiceToDtDisp="";

        public BigDecimal getItemDiscAmtWithGST() {
            return itemDiscAmtWithGST;
        }

        public void setItemDiscAmtWithGST(BigDecimal itemDiscAmtWithGST) {
            this.itemDiscAmtWithGST = itemDiscAmtWithGST;
        }

        public BigDecimal getItemAmtWithOutDisc() {
            return itemAmtWithOutDisc;
        }

        public void setItemAmtWithOutDisc(BigDecimal itemAmtWithOutDisc) {
            this.itemAmtWithOutDisc = itemAmtWithOutDisc;
        }

        public BigDecimal getTax2Amt() {
            return tax2Amt;
        }

        public void setTax2Amt(BigDecimal tax2Amt) {
            this.tax2Amt = tax2Amt;
        }

        public String getMultipleInvoiceFromDtDisp() {
            return multipleInvoiceFromDtDisp;
        }
        public void setMultipleInvoiceFromDtDisp(String multipleInvoiceFromDtDisp) {
            this.multipleInvoiceFromDtDisp = multipleInvoiceFromDtDisp;
        }

        public String getMultipleInvoiceToDtDisp() {
            return multipleInvoiceToDtDisp;
        }

        public void setMultipleInvoiceToDtDisp(String multipleInvoiceToDtDisp) {
            this.multipleInvoiceToDtDisp = multipleInvoiceToDtDisp;
        }

        public String getCourseItemStkDeduct() {
            return courseItemStkDeduct;
        }

        public void setCourseItemStkDeduct(String courseItemStkDeduct) {
            this.courseItemStkDeduct = courseItemStkDeduct;
        }

        public String getItemStkDeduct() {
            return itemStkDeduct;
        }

        public void setItemStkDeduct(String itemStkDeduct) {
            this.itemStkDeduct = itemStkDeduct;
        }

        public String getItemAmtPaid() {
            return itemAmtPaid;
        }

        public void setItemAmtPaid(String itemAmtPaid) {
            this.itemAmtPaid = itemAmtPaid;
        }

        public BigDecimal getItemLastPaidAmt() {
            return itemLastPaidAmt;
        }

        public void setItemLastPaidAmt(BigDecimal itemLastPaidAmt) {
            this.itemLastPaidAmt = itemLastPaidAmt;
        }

        public BigDecimal getItemPaidAmt() {
            return itemPaidAmt;
        }

        public void setItemPaidAmt(BigDecimal itemPaidAmt) {
            this.itemPaidAmt = itemPaidAmt;
        }

        /**
         * Returns the boxed value, null while unset, so arithmetic that unboxes it throws
         * NullPointerException.
         */
        public Integer getQty() {
            return qty;
        }

        public void setQty(Integer qty) {
            this.qty = qty;
        }

        /**
         * Returned as stored with no rounding, unlike getItemPrice; itemAmt has no default, so
         * this is null until setItemAmt is called.
         */
        public BigDecimal getItemAmt() {
            return itemAmt;
        }

        public void setItemAmt(BigDecimal itemAmt) {
            this.itemAmt = itemAmt;
        }
        public BigDecimal getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(BigDecimal taxAmt) {
            this.taxAmt = taxAmt;
        }

        public BigDecimal getTax1Amt() {
            return tax1Amt;
        }

        public void setTax1Amt(BigDecimal tax1Amt) {
            this.tax1Amt = tax1Amt;
        }

        public String getAssesmentRequiredFlag() {
            return assesmentRequiredFlag;
        }

        public void setAssesmentRequiredFlag(String assesmentRequiredFlag) {
            this.assesmentRequiredFlag = assesmentRequiredFlag;
        }

        public String getDiscReqd() {
            return discReqd;
        }

        public void setDiscReqd(String discReqd) {
            this.discReqd = discReqd;
        }

        public String getStkDeduct() {
            return stkDeduct;
        }

        public void setStkDeduct(String stkDeduct) {
            this.stkDeduct = stkDeduct;
        }

        /**
         * Rounded to two decimals with HALF_EVEN on read, so 9.005 gives 9.00 and 9.015 gives
         * 9.02. tax1Rt has no default, so calling this before setTax1Rt throws
         * NullPointerException.
         */
        public BigDecimal getTax1Rt() {
            return tax1Rt.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }

        public void setTax1Rt(BigDecimal tax1Rt) {
            this.tax1Rt = tax1Rt;
        }
        /**
         * Rounds on read only; setDiscount stores the value as given, so a stored 2.125 reads as
         * 2.12.
         */
        public BigDecimal getDiscount() {
            return discount.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }

        public void setDiscount(BigDecimal discount) {
            this.discount = discount;
        }

        /**
         * Same two-decimal HALF_EVEN rounding on read; the zero default makes this return 0.00
         * when unset.
         */
        public BigDecimal getItemDiscAmt() {
            return itemDiscAmt.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }

        public void setItemDiscAmt(BigDecimal itemDiscAmt) {
            this.itemDiscAmt = itemDiscAmt;
        }

        public Integer getItemCourseId() {
            return itemCourseId;
        }

        public void setItemCourseId(Integer itemCourseId) {
            this.itemCourseId = itemCourseId;
        }

        /**
         * Unlike getTax1Rt, this returns tax2Rt at whatever scale it was set, with no rounding.
         */
        public BigDecimal getTax2Rt() {
            return tax2Rt;
        }

        public void setTax2Rt(BigDecimal tax2Rt) {
            this.tax2Rt = tax2Rt;
        }

        public String getGstReqdFlag() {
            return gstReqdFlag;
        }

        public void setGstReqdFlag(String gstReqdFlag) {
            this.gstReqdFlag = gstReqdFlag;
        }

        public Integer getItemCategoryId() {
            return itemCategoryId;
        }

        public void setItemCategoryId(Integer itemCategoryId) {
            this.itemCategoryId = itemCategoryId;
        }

        public String getNextLevelBook() {
            return nextLevelBook;
        }

        public void setNextLevelBook(String nextLevelBook) {
            this.nextLevelBook = nextLevelBook;
        }

        public String getParentCourseCode() {
            return parentCourseCode;
        }

        public void setParentCourseCode(String parentCourseCode) {
            this.parentCourseCode = parentCourseCode;
        }

        public String getDeductRegItem() {
            return deductRegItem;
        }

        public void setDeductRegItem(String deductRegItem) {
            this.deductRegItem = deductRegItem;
        }

        public Integer getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(Integer itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getCertificateRequiredFlag() {
            return certificateRequiredFlag;
        }

        public void setCertificateRequiredFlag(String certificateRequiredFlag) {
            this.certificateRequiredFlag = certificateRequiredFlag;
        }

        /**
         * Returned unrounded, like getTax2Rt, and null until setTaxRt is called.
         */
        public BigDecimal getTaxRt() {
            return taxRt;
        }

        public void setTaxRt(BigDecimal taxRt) {
            this.taxRt = taxRt;
        }

        public Integer getLocId() {
            return locId;
        }

        public void setLocId(Integer locId) {
            this.locId = locId;
        }

        public String getUpfrontLocationFlag() {
            return upfrontLocationFlag;
        }

        public void setUpfrontLocationFlag(String upfrontLocationFlag) {
            this.upfrontLocationFlag = upfrontLocationFlag;
        }

        public Integer getUpfrontNoOfMonth() {
            return upfrontNoOfMonth;
        }

        public void setUpfrontNoOfMonth(Integer upfrontNoOfMonth) {
            this.upfrontNoOfMonth = upfrontNoOfMonth;
        }

        public Integer getTax1Id() {
            return tax1Id;
        }

        public void setTax1Id(Integer tax1Id) {
            this.tax1Id = tax1Id;
        }

        public Integer getTax2Id() {
            return tax2Id;
        }

        public void setTax2Id(Integer tax2Id) {
            this.tax2Id = tax2Id;
        }

        public String getParentOrgCode() {
            return parentOrgCode;
        }

        public void setParentOrgCode(String parentOrgCode) {
            this.parentOrgCode = parentOrgCode;
        }

        public String getItemCategoryName() {
            return itemCategoryName;
        }

        public void setItemCategoryName(String itemCategoryName) {
            this.itemCategoryName = itemCategoryName;
        }

        public String getTax1Cd() {
            return tax1Cd;
        }

        public void setTax1Cd(String tax1Cd) {
            this.tax1Cd = tax1Cd;
        }

        public String getTax2Cd() {
            return tax2Cd;
        }

        public void setTax2Cd(String tax2Cd) {
            this.tax2Cd = tax2Cd;
        }

        /**
         * Rounds to two decimals on read; buyItemPrice has no default, so this throws
         * NullPointerException until setBuyItemPrice is called.
         */
        public BigDecimal getBuyItemPrice() {
            return buyItemPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
        public void setBuyItemPrice(BigDecimal buyItemPrice) {
            this.buyItemPrice = buyItemPrice;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getParentMeetingFlag() {
            return parentMeetingFlag;
        }

        public void setParentMeetingFlag(String parentMeetingFlag) {
            this.parentMeetingFlag = parentMeetingFlag;
        }

        public String getUpfrontItemFlag() {
            return upfrontItemFlag;
        }

        public void setUpfrontItemFlag(String upfrontItemFlag) {
            this.upfrontItemFlag = upfrontItemFlag;
        }


        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }


        public String getItemSrc() {
            return itemSrc;
        }

        public void setItemSrc(String itemSrc) {
            this.itemSrc = itemSrc;
        }

        public Integer getAvailQty() {
            return availQty;
        }

        public void setAvailQty(Integer availQty) {
            this.availQty = availQty;
        }

        public Integer getTaxId() {
            return taxId;
        }

        public void setTaxId(Integer taxId) {
            this.taxId = taxId;
        }

        /**
         * Same two-decimal HALF_EVEN rounding as getBuyItemPrice, so 99.995 reads as 100.00; it
         * throws NullPointerException while itemPrice is unset.
         */
        public BigDecimal getItemPrice() {
            return itemPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
        public void setItemPrice(BigDecimal itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getTaxCd() {
            return taxCd;
        }

        public void setTaxCd(String taxCd) {
            this.taxCd = taxCd;
        }


        /**
         * Copies every field reference. The BigDecimal, Integer and String values it shares cannot
         * be changed in place, so setting a field on the clone leaves the original unchanged.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

    }

}
