/*
 * Holds the result of a rule match: whether it matched, its display type and expiry, and optional
 * native or H5 payloads.
 */
package com.torveria.duapp.modules.qsn_common.model

data class QsnTriggerResultModel(
        val ruleId: Long = 0,
        val isMatch: Boolean = false,
        val displayType: String? = null,
        val ruleExpire: Long = 0,
        val native: QsnTriggerResultNativeModel? = null,
        val h5: QsnTriggerResultH5Model? = null
)
