/*
 * Holds the outcome of a pay confirmation: the trade status, which risk or extra verification the
 * user must pass, the phone and token used for it, and a business code and message. It is a plain
 * holder with no parceling. Callers read it through getters, public fields, needVer and
 * isNeedSmsVerify.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

public class ConfirmPayModel {
    private int tradeStatus;
    private int riskVerifyType;
    private int jwVerifyType;
    private String riskVerifyPhone;
    private String payLogNum;

    public String businessCode;
    public String businessMsg;

    private String verifyToken;
    //1:显示密码  2:优先显示短信验证，不显示密码
    public String thirdVerifyType;

    public PaySendModel appSendDTO;

    public String riskVerifyPhoneTips;

    //额外的风控验证方式
    public int extraJwVerifyType;

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    /**
     * True only when riskVerifyType is exactly 1; every other value means no risk verification by
     * this check.
     */
    public boolean needVer() {
        return riskVerifyType == 1;
    }

    public int getRiskVerifyType() {
        return riskVerifyType;
    }

    public void setRiskVerifyType(int riskVerifyType) {
        this.riskVerifyType = riskVerifyType;
    }

    public String getRiskVerifyPhone() {
        return riskVerifyPhone;
    }

    public void setRiskVerifyPhone(String riskVerifyPhone) {
        this.riskVerifyPhone = riskVerifyPhone;
    }

    public String getPayLogNum() {
        return payLogNum;
    }

    public void setPayLogNum(String payLogNum) {
        this.payLogNum = payLogNum;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public int getJwVerifyType() {
        return jwVerifyType;
    }

    public void setJwVerifyType(int verifyType) {
        this.jwVerifyType = verifyType;
    }

    /**
     * 1:显示密码  2:优先显示短信验证，不显示密码
     */
    public boolean isNeedSmsVerify() {
        // Null-safe string compare: only the value "2" asks for SMS first, while null, "1" or
        // anything else gives false.
        return thirdVerifyType != null && thirdVerifyType.equals("2");
    }
}
