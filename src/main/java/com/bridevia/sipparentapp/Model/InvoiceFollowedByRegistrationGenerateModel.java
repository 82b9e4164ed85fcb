/*
 * Collects one invoice's amounts, dates, identifiers and notification settings through setters,
 * then responsePojo copies them into an org.json JSONObject under the key names it uses. Money is
 * held as BigDecimal: the running amounts start at zero, while basicAmt and discAmtWithGST start
 * null. Dates, month and year stay as caller-supplied strings. Setters can be called in any order,
 * but only values set before responsePojo runs appear in its output.
 */
package com.bridevia.sipparentapp.Model;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceFollowedByRegistrationGenerateModel
{
    /**
     * Private, with no setter, and not assigned elsewhere in this class, so responsePojo writes 0
     * under invoiceHdrId.
     */
    private long invoiceHdrId = 0;
    /**
     * Package-private, like programId and the String fields below, so classes in the same package
     * can read or assign them without the accessors.
     */
    int invoiceForMonthId = 0;
    String programId = "";
    /**
     * Starts null, and org.json's put removes the key when given null, so discAmtWithGST is left
     * out of the JSON until it is set.
     */
    private BigDecimal discAmtWithGST;
    public BigDecimal getDiscAmtWithGST() {
        return discAmtWithGST;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference cannot let later changes leak
     * into this object.
     */
    public void setDiscAmtWithGST(BigDecimal discAmtWithGST) {
        this.discAmtWithGST = discAmtWithGST;
    }

    public int getInvoiceForMonthId() {
        return invoiceForMonthId;
    }

    public void setInvoiceForMonthId(int invoiceForMonthId) {
        this.invoiceForMonthId = invoiceForMonthId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Both notify values start null and are sent as given; while null, their keys are dropped from
     * the JSON.
     */
    String invoiceSmsNotify;

    String invoiceEmailNotify;

    public String getInvoiceSmsNotify() {
        return invoiceSmsNotify;
    }

    public void setInvoiceSmsNotify(String invoiceSmsNotify) {
        this.invoiceSmsNotify = invoiceSmsNotify;
    }

    public String getInvoiceEmailNotify() {
        return invoiceEmailNotify;
    }

    public void setInvoiceEmailNotify(String invoiceEmailNotify) {
        this.invoiceEmailNotify = invoiceEmailNotify;
    }

    /**
     * These start null; amountPaid has accessors, but responsePojo never writes it, so it does not
     * reach the JSON.
     */
    String courseId, invoiceDate, studentName, courseName,forMonth, dueDate, amountPaid,invoiceForYear;

    /**
     * Starts as empty text, so the JSON carries studentInfoId as an empty string unless a student
     * id is set; setting null removes the key.
     */
    private String studentId = "";

    /**
     * Four amounts start at 0.0 with scale 1, while taxAmt starts at BigDecimal.ZERO with scale 0.
     * They compare equal with compareTo, but BigDecimal.equals treats 0.0 and 0 as different.
     */
    private BigDecimal
            invoiceAmt = new BigDecimal("0.0"),
            invoicePaidAmt = new BigDecimal("0.0"),
            discAmt = new BigDecimal("0.0"),
            taxAmt = BigDecimal.ZERO,
            invoiceLastPaidAmt = new BigDecimal("0.0");

    /**
     * Unlike the amounts above, this starts null, so basicAmt is missing from the JSON until it is
     * set.
     */
    private BigDecimal basicAmt;

    public BigDecimal getBasicAmt() {
        return basicAmt;
    }

    public void setBasicAmt(BigDecimal basicAmt) {
        this.basicAmt = basicAmt;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getInvoiceForYear() {
        return invoiceForYear;
    }

    public void setInvoiceForYear(String invoiceForYear) {
        this.invoiceForYear = invoiceForYear;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public String getStudentId() { return studentId; }

    public void setStudentId(String studentId) { this.studentId = studentId; }

    public BigDecimal getInvoiceAmt() { return invoiceAmt; }

    public void setInvoiceAmt(BigDecimal invoiceAmt) { this.invoiceAmt = invoiceAmt; }

    public BigDecimal getInvoicePaidAmt() { return invoicePaidAmt; }

    public void setInvoicePaidAmt(BigDecimal invoicePaidAmt) { this.invoicePaidAmt = invoicePaidAmt; }

    public BigDecimal getDiscAmt() { return discAmt; }

    public void setDiscAmt(BigDecimal discAmt) { this.discAmt = discAmt; }

    public BigDecimal getInvoiceLastPaidAmt() { return invoiceLastPaidAmt; }

    public void setInvoiceLastPaidAmt(BigDecimal invoiceLastPaidAmt) { this.invoiceLastPaidAmt = invoiceLastPaidAmt; }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getForMonth() {
        return forMonth;
    }

    public void setForMonth(String forMonth) {
        this.forMonth = forMonth;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    /**
     * Builds a new JSONObject on each call from the current field values. Several keys differ from
     * field names: studentId goes out as studentInfoId, forMonth as invoiceForMonth, dueDate as
     * invoiceDueDt, invoiceDate as invoiceDt and discAmt as invoiceDiscAmt.
     */
    public JSONObject responsePojo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("invoiceHdrId", invoiceHdrId);

            jsonObject.put("courseName", courseName);
            jsonObject.put("courseId", courseId);

            jsonObject.put("studentName", studentName);
            jsonObject.put("studentInfoId", studentId);

            jsonObject.put("invoiceForMonth", forMonth);
            jsonObject.put("invoiceForMonthId", invoiceForMonthId);
            jsonObject.put("invoiceDueDt", dueDate);
            jsonObject.put("invoiceDt", invoiceDate);

            jsonObject.put("invoiceAmt", invoiceAmt);

            jsonObject.put("basicAmt", basicAmt);

            jsonObject.put("invoiceForYear", invoiceForYear);

            jsonObject.put("taxAmt", taxAmt);

            jsonObject.put("invoicePaidAmt", invoicePaidAmt);
            jsonObject.put("invoiceLastPaidAmt", invoiceLastPaidAmt);
            jsonObject.put("invoiceDiscAmt", discAmt);

            jsonObject.put("invoiceSmsNotify", invoiceSmsNotify);
            jsonObject.put("invoiceEmailNotify", invoiceEmailNotify);

            jsonObject.put("programId",programId);
            jsonObject.put("discAmtWithGST", discAmtWithGST);

        } catch (JSONException e) {
            // If a put throws, the trace is printed and the method still returns the object,
            // holding the keys added before the failure rather than null.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
