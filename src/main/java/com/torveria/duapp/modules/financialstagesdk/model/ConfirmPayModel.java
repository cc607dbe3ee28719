/*
 * Holds the fields of a payment-confirmation response through plain getters and setters. needVer
 * is the only derived value.
 */
package com.torveria.duapp.modules.financialstagesdk.model;

public class ConfirmPayModel {
    /**
     * The int fields start at 0 until they are set, so a fresh instance reports needVer as false.
     */
    private int jwVerifyType;
    private String payLogNum;
    private String riskVerifyPhone;
    private int riskVerifyType;
    private int tradeStatus;
    private String verifyToken;

    public int getJwVerifyType() {
        return this.jwVerifyType;
    }

    public String getPayLogNum() {
        return this.payLogNum;
    }

    public String getRiskVerifyPhone() {
        return this.riskVerifyPhone;
    }

    public int getRiskVerifyType() {
        return this.riskVerifyType;
    }

    public int getTradeStatus() {
        return this.tradeStatus;
    }

    public String getVerifyToken() {
        return this.verifyToken;
    }

    /**
     * This is true only when riskVerifyType is exactly 1. For example, 0 or 2 gives false, and
     * jwVerifyType is never consulted.
     */
    public boolean needVer() {
        return this.riskVerifyType == 1;
    }

    public void setJwVerifyType(int jwVerifyTypeValue) {
        this.jwVerifyType = jwVerifyTypeValue;
    }

    public void setPayLogNum(String payLogNumValue) {
        this.payLogNum = payLogNumValue;
    }

    public void setRiskVerifyPhone(String riskVerifyPhoneValue) {
        this.riskVerifyPhone = riskVerifyPhoneValue;
    }

    public void setRiskVerifyType(int riskVerifyTypeValue) {
        this.riskVerifyType = riskVerifyTypeValue;
    }

    public void setTradeStatus(int tradeStatusValue) {
        this.tradeStatus = tradeStatusValue;
    }

    public void setVerifyToken(String verifyTokenValue) {
        this.verifyToken = verifyTokenValue;
    }
}
