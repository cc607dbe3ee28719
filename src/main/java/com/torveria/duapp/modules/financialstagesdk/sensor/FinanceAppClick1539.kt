/*
 * Copies a nullable content title and target ID into a caller's map under content_title and
 * tgt_id.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick1539(
    /** 内容标题 */ val contentTitle: String?,
    /** 目标ID */ val targetId: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["content_title"] = contentTitle
        map["tgt_id"] = targetId
    }
}
