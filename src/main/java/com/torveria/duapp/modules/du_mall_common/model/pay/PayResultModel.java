/*
 * Holds one payment result as the client reads it. It carries the channel's reply code and
 * message, the payment and payment-tool numbers, the trade status and amount, and the texts,
 * buttons and tips to show. Some fields are public and are read directly, and the rest go through
 * accessors. isPaySuccess derives the success flag from tradeStatus, so callers do not need to
 * compare the raw status themselves.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

import com.torveria.duapp.modules.du_mall_common.model.DefaultPayMethodModel;
import com.torveria.duapp.modules.du_mall_common.model.PayResultTipModel;

import java.util.List;

/**
 * Description : 支付结果model
 */
public class PayResultModel {
    /**
     * 渠道返回码
     */
    public String channelResCode;

    /**
     * 渠道返回码描述
     */
    public String channelResMsg;

    /**
     * 支付单号
     */
    private String payLogNum;

    /**
     * 支付工具单号
     */
    private String payToolNum;

    /**
     * 交易状态(2:支付成功)
     */
    private int tradeStatus;

    /**
     * 支付方式logo
     */
    public String methodIcon;

    /**
     * 支付金额
     */
    private int money;

    /**
     * 支付状态提示
     */
    public String payResultTip;

    /**
     * 支付超额后的提示
     */
    public DefaultPayMethodModel defaultPayMethodRemind;

    /**
     * 支付成功名字描述
     */
    public String title;

    /**
     * The field is public and also has a getter and setter, and all three reach the same value.
     */
    public ResultExtra resultExtra;

    /**
     * Like the other object fields, this stays null until something assigns it.
     */
    public List<PayResultTipModel> buttonList;
    public List<TipModel> tipList;
    /**
     * 免密是否展示提示开通免密支付
     */
    public boolean proCardTipFlag;

    public String getPayLogNum() {
        return payLogNum;
    }

    public void setPayLogNum(String payLogNum) {
        this.payLogNum = payLogNum;
    }

    public String getPayToolNum() {
        return payToolNum;
    }

    public void setPayToolNum(String payToolNum) {
        this.payToolNum = payToolNum;
    }

    /**
     * 是否支付成功
     */
    public boolean isPaySuccess() {
        // Only status 2 counts as success. Any other value returns false, including the default 0
        // of a model whose status was never set.
        return tradeStatus == 2;
    }

    public ResultExtra getResultExtra() {
        return resultExtra;
    }

    public void setResultExtra(ResultExtra resultExtra) {
        this.resultExtra = resultExtra;
    }

    /**
     * 交易状态(2:支付成功)
     */
    public int getTradeStatus() {
        return tradeStatus;
    }

    /**
     * 交易状态(2:支付成功)
     */
    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    /**
     * 支付金额
     */
    public int getMoney() {
        return money;
    }

    /**
     * 支付金额
     */
    public void setMoney(int money) {
        this.money = money;
    }
}
