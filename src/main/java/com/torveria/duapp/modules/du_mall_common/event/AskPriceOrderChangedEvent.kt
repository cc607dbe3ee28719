/*
 * Event carrying an ask-price order's old and new numbers and a deletion flag.
 */
package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.event.SCEvent

class AskPriceOrderChangedEvent(
        val oriBizNo: String? = null, // 原订单号
        val bizNo: String? = null, // 新订单号
        val isDelete: Boolean = false // true 则为删除

) : SCEvent()
