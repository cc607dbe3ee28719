/*
 * Returns the protocol description to show, giving an empty string for the Alipay apply type and
 * whenever the model or its description is null.
 */
package com.torveria.duapp.modules.tcc.helper

import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType
import com.torveria.duapp.modules.tcc.model.AggregateModel

object AggregateProtocolHelper {

    /**
     * 支付宝类型不展示协议描述
     * */
    @JvmStatic
    fun getProtocolDesc(protocol: AggregateModel?): String {
        if (protocol?.applyType == TccAggregateApplyType.ALIPAY.applyType) {
            return ""
        }
        return protocol?.protocolDesc ?: ""
    }
}
