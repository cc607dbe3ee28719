/*
 * Holds a card-center signing reply: a status code, its message and a pay account id.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * 卡中心签约状态信息 model
 */
data class CardCenterSignStatusModel(

    val signStatus: String? = null, // 签约状态: 1：已签约

    val signStatusMsg: String? = null,

    val payAccountId: String? = null,

) {
    /**
     * Null or any code other than the exact string "1", such as "01", returns false.
     */
    fun isSignSuccess() = signStatus == "1"
}
