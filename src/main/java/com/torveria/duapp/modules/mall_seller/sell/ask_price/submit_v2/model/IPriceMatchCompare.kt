/*
 * A price test, match, paired with a hint text and its start index and length.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

interface IPriceMatchCompare {

    fun match(price: Long): Boolean

    /**
     * 对应的提示消息
     */
    val hintText: String?

    /**
     * 对应的起始角标
     */
    val startIndex: Int

    /**
     * 对应的长度
     */
    val length: Int

}
