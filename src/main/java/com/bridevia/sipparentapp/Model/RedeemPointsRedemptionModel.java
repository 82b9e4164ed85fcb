/*
 * Carries a single product record as a flat, top-level Serializable object, with no response
 * wrapper around it. All fields are Strings except redeemedStatus, which is an int, and every
 * accessor stores or returns its value unchanged, with no checks or copies. Because the class is
 * top level and its fields are Strings or an int, it can be serialized without any enclosing
 * instance.
 */
package com.bridevia.sipparentapp.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class RedeemPointsRedemptionModel implements Serializable {
    private String imageId;

    private String inStock;

    private String itemId;

    private String locationId;

    private String productId;

    private String productName;

    private String studentName;

    private String studentId;

    /**
     * Text, so totals have to be parsed before any arithmetic; with "30" and "20", concatenation
     * gives "3020" rather than 50.
     */
    private String totalPointsRedeemed;

    /**
     * These accessors come before the productType field is declared; Java resolves fields across
     * the whole class body, so order does not matter.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    private String pointsRequired;

    private String productType;

    private String productDesc;

    private String productCd;

    private String productOfferById;

    /**
     * ProductCollectedListData has no matching field, so there is nothing there for this value to
     * correspond to.
     */
    private String parentOrgCode;

    private String productArea;

    /**
     * An int that defaults to 0 when never set, so an unset object and one explicitly set to 0
     * read the same; every String field here defaults to null instead.
     */
    private int redeemedStatus;

    private String productBrief;

    private String productValue;

    public String getTshirtSize() {
        return tshirtSize;
    }

    public void setTshirtSize(String tshirtSize) {
        this.tshirtSize = tshirtSize;
    }

    private String tshirtSize;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getRedeemedStatus() {
        return redeemedStatus;
    }

    /**
     * Any int is accepted; no range or allowed set of values is checked.
     */
    public void setRedeemedStatus(int redeemedStatus) {
        this.redeemedStatus = redeemedStatus;
    }

    public String getTotalPointsRedeemed() {
        return totalPointsRedeemed;
    }

    public void setTotalPointsRedeemed(String totalPointsRedeemed) {
        this.totalPointsRedeemed = totalPointsRedeemed;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    public String getPointsRequired() {
        return pointsRequired;
    }

    public void setPointsRequired(String pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    /**
     * The setter is written before its getter; member order has no effect.
     */
    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageId ()
    {
        return imageId;
    }

    public String getInStock ()
    {
        return inStock;
    }

    public void setInStock (String inStock)
    {
        this.inStock = inStock;
    }

    public String getItemId ()
    {
        return itemId;
    }

    public void setItemId (String itemId)
    {
        this.itemId = itemId;
    }


    public String getProductDesc ()
    {
        return productDesc;
    }

    public void setProductDesc (String productDesc)
    {
        this.productDesc = productDesc;
    }


    public String getProductCd ()
    {
        return productCd;
    }

    public void setProductCd (String productCd)
    {
        this.productCd = productCd;
    }

    public String getProductOfferById ()
    {
        return productOfferById;
    }

    public void setProductOfferById (String productOfferById)
    {
        this.productOfferById = productOfferById;
    }

    public String getProductArea ()
    {
        return productArea;
    }

    public void setProductArea (String productArea)
    {
        this.productArea = productArea;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public String getProductValue() {
        return productValue;
    }

    public void setProductValue(String productValue) {
        this.productValue = productValue;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }
}
