/*
 * Carries the invoice lines of a payment update, one InvoiceDtlListDatum per line; the outer class
 * has no members of its own and only groups the line type. Each line holds ids tying it to its
 * invoice header, item and student, the line's amounts and fees, and three tax slots. Most fields
 * can only be set. Just eight of them, all amounts, also have getters, so callers can read those
 * back while building the request.
 */
package com.bridevia.sipparentapp.Model;

import java.math.BigDecimal;

/**
 * The invoice lines sent with a payment update, built by the invoice screens from InvoiceModel.
 */
public class InvoicePaymentUpdateItemsListModel {



    /**
     * There is no constructor beyond the default one, so a line starts with every field null and
     * each value the request needs must be set explicitly.
     */
    public static class InvoiceDtlListDatum {

        /**
         * Money values are BigDecimal, so amounts such as 0.10 keep their exact decimal digits
         * instead of picking up the rounding a double would bring.
         */
        private BigDecimal buyItemPrice;
        private Integer invoiceDtlId;
        private Integer invoiceHdrId;
        private BigDecimal itemAmt;
        /**
         * itemAmtPaid is the only amount held as a String, so a caller turns the number into text
         * first; for example new BigDecimal("150.50").toPlainString() gives "150.50".
         */
        private String itemAmtPaid;
        private BigDecimal itemBalAmt;
        private BigDecimal itemBasicAmt;
        private String itemDesc;
        private BigDecimal itemDiscAmt;
        private Integer itemId;
        private BigDecimal itemLastPaidAmt;
        private BigDecimal itemPaidAmt;
        private BigDecimal itemPrice;
        private String itemSrc;
        private BigDecimal lateFee;
        private BigDecimal oldItemBalAmt;
        /**
         * qty and itemPrice are stored separately from itemAmt, and nothing here derives one from
         * the others, so the caller must keep them consistent.
         */
        private Integer qty;
        private BigDecimal royaltyFee;
        private Integer studentId;
        private BigDecimal tax1Amt;
        private String tax1Cd;
        private Integer tax1Id;
        /**
         * taxRt and tax1Rt are Integers, so a fractional rate such as 2.5 cannot be stored in
         * them, while tax2Rt is a BigDecimal and can hold it.
         */
        private Integer tax1Rt;
        private BigDecimal tax2Amt;
        private String tax2Cd;
        private Integer tax2Id;
        private BigDecimal tax2Rt;
        /**
         * The unnumbered tax slot has the same four parts (amount, code, id and rate) as tax1 and
         * tax2.
         */
        private BigDecimal taxAmt;
        private String taxCd;
        private Integer taxId;
        private Integer taxRt;

        public void setBuyItemPrice(BigDecimal buyItemPrice) {
            this.buyItemPrice = buyItemPrice;
        }

        public void setInvoiceDtlId(Integer invoiceDtlId) {
            this.invoiceDtlId = invoiceDtlId;
        }

        public void setInvoiceHdrId(Integer invoiceHdrId) {
            this.invoiceHdrId = invoiceHdrId;
        }

        public BigDecimal getItemAmt() {
            return itemAmt;
        }

        public void setItemAmt(BigDecimal itemAmt) {
            this.itemAmt = itemAmt;
        }

        public String getItemAmtPaid() {
            return itemAmtPaid;
        }

        public void setItemAmtPaid(String itemAmtPaid) {
            this.itemAmtPaid = itemAmtPaid;
        }

        public void setItemBalAmt(BigDecimal itemBalAmt) {
            this.itemBalAmt = itemBalAmt;
        }

        public void setItemBasicAmt(BigDecimal itemBasicAmt) {
            this.itemBasicAmt = itemBasicAmt;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public BigDecimal getItemDiscAmt() {
            return itemDiscAmt;
        }

        public void setItemDiscAmt(BigDecimal itemDiscAmt) {
            this.itemDiscAmt = itemDiscAmt;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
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

        public void setItemPrice(BigDecimal itemPrice) {
            this.itemPrice = itemPrice;
        }

        public void setItemSrc(String itemSrc) {
            this.itemSrc = itemSrc;
        }

        public void setLateFee(BigDecimal lateFee) {
            this.lateFee = lateFee;
        }

        public void setOldItemBalAmt(BigDecimal oldItemBalAmt) {
            this.oldItemBalAmt = oldItemBalAmt;
        }

        public void setQty(Integer qty) {
            this.qty = qty;
        }

        public void setRoyaltyFee(BigDecimal royaltyFee) {
            this.royaltyFee = royaltyFee;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public BigDecimal getTax1Amt() {
            return tax1Amt;
        }

        public void setTax1Amt(BigDecimal tax1Amt) {
            this.tax1Amt = tax1Amt;
        }

        public void setTax1Cd(String tax1Cd) {
            this.tax1Cd = tax1Cd;
        }

        public void setTax1Id(Integer tax1Id) {
            this.tax1Id = tax1Id;
        }

        public void setTax1Rt(Integer tax1Rt) {
            this.tax1Rt = tax1Rt;
        }

        public BigDecimal getTax2Amt() {
            return tax2Amt;
        }

        public void setTax2Amt(BigDecimal tax2Amt) {
            this.tax2Amt = tax2Amt;
        }

        public void setTax2Cd(String tax2Cd) {
            this.tax2Cd = tax2Cd;
        }

        public void setTax2Id(Integer tax2Id) {
            this.tax2Id = tax2Id;
        }

        public void setTax2Rt(BigDecimal tax2Rt) {
            this.tax2Rt = tax2Rt;
        }

        public BigDecimal getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(BigDecimal taxAmt) {
            this.taxAmt = taxAmt;
        }

        public void setTaxCd(String taxCd) {
            this.taxCd = taxCd;
        }

        public void setTaxId(Integer taxId) {
            this.taxId = taxId;
        }

        public void setTaxRt(Integer taxRt) {
            this.taxRt = taxRt;
        }
    }
}
