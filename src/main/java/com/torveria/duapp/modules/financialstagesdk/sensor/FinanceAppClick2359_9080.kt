/*
 * Copies six nullable strings into a caller's map: block title, content, container, page source,
 * installment count and marketing text.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_9080(
    /** 区块内容标题 */ val blockContentTitle: String?,
    /** 内容信息 */ val contentInfo: String?,
    /** 容器类型 */ val containerType: String?,
    /** 来源页面 */ val pageSource: String?,
    /** 默认分期数 */ val defaultInstallmentNum: String?,
    /** 营销文案 */ val mktActText: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["block_content_title"] = blockContentTitle
        map["content_info"] = contentInfo
        map["container_type"] = containerType
        map["page_source"] = pageSource
        // The installment count is kept as a String and is not parsed to a number.
        map["default_installment_num"] = defaultInstallmentNum
        map["mkt_act_text"] = mktActText
    }
}
