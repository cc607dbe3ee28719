/*
 * Holds a payment result. Money, log number, tool number and trade status are reached through
 * getters and setters. Tip, tipColor and title are public fields with no accessors.
 */
package com.torveria.duapp.modules.financialstagesdk.model;

public class PayResultModel {
    private int money;
    private String payLogNum;
    private String payToolNum;
    public String tip;
    public String tipColor;
    public String title;
    private int tradeStatus;

    public int getMoney() {
        return this.money;
    }

    public String getPayLogNum() {
        return this.payLogNum;
    }

    public String getPayToolNum() {
        return this.payToolNum;
    }

    public int getTradeStatus() {
        return this.tradeStatus;
    }

    public void setMoney(int moneyValue) {
        this.money = moneyValue;
    }

    public void setPayLogNum(String payLogNumValue) {
        this.payLogNum = payLogNumValue;
    }

    public void setPayToolNum(String payToolNumValue) {
        this.payToolNum = payToolNumValue;
    }

    public void setTradeStatus(int tradeStatusValue) {
        this.tradeStatus = tradeStatusValue;
    }
}
