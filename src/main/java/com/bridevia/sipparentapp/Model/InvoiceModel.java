/*
 * Holds an invoice response as plain Serializable objects. An outer wrapper keeps success and
 * message text plus an array of ResponseData invoices, and each invoice can carry an array of
 * InvoiceDtlList lines, one LocationInfo and one StudentInfo. Every accessor reads or writes one
 * field with no check, conversion or copy, so a getter returns null until its setter runs. The
 * nested classes are inner, not static, so each instance is bound to an enclosing InvoiceModel and
 * is created through one, as in model.new ResponseData(). ResponseData and InvoiceDtlList override
 * toString for logging, while StudentInfo and LocationInfo keep Object's default.
 */
package com.bridevia.sipparentapp.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the inner classes, so Java derives one from each
 * class's shape. Adding, removing or retyping a field or a non-private method changes that value,
 * and bytes serialized earlier then fail to read back with InvalidClassException. Every field type
 * in the graph is String, Integer, String[] or a Serializable class from this file, so default
 * serialization covers the whole tree.
 */
public class InvoiceModel implements Serializable {
    /**
     * Kept as text rather than a boolean, so callers test it by string comparison, and it stays
     * null until setSuccess assigns it.
     */
    private String success;

    /**
     * The invoices of the response. Null and an empty array are different states, and only the
     * empty array can be looped over without a null check first.
     */
    private ResponseData[] responseData;

    private String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the stored array itself, so writing into one of its slots changes this model's
     * contents as well.
     */
    public ResponseData[] getResponseData() {
        return responseData;
    }

