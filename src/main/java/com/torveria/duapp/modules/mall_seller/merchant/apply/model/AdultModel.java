/*
 * Plain data holder with three text fields and two boolean flags, each exposed through a getter
 * and setter with no checks or derived values. The booleans start as false and the strings as null
 * until a setter is called.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model;

public class AdultModel {
    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public String getEntrySuccessDesc() {
        return entrySuccessDesc;
    }

    public void setEntrySuccessDesc(String entrySuccessDesc) {
        this.entrySuccessDesc = entrySuccessDesc;
    }

    public String getEntrySuccessUrl() {
        return entrySuccessUrl;
    }

    public void setEntrySuccessUrl(String entrySuccessUrl) {
        this.entrySuccessUrl = entrySuccessUrl;
    }

    public boolean isAdult() {
        return adult;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public boolean isCertify() {
        return certify;
    }

    public void setCertify(boolean certify) {
        this.certify = certify;
    }

    private String buttonDesc;
    private String entrySuccessDesc;
    private String entrySuccessUrl;
    /**
     * Read through isAdult rather than a get-prefixed getter; it stays false unless setAdult is
     * called.
     */
    private boolean adult;
    private boolean certify;
}
