package com.torveria.duapp.modules.du_mall_account.util

import com.torveria.duapp.libs.bpm.BM
import app.log2.AppLogger

object AlipayBindTracker {

    /**
     * step numbers the point of the bind flow that reports (its callers pass 2, 16 or 24). source2
     * has no default, so every caller must pass it, even as null.
     */
    fun trackBindAlipay(
        step: Int,
        status: String,
        source: String? = "",
        source2: String?,
        failReason: String? = "",
        alipayLoginId: String? = ""
    ) {
        // Null arguments become empty strings, so neither the event map nor the log line ever
        // holds null.
        val intentStatus = status
        val intentSource = source ?: ""
        val intentSource2 = source2 ?: ""
        val intentFailReason = failReason ?: ""
        val intentAlipayLoginId = alipayLoginId ?: ""
        BM.mall().event("mall_account_bind_alipay", mapOf(
            "Int1" to step.toString(),
            "String1" to intentStatus,
            "String2" to intentSource,
            "String3" to intentSource2,
            "String4" to intentFailReason,
            "String5" to intentAlipayLoginId,
        ))
        // Logs the same five values in the same order as String1 to String5, separated by commas.
        AppLogger.tag("mall_account_bind_alipay").info(String.format("%s,%s,%s,%s,%s",
            intentStatus,
            intentSource,
            intentSource2,
            intentFailReason,
            intentAlipayLoginId
        ))
    }
}