    /**
     * Keeps the caller's array by reference, so later changes the caller makes to it show up here
     * too.
     */
    public void setResponseData(ResponseData[] responseData) {
        this.responseData = responseData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Arrays have no toString of their own, so responseData prints as its type and identity
        // hash, such as "[Lcom.bridevia.sipparentapp.Model.InvoiceModel$ResponseData;@" followed by
        // hex digits, not its elements. All three toString methods in this file start with the
        // same "ClassPojo" label.
        return "ClassPojo [success = " + success + ", responseData = " + responseData + ", message = " + message + "]";
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to the InvoiceModel it was
     * created through. Serializing a ResponseData on its own therefore also writes that whole
     * enclosing model. It mixes flat text fields with the nested invoiceDtlList array and the
     * locationInfo and studentInfo objects.
     */
    public class ResponseData implements Serializable {
        private String paymentGatewayType;

        /**
         * Line items of this invoice, held by reference with no copy. It is null until
         * setInvoiceDtlList runs, so callers check it before looping.
         */
        private InvoiceDtlList[] invoiceDtlList;

        private String invoicePaidDtDisp;

        private String invoiceDtDisp;

        private String invoicePaidAmt;

        private String invoicePaid;

        private String invoiceRemarks;

        private String schoolStudNotifyFlag;

        private String bankName;

        private String invoicePaidBy;

        private String invoiceForMonth;

        private String invoiceHdrId;

        private String chqCardNo;

        private String batchInvoiceHdrId;

        /**
         * Held as text here, while StudentInfo.studentId is an Integer. Matching the two needs a
         * conversion such as String.valueOf on the Integer, because String.equals given an Integer
         * is always false.
         */
        private String studentId;

        private String invoiceDiscAmt;

        private String programIdForReportHD;

        /**
         * Text here, while LocationInfo.locationId is an Integer, so convert one side before
         * comparing them.
         */
        private String locationId;

        private String levelId;

        /**
         * Amounts in this class, such as basicAmt, taxAmt, invoiceAmt and lateFee, are stored as
         * text, and nothing here adds them up or checks them. Arithmetic needs parsing first, for
         * example new BigDecimal(getBasicAmt()), which throws NumberFormatException on non-numeric
         * text and NullPointerException on null.
         */
        private String basicAmt;

        private String paymentDtDisp;

        private String invoiceNo;

        private String cancelReason;

        private String courseId;

        private String taxAmt;

        /**
         * Fields ending in DtDisp hold dates as text, and this class applies no format or parsing.
         * Sorting or comparing them needs a parser that matches whatever text was stored.
         */
        private String invoiceDueDtDisp;

        private String invoiceLastPaidAmt;

        private String paymentBankName;

        private String updatedBy;

        private String cardType;

        private String autoInvoiceId;

        private String levelName;

        private String invoiceAmt;

        private String createdDtDisp;

        private String courseName;

        private String invoiceForYear;

        private String createdBy;

        private String updatedDtDisp;

        private String lateFee;

        private String instrumentDtDisp;

        private String bankRemarks;

        private String invoiceStatus;

        private String crNoteFlag;

        /**
         * Nested location object that can be null regardless of the flat locationId text above, so
         * a chain such as getLocationInfo().getCity() needs a null check on the first call.
         */
        private LocationInfo locationInfo;

        /**
         * Nested student object with the same null rule as locationInfo. Its numeric studentId is
         * separate from this class's text studentId, and nothing here keeps the two in step.
         */
        private StudentInfo studentInfo;

        private String paymentGatewayStatus;

        private String paymentGatewayTransactionDtDisp;

        private String paymentGatewayMtx;

        /**
         * Voucher numbers as an array of text. It is not part of this class's toString output.
         */
        private String[] voucherNos;

        /**
         * Returns the stored array itself, not a copy, so a caller that writes into it changes
         * this invoice.
         */
        public String[] getVoucherNos() {
            return voucherNos;
        }

        /**
         * Stores the caller's array by reference, so later writes by the caller show up through
         * getVoucherNos.
         */
        public void setVoucherNos(String[] voucherNos) {
            this.voucherNos = voucherNos;
        }

        public String getPaymentGatewayMtx() {
            return paymentGatewayMtx;
        }

        public void setPaymentGatewayMtx(String paymentGatewayMtx) {
            this.paymentGatewayMtx = paymentGatewayMtx;
        }

        /**
         * Returns the same array object that was set, so its elements can be changed in place by
         * whoever holds it.
         */
        public InvoiceDtlList[] getInvoiceDtlList() {
            return invoiceDtlList;
        }

        public void setInvoiceDtlList(InvoiceDtlList[] invoiceDtlList) {
            this.invoiceDtlList = invoiceDtlList;
        }

        public String getInvoicePaidDtDisp() {
            return invoicePaidDtDisp;
        }

        public void setInvoicePaidDtDisp(String invoicePaidDtDisp) {
            this.invoicePaidDtDisp = invoicePaidDtDisp;
        }

        public String getInvoiceDtDisp() {
            return invoiceDtDisp;
        }

        public void setInvoiceDtDisp(String invoiceDtDisp) {
            this.invoiceDtDisp = invoiceDtDisp;
        }

        public String getInvoicePaidAmt() {
            return invoicePaidAmt;
        }

        public void setInvoicePaidAmt(String invoicePaidAmt) {
            this.invoicePaidAmt = invoicePaidAmt;
        }

        public String getInvoicePaid() {
            return invoicePaid;
        }

        public void setInvoicePaid(String invoicePaid) {
            this.invoicePaid = invoicePaid;
        }

        public String getInvoiceRemarks() {
            return invoiceRemarks;
        }

        public void setInvoiceRemarks(String invoiceRemarks) {
            this.invoiceRemarks = invoiceRemarks;
        }

        public String getSchoolStudNotifyFlag() {
            return schoolStudNotifyFlag;
        }

        public void setSchoolStudNotifyFlag(String schoolStudNotifyFlag) {
            this.schoolStudNotifyFlag = schoolStudNotifyFlag;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getInvoicePaidBy() {
            return invoicePaidBy;
        }

        public void setInvoicePaidBy(String invoicePaidBy) {
            this.invoicePaidBy = invoicePaidBy;
        }

        public String getInvoiceForMonth() {
            return invoiceForMonth;
        }

        public void setInvoiceForMonth(String invoiceForMonth) {
            this.invoiceForMonth = invoiceForMonth;
        }

        public String getInvoiceHdrId() {
            return invoiceHdrId;
        }

        public void setInvoiceHdrId(String invoiceHdrId) {
            this.invoiceHdrId = invoiceHdrId;
        }

        public String getChqCardNo() {
            return chqCardNo;
        }

        public void setChqCardNo(String chqCardNo) {
            this.chqCardNo = chqCardNo;
        }

        public String getBatchInvoiceHdrId() {
            return batchInvoiceHdrId;
        }

        public void setBatchInvoiceHdrId(String batchInvoiceHdrId) {
            this.batchInvoiceHdrId = batchInvoiceHdrId;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getInvoiceDiscAmt() {
            return invoiceDiscAmt;
        }

        public void setInvoiceDiscAmt(String invoiceDiscAmt) {
            this.invoiceDiscAmt = invoiceDiscAmt;
        }

        public String getProgramIdForReportHD() {
            return programIdForReportHD;
        }

        public void setProgramIdForReportHD(String programIdForReportHD) {
            this.programIdForReportHD = programIdForReportHD;
        }

        public String getLocationId() {
            return locationId;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public String getLevelId() {
            return levelId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public String getBasicAmt() {
            return basicAmt;
        }

        public void setBasicAmt(String basicAmt) {
            this.basicAmt = basicAmt;
        }

        public String getPaymentDtDisp() {
            return paymentDtDisp;
        }

        public void setPaymentDtDisp(String paymentDtDisp) {
            this.paymentDtDisp = paymentDtDisp;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(String taxAmt) {
            this.taxAmt = taxAmt;
        }

        public String getInvoiceDueDtDisp() {
            return invoiceDueDtDisp;
        }

        public void setInvoiceDueDtDisp(String invoiceDueDtDisp) {
            this.invoiceDueDtDisp = invoiceDueDtDisp;
        }

        public String getInvoiceLastPaidAmt() {
            return invoiceLastPaidAmt;
        }

        public void setInvoiceLastPaidAmt(String invoiceLastPaidAmt) {
            this.invoiceLastPaidAmt = invoiceLastPaidAmt;
        }

        public String getPaymentBankName() {
            return paymentBankName;
        }

        public void setPaymentBankName(String paymentBankName) {
            this.paymentBankName = paymentBankName;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getAutoInvoiceId() {
            return autoInvoiceId;
        }

        public void setAutoInvoiceId(String autoInvoiceId) {
            this.autoInvoiceId = autoInvoiceId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getInvoiceAmt() {
            return invoiceAmt;
        }

        public void setInvoiceAmt(String invoiceAmt) {
            this.invoiceAmt = invoiceAmt;
        }

        public String getCreatedDtDisp() {
            return createdDtDisp;
        }

        public void setCreatedDtDisp(String createdDtDisp) {
            this.createdDtDisp = createdDtDisp;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getInvoiceForYear() {
            return invoiceForYear;
        }

        public void setInvoiceForYear(String invoiceForYear) {
            this.invoiceForYear = invoiceForYear;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdatedDtDisp() {
            return updatedDtDisp;
        }

        public void setUpdatedDtDisp(String updatedDtDisp) {
            this.updatedDtDisp = updatedDtDisp;
        }

        public String getLateFee() {
            return lateFee;
        }

        public void setLateFee(String lateFee) {
            this.lateFee = lateFee;
        }

        public String getInstrumentDtDisp() {
            return instrumentDtDisp;
        }

        public void setInstrumentDtDisp(String instrumentDtDisp) {
            this.instrumentDtDisp = instrumentDtDisp;
        }

        public String getBankRemarks() {
            return bankRemarks;
        }

        public void setBankRemarks(String bankRemarks) {
            this.bankRemarks = bankRemarks;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getCrNoteFlag() {
            return crNoteFlag;
        }

        public void setCrNoteFlag(String crNoteFlag) {
            this.crNoteFlag = crNoteFlag;
        }

        public LocationInfo getLocationInfo() {
            return locationInfo;
        }

        public void setLocationInfo(LocationInfo locationInfo) {
            this.locationInfo = locationInfo;
        }

        public StudentInfo getStudentInfo() {
            return studentInfo;
        }

        public void setStudentInfo(StudentInfo studentInfo) {
            this.studentInfo = studentInfo;
        }

        public String getPaymentGatewayStatus() {
            return paymentGatewayStatus;
        }

        public void setPaymentGatewayStatus(String paymentGatewayStatus) {
            this.paymentGatewayStatus = paymentGatewayStatus;
        }

        public String getPaymentGatewayTransactionDtDisp() {
            return paymentGatewayTransactionDtDisp;
        }

        public void setPaymentGatewayTransactionDtDisp(String paymentGatewayTransactionDtDisp) {
            this.paymentGatewayTransactionDtDisp = paymentGatewayTransactionDtDisp;
        }


        public String getPaymentGatewayType() {
            return paymentGatewayType;
        }

        public void setPaymentGatewayType(String paymentGatewayType) {
            this.paymentGatewayType = paymentGatewayType;
        }

        /**
         * Prints most text fields but leaves out paymentGatewayType, paymentGatewayStatus,
         * paymentGatewayTransactionDtDisp, paymentGatewayMtx, voucherNos, locationInfo and
         * studentInfo, so none of these appear in logs built from it.
         */
        @Override
        public String toString() {
            // invoiceDtlList is joined as an array reference, so InvoiceDtlList.toString is never
            // called for its elements and line details do not appear in this string.
            return "ClassPojo [invoiceDtlList = " + invoiceDtlList + ", invoicePaidDtDisp = " + invoicePaidDtDisp
                    + ", invoiceDtDisp = " + invoiceDtDisp + ", invoicePaidAmt = " + invoicePaidAmt
                    + ", invoicePaid = " + invoicePaid + ", invoiceRemarks = " + invoiceRemarks
                    + ", schoolStudNotifyFlag = " + schoolStudNotifyFlag + ", bankName = " + bankName
                    + ", invoicePaidBy = " + invoicePaidBy + ", invoiceForMonth = " + invoiceForMonth
                    + ", invoiceHdrId = " + invoiceHdrId + ", chqCardNo = " + chqCardNo
                    + ", batchInvoiceHdrId = " + batchInvoiceHdrId + ", studentId = " + studentId
                    + ", invoiceDiscAmt = " + invoiceDiscAmt + ", programIdForReportHD = " + programIdForReportHD
                    + ", locationId = " + locationId + ", levelId = " + levelId + ", basicAmt = " + basicAmt
                    + ", paymentDtDisp = " + paymentDtDisp + ", invoiceNo = " + invoiceNo + ", cancelReason = "
                    + cancelReason + ", courseId = " + courseId + ", taxAmt = " + taxAmt + ", invoiceDueDtDisp = "
                    + invoiceDueDtDisp + ", invoiceLastPaidAmt = " + invoiceLastPaidAmt + ", paymentBankName = "
                    + paymentBankName + ", updatedBy = " + updatedBy + ", cardType = " + cardType
                    + ", autoInvoiceId = " + autoInvoiceId + ", levelName = " + levelName + ", invoiceAmt = "
                    + invoiceAmt + ", createdDtDisp = " + createdDtDisp + ", courseName = " + courseName
                    + ", invoiceForYear = " + invoiceForYear + ", createdBy = " + createdBy + ", updatedDtDisp = "
                    + updatedDtDisp + ", lateFee = " + lateFee + ", instrumentDtDisp = " + instrumentDtDisp
                    + ", bankRemarks = " + bankRemarks + ", invoiceStatus = " + invoiceStatus +",invoiceStatus = "
                    + invoiceStatus +", crNoteFlag = " + crNoteFlag+"]";
        }
    }
    /**
     * Student name parts, number and numeric id. Without a toString override, printing it gives
     * only the class name and identity hash.
     */
    public class StudentInfo implements  Serializable{
        private String studentFirstName;

        private String studentMiddleName;

        private String studentLastName;

        private String studentNo;

        /**
         * Boxed, so it can be null. Assigning getStudentId() to an int unboxes it and throws
         * NullPointerException when the value is null.
         */
        private Integer studentId;


        public Integer getStudentId() {
            return studentId;
        }

        public void setStudentId(Integer studentId) {
            this.studentId = studentId;
        }

        public String getStudentLastName() {
            return studentLastName;
        }

        public void setStudentLastName(String studentLastName) {
            this.studentLastName = studentLastName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentFirstName() {
            return studentFirstName;
        }

        public void setStudentFirstName(String studentFirstName) {
            this.studentFirstName = studentFirstName;
        }

        public String getStudentMiddleName() {
            return studentMiddleName;
        }

        public void setStudentMiddleName(String studentMiddleName) {
            this.studentMiddleName = studentMiddleName;
        }


    }
    /**
     * Address, tax registration and payment id text for a location. Like StudentInfo, it keeps
     * Object's toString.
     */
    public class LocationInfo implements  Serializable{

        /**
         * The field name starts with two capitals, while its accessors are spelled
         * getCcAvenueFranchiseUdfPaymentId and setCcAvenueFranchiseUdfPaymentId. A tool that maps
         * by field name sees CCAvenueFranchiseUdfPaymentId, and one that maps by bean property
         * sees ccAvenueFranchiseUdfPaymentId, so the two spellings are not interchangeable.
         */
        private String CCAvenueFranchiseUdfPaymentId;
        private String gstReqd;
        private String franchiseUdfPaymentId;

        private String country;

        private String address2;

        private String city;

        private String address1;

        /**
         * Integer here but text in ResponseData.locationId, so convert before comparing. A null
         * here throws NullPointerException when unboxed to an int.
         */
        private Integer locationId;

        private String gstRegNo;

        private String locName;

        private String zipNo;

        private String printReceiptNameDisplay;

        private String state;

        public String getCcAvenueFranchiseUdfPaymentId() {
            return CCAvenueFranchiseUdfPaymentId;
        }

        /**
         * No this. is needed because the parameter differs from the field in letter case, so the
         * left-hand name resolves to the field. Renaming the parameter to exactly the field's
         * spelling would make this assign the parameter to itself and leave the field unchanged.
         */
        public void setCcAvenueFranchiseUdfPaymentId(String ccAvenueFranchiseUdfPaymentId) {
            CCAvenueFranchiseUdfPaymentId = ccAvenueFranchiseUdfPaymentId;
        }

        public String getGstReqd() {
            return gstReqd;
        }

        public void setGstReqd(String gstReqd) {
            this.gstReqd = gstReqd;
        }

        public String getFranchiseUdfPaymentId() {
            return franchiseUdfPaymentId;
        }

        public void setFranchiseUdfPaymentId(String franchiseUdfPaymentId) {
            this.franchiseUdfPaymentId = franchiseUdfPaymentId;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public void setLocationId(Integer locationId) {
            this.locationId = locationId;
        }

        public String getGstRegNo() {
            return gstRegNo;
        }

        public void setGstRegNo(String gstRegNo) {
            this.gstRegNo = gstRegNo;
        }

        public String getLocName() {
            return locName;
        }

        public void setLocName(String locName) {
            this.locName = locName;
        }

        public String getZipNo() {
            return zipNo;
        }

        public void setZipNo(String zipNo) {
            this.zipNo = zipNo;
        }

        public String getPrintReceiptNameDisplay() {
            return printReceiptNameDisplay;
        }

        public void setPrintReceiptNameDisplay(String printReceiptNameDisplay) {
            this.printReceiptNameDisplay = printReceiptNameDisplay;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }


    }
    /**
     * One invoice line, holding item ids and description, quantity, prices, discount, and paid and
     * balance amounts. It also has three tax sets, one unnumbered and the tax1 and tax2 sets, each
     * with an id, code, rate and amount. Every value is text, and nothing here checks that the
     * amounts agree with each other.
     */
    public class InvoiceDtlList implements  Serializable{
        private String buyItemPrice;

        private String itemDiscAmt;

        private String royaltyFee;

        private String createdBy;

        private String invoiceDtlId;

        private String itemId;

        private String itemSrc;

        private String itemTypeId;

        private String createdDtDisp;

        private String itemDesc;

        private String oldItemBalAmt;

        /**
         * Quantity as text. Arithmetic such as multiplying by itemPrice needs both parsed first,
         * for example new BigDecimal("2").multiply(new BigDecimal("150.50")) gives 301.00, whose
         * scale of 2 is the sum of the operand scales.
         */
        private String qty;

        private String updatedBy;

        private String lateFee;

        private String taxAmt;

        private String tax2Amt;

        private String taxCd;

        private String tax2Cd;

        private String tax1Cd;

        private String itemAmt;

        private String tax2Id;

        private String tax1Id;

        private String taxRt;

        private String itemBasicAmt;

        private String itemAmtPaid;
        private String itemLastPaidAmt;

        private String itemPrice;

        private String tax1Amt;

        private String updatedDtDisp;

        private String itemPaidAmt;

        private String tax2Rt;

        private String tax1Rt;

        /**
         * Text header id. Nothing here ties it to the invoiceHdrId of the ResponseData whose array
         * holds this line, so the two values can differ.
         */
        private String invoiceHdrId;
        private String itemBalAmt;
        private String taxId;

        private String multipleInvoiceToDtDisp;

        private String multipleInvoiceFromDtDisp;

        public String getItemTypeId() {
            return itemTypeId;
        }

        public void setItemTypeId(String itemTypeId) {
            this.itemTypeId = itemTypeId;
        }

        public String getItemBalAmt() {
            return itemBalAmt;
        }

        public void setItemBalAmt(String itemBalAmt) {
            this.itemBalAmt = itemBalAmt;
        }

        public String getTax1Rt() {
            return tax1Rt;
        }

        public void setTax1Rt(String tax1Rt) {
            this.tax1Rt = tax1Rt;
        }

        public String getTax1Amt() {
            return tax1Amt;
        }

        public void setTax1Amt(String tax1Amt) {
            this.tax1Amt = tax1Amt;
        }

        public String getTax2Rt() {
            return tax2Rt;
        }

        public void setTax2Rt(String tax2Rt) {
            this.tax2Rt = tax2Rt;
        }

        public String getInvoiceHdrId() {
            return invoiceHdrId;
        }

        public void setInvoiceHdrId(String invoiceHdrId) {
            this.invoiceHdrId = invoiceHdrId;
        }

        public String getMultipleInvoiceToDtDisp() {
            return multipleInvoiceToDtDisp;
        }

        public void setMultipleInvoiceToDtDisp(String multipleInvoiceToDtDisp) {
            this.multipleInvoiceToDtDisp = multipleInvoiceToDtDisp;
        }

        public String getItemAmtPaid() {
            return itemAmtPaid;
        }

        public void setItemAmtPaid(String itemAmtPaid) {
            this.itemAmtPaid = itemAmtPaid;
        }

        public String getItemLastPaidAmt() {
            return itemLastPaidAmt;
        }

        public void setItemLastPaidAmt(String itemLastPaidAmt) {
            this.itemLastPaidAmt = itemLastPaidAmt;
        }

        public String getItemAmt() {
            return itemAmt;
        }

        public void setItemAmt(String itemAmt) {
            this.itemAmt = itemAmt;
        }

        public String getMultipleInvoiceFromDtDisp() {
            return multipleInvoiceFromDtDisp;
        }

        public void setMultipleInvoiceFromDtDisp(String multipleInvoiceFromDtDisp) {
            this.multipleInvoiceFromDtDisp = multipleInvoiceFromDtDisp;
        }

        public String getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(String taxAmt) {
            this.taxAmt = taxAmt;
        }

        public String getTaxRt() {
            return taxRt;
        }

        public void setTaxRt(String taxRt) {
            this.taxRt = taxRt;
        }

        public String getTax1Id() {
            return tax1Id;
        }

        public void setTax1Id(String tax1Id) {
            this.tax1Id = tax1Id;
        }

        public String getTax2Id() {
            return tax2Id;
        }

        public void setTax2Id(String tax2Id) {
            this.tax2Id = tax2Id;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getOldItemBalAmt() {
            return oldItemBalAmt;
        }

        public void setOldItemBalAmt(String oldItemBalAmt) {
            this.oldItemBalAmt = oldItemBalAmt;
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

        public String getItemPaidAmt() {
            return itemPaidAmt;
        }

        public void setItemPaidAmt(String itemPaidAmt) {
            this.itemPaidAmt = itemPaidAmt;
        }

        public String getTax2Amt() {
            return tax2Amt;
        }

        public void setTax2Amt(String tax2Amt) {
            this.tax2Amt = tax2Amt;
        }

        public String getBuyItemPrice() {
            return buyItemPrice;
        }

        public void setBuyItemPrice(String buyItemPrice) {
            this.buyItemPrice = buyItemPrice;
        }

        public String getItemDiscAmt() {
            return itemDiscAmt;
        }

        public void setItemDiscAmt(String itemDiscAmt) {
            this.itemDiscAmt = itemDiscAmt;
        }

        public String getRoyaltyFee() {
            return royaltyFee;
        }

        public void setRoyaltyFee(String royaltyFee) {
            this.royaltyFee = royaltyFee;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getCreatedDtDisp() {
            return createdDtDisp;
        }

        public void setCreatedDtDisp(String createdDtDisp) {
            this.createdDtDisp = createdDtDisp;
        }

        public String getInvoiceDtlId() {
            return invoiceDtlId;
        }

        public void setInvoiceDtlId(String invoiceDtlId) {
            this.invoiceDtlId = invoiceDtlId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemSrc() {
            return itemSrc;
        }

        public void setItemSrc(String itemSrc) {
            this.itemSrc = itemSrc;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdatedDtDisp() {
            return updatedDtDisp;
        }

        public void setUpdatedDtDisp(String updatedDtDisp) {
            this.updatedDtDisp = updatedDtDisp;
        }

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getLateFee() {
            return lateFee;
        }

        public void setLateFee(String lateFee) {
            this.lateFee = lateFee;
        }

        public String getItemBasicAmt() {
            return itemBasicAmt;
        }

        public void setItemBasicAmt(String itemBasicAmt) {
            this.itemBasicAmt = itemBasicAmt;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getTaxCd() {
            return taxCd;
        }

        public void setTaxCd(String taxCd) {
            this.taxCd = taxCd;
        }

        /**
         * Prints every field of this class except itemTypeId, in an order that differs from the
         * declaration order, so find a value in the output by its label rather than its position.
         */
        @Override
        public String toString() {
            return "ClassPojo [itemBalAmt = " + itemBalAmt + ", tax1Rt = " + tax1Rt + ", tax1Amt = " + tax1Amt + ", tax2Rt = " + tax2Rt + ", invoiceHdrId = " + invoiceHdrId + ", multipleInvoiceToDtDisp = " + multipleInvoiceToDtDisp + ", itemAmtPaid = " + itemAmtPaid + ", itemLastPaidAmt = " + itemLastPaidAmt + ", itemAmt = " + itemAmt + ", multipleInvoiceFromDtDisp = " + multipleInvoiceFromDtDisp + ", taxAmt = " + taxAmt + ", taxRt = " + taxRt + ", tax1Id = " + tax1Id + ", tax2Id = " + tax2Id + ", updatedBy = " + updatedBy + ", oldItemBalAmt = " + oldItemBalAmt + ", tax1Cd = " + tax1Cd + ", tax2Cd = " + tax2Cd + ", itemPaidAmt = " + itemPaidAmt + ", tax2Amt = " + tax2Amt + ", buyItemPrice = " + buyItemPrice + ", itemDiscAmt = " + itemDiscAmt + ", royaltyFee = " + royaltyFee + ", itemDesc = " + itemDesc + ", createdDtDisp = " + createdDtDisp + ", invoiceDtlId = " + invoiceDtlId + ", itemId = " + itemId + ", itemSrc = " + itemSrc + ", createdBy = " + createdBy + ", updatedDtDisp = " + updatedDtDisp + ", taxId = " + taxId + ", qty = " + qty + ", lateFee = " + lateFee + ", itemBasicAmt = " + itemBasicAmt + ", itemPrice = " + itemPrice + ", taxCd = " + taxCd + "]";
        }
    }

}
