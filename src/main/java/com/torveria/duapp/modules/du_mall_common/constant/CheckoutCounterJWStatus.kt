/*
 * Pairs each checkout-counter opening status with an integer code and a label.
 */
package com.torveria.duapp.modules.du_mall_common.constant

/**
 * @Description: 收银台页面 开通状态
 */
enum class CheckoutCounterJWStatus(val value: Int, val desc: String){
    NOT_OPEN(0,"未开通"),
    ALREADY_OPEN(1,"已开通"),
    OPENING(2,"开通中");
}
