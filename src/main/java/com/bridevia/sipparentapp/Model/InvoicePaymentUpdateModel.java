/*
 * Holds the details of one invoice payment and turns them into a JSONObject through responsePojo.
 * The payment details cover the header id, student, amounts, transaction, notification choices,
 * level and admission data. Callers fill the fields with the setters and then call responsePojo;
 * the class neither validates nor sends anything itself. Amounts are kept as BigDecimal at full
 * precision and are rounded to whole units only while being written to JSON, so the stored values
 * stay as set.
 */
package com.bridevia.sipparentapp.Model;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoicePaymentUpdateModel {

    /**
     * Most String and amount fields start as empty strings or zero, so responsePojo writes a value
     * for them even when no setter was called; mobileNo, levelName and admissionNo start as null
     * instead.
     */
    private long invoiceHdrId = 0;
    private String studentId = "";
    /**
     * Amounts start at 0.0 (scale 1); responsePojo rounds them to scale 0, so an untouched amount
     * is written as 0.
     */
    private BigDecimal invoiceAmt = new BigDecimal("0.0");
    private BigDecimal invoicePaidAmt = new BigDecimal("0.0");
    private BigDecimal discAmt = new BigDecimal("0.0");
    private String paymentInfo = "";
    private String transactionNo = "";
    private String transactionDt = "";
    private String modeOfPayment = "";
    /**
     * Written to JSON under the key receiptSMSNotify, not smsSelected; emailSelected likewise goes
     * out as receiptEmailNotify.
     */
    private String smsSelected = "";
    private String emailSelected = "";
    private String invoiceNo = "";
    private BigDecimal invoiceLastPaidAmt = new BigDecimal("0.0");
    private String invoicePaid = "";
    private String paymentDt = "";
    private String paymentGatewayMtx = "";
    /**
     * Held as a String rather than a BigDecimal, so responsePojo writes it exactly as set, without
     * the rounding applied to the other amounts.
     */
    private String taxAmt = "";
    private String invoiceDt = "";
    /**
     * Defaults to NO rather than an empty string, so the JSON carries NO unless a caller sets
     * another value.
     */
    private String withDiscount = "NO";
    /**
     * No default: while unset it is null, and org.json's put with a null value removes the key, so
     * mobileNo, levelName and admissionNo are then absent from the JSON.
     */
    private String mobileNo;
    private String levelName;
    /**
     * A primitive int, so it defaults to 0 and levelId is always present in the JSON.
     */
    private int levelId;
    private String admissionNo;

    private String subscriptionId;
    private String validityStartDt;
    private String validityEndDt;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getValidityStartDt() {
        return validityStartDt;
    }

    public void setValidityStartDt(String validityStartDt) {
        this.validityStartDt = validityStartDt;
    }

    public String getValidityEndDt() {
        return validityEndDt;
    }

    public void setValidityEndDt(String validityEndDt) {
        this.validityEndDt = validityEndDt;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getAdmissionNo() {
        return admissionNo;
    }

    public void setAdmissionNo(String admissionNo) {
        this.admissionNo = admissionNo;
    }

    public String getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(String taxAmt) {
        this.taxAmt = taxAmt;
    }

    public String getWithDiscount() {
        return withDiscount;
    }

    public void setWithDiscount(String withDiscount) {
        this.withDiscount = withDiscount;
    }

    public String getInvoiceDt() {
        return invoiceDt;
    }

    public void setInvoiceDt(String invoiceDt) {
        this.invoiceDt = invoiceDt;
    }

    public String getPaymentDt() {
        return paymentDt;
    }

    public void setPaymentDt(String paymentDt) {
        this.paymentDt = paymentDt;
    }

    public BigDecimal getInvoiceLastPaidAmt() {
        return invoiceLastPaidAmt;
    }

    public void setInvoiceLastPaidAmt(BigDecimal invoiceLastPaidAmt) {
        this.invoiceLastPaidAmt = invoiceLastPaidAmt;
    }

    public String getInvoicePaid() {
        return invoicePaid;
    }

    public void setInvoicePaid(String invoicePaid) {
        this.invoicePaid = invoicePaid;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public String getSmsSelected() {
        return smsSelected;
    }

    public void setSmsSelected(String smsSelected) {
        this.smsSelected = smsSelected;
    }

    public String getEmailSelected() {
        return emailSelected;
    }

    public void setEmailSelected(String emailSelected) {
        this.emailSelected = emailSelected;
    }

    public long getInvoiceHdrId() {
        return invoiceHdrId;
    }

    public void setInvoiceHdrId(long invoiceHdrId) {
        this.invoiceHdrId = invoiceHdrId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public BigDecimal getInvoiceAmt() {
        return invoiceAmt;
    }

    public void setInvoiceAmt(BigDecimal invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public BigDecimal getInvoicePaidAmt() {
        return invoicePaidAmt;
    }

    public void setInvoicePaidAmt(BigDecimal invoicePaidAmt) {
        this.invoicePaidAmt = invoicePaidAmt;
    }

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionDt() {
        return transactionDt;
    }

    public void setTransactionDt(String transactionDt) {
        this.transactionDt = transactionDt;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPaymentGatewayMtx() {
        return paymentGatewayMtx;
    }

    public void setPaymentGatewayMtx(String paymentGatewayMtx) {
        this.paymentGatewayMtx = paymentGatewayMtx;
    }



    /**
     * Builds a new JSONObject from the current field values on each call and changes nothing in
     * this model. The four BigDecimal amounts are rounded to whole units with HALF_EVEN, which
     * sends a tie to the even neighbour: 10.5 becomes 10, 11.5 becomes 12, 10.49 becomes 10.
     * setScale returns a new value, so the fields keep their full precision. The amounts must not
     * be null, or setScale throws NullPointerException, which the JSONException handler does not
     * catch.
     */
    public JSONObject responsePojo() {
        JSONObject listInfo = new JSONObject();
        try {
            listInfo.put("invoiceHdrId", invoiceHdrId);
            listInfo.put("studentId", studentId);
            listInfo.put("invoiceAmt", invoiceAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            listInfo.put("invoicePaidAmt", invoicePaidAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            listInfo.put("discAmt", discAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            listInfo.put("paymentInfo", paymentInfo);
            listInfo.put("modeOfPayment", modeOfPayment);
            listInfo.put("transactionNo", transactionNo);
            listInfo.put("transactionDt", transactionDt);
            listInfo.put("receiptSMSNotify", smsSelected);
            listInfo.put("receiptEmailNotify", emailSelected);
            listInfo.put("invoiceNo", invoiceNo);
            listInfo.put("invoiceLastPaidAmt", invoiceLastPaidAmt.setScale(0, BigDecimal.ROUND_HALF_EVEN));
            listInfo.put("invoicePaid", invoicePaid);
            listInfo.put("paymentDt", paymentDt);
            listInfo.put("invoiceDt", invoiceDt);
            listInfo.put("withDiscount", withDiscount);
            listInfo.put("taxAmt", taxAmt);
            listInfo.put("paymentGatewayMtx", paymentGatewayMtx);
            listInfo.put("mobileNo", mobileNo);
            listInfo.put("levelName", levelName);
            listInfo.put("levelId", levelId);
            listInfo.put("admissionNo", admissionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listInfo;
    }
}
