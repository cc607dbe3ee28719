/*
 * Holds whether the user has a trade password set, where only status 1 counts as set and the
 * default of -1 does not.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay;

/**
 * 判断用户是否设置支付密码
 */
public class ExistTradePasswordModel {
    public int status = -1;//1-已设置 2-未设置

    public boolean isTradePasswordExist() {
        return status == 1;
    }
}
