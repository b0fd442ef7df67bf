/*
 * Collects invoice details, such as buyer name, taxpayer number, bank and contact fields and an
 * order id, together with two int codes for invoice title and type, all mapped by Gson to the keys
 * named in each @SerializedName. All state lives in private fields that are set one at a time
 * through setters. The class checks nothing, so deciding which fields must be filled for a given
 * invoice is left to the caller. The static constants only give names to the int values 1 and 2.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveInvoiceInfoReq implements Serializable {
    /**
     * Under Gson's default settings, String fields left null are left out of the JSON output,
     * unlike the two int fields below.
     */
    @SerializedName("bankAccount")
    private String bankAccount;
    @SerializedName("checkTaker")
    private String checkTaker;
    @SerializedName("checkTakerAddress")
    private String checkTakerAddress;
    @SerializedName("checkTakerEmail")
    private String checkTakerEmail;
    @SerializedName("checkTakerTelphone")
    private String checkTakerTelphone;
    @SerializedName("enterpriseRegistrationPlace")
    private String enterpriseRegistrationPlace;
    @SerializedName("enterpriseTelephone")
    private String enterpriseTelephone;
    /**
     * This is a primitive int, so an unset invoiceTitle is 0, a value none of the constants below
     * uses, and Gson still writes that 0 instead of leaving the key out.
     */
    @SerializedName("invoiceTitle")
    private int invoiceTitle;
    /**
     * Like invoiceTitle, this defaults to 0 when never set, and Gson always writes it.
     */
    @SerializedName("invoiceType")
    private int invoiceType;
    @SerializedName("name")
    private String name;
    @SerializedName("openAccountBank")
    private String openAccountBank;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("taxpayerIdentifyNumber")
    private String taxpayerIdentifyNumber;
    /**
     * These are static, so Gson and Java serialization skip them; each names either 1 or 2, and
     * the same pair of values appears under both the INVOICE_TYPE and HEADER_TYPE names.
     */
    public static final int INVOICE_TYPE_ELECTRONIC = 1;
    public static final int INVOICE_TYPE_NORMAL = 2;
    public static final int HEADER_TYPE_COMPANY = 1;
    public static final int HEADER_TYPE_PERSON = 2;

    public String getBankAccount() {
        return this.bankAccount;
    }

    public String getCheckTaker() {
        return this.checkTaker;
    }

    public String getCheckTakerAddress() {
        return this.checkTakerAddress;
    }

    public String getCheckTakerEmail() {
        return this.checkTakerEmail;
    }

    public String getCheckTakerTelphone() {
        return this.checkTakerTelphone;
    }

    public String getEnterpriseRegistrationPlace() {
        return this.enterpriseRegistrationPlace;
    }

    public String getEnterpriseTelephone() {
        return this.enterpriseTelephone;
    }

    public int getInvoiceTitle() {
        return this.invoiceTitle;
    }

    public int getInvoiceType() {
        return this.invoiceType;
    }

    public String getName() {
        return this.name;
    }

    public String getOpenAccountBank() {
        return this.openAccountBank;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getTaxpayerIdentifyNumber() {
        return this.taxpayerIdentifyNumber;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCheckTaker(String checkTaker) {
        this.checkTaker = checkTaker;
    }

    public void setCheckTakerAddress(String checkTakerAddress) {
        this.checkTakerAddress = checkTakerAddress;
    }

    public void setCheckTakerEmail(String checkTakerEmail) {
        this.checkTakerEmail = checkTakerEmail;
    }

    public void setCheckTakerTelphone(String checkTakerTelphone) {
        this.checkTakerTelphone = checkTakerTelphone;
    }

    public void setEnterpriseRegistrationPlace(String enterpriseRegistrationPlace) {
        this.enterpriseRegistrationPlace = enterpriseRegistrationPlace;
    }

    public void setEnterpriseTelephone(String enterpriseTelephone) {
        this.enterpriseTelephone = enterpriseTelephone;
    }

    public void setInvoiceTitle(int invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenAccountBank(String openAccountBank) {
        this.openAccountBank = openAccountBank;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTaxpayerIdentifyNumber(String taxpayerIdentifyNumber) {
        this.taxpayerIdentifyNumber = taxpayerIdentifyNumber;
    }
}
