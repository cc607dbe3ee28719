/*
 * Copies seven nullable strings into a caller's map; it writes the same keys as
 * FinanceAppClick2359_9080 plus button_title.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_9084(
    /** 区块内容标题 */ val blockContentTitle: String?,
    /** 按钮标题 */ val buttonTitle: String?,
    /** 内容信息 */ val contentInfo: String?,
    /** 容器类型 */ val containerType: String?,
    /** 来源页面 */ val pageSource: String?,
    /** 默认分期数 */ val defaultInstallmentNum: String?,
    /** 营销文案 */ val mktActText: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /**
     * All seven keys are written on every call, even when values are null, and earlier entries are
     * replaced.
     */
    override fun invoke(map: ArrayMap<String, Any?>) {
        map["block_content_title"] = blockContentTitle
        map["button_title"] = buttonTitle
        map["content_info"] = contentInfo
        map["container_type"] = containerType
        map["page_source"] = pageSource
        map["default_installment_num"] = defaultInstallmentNum
        map["mkt_act_text"] = mktActText
    }
}
