/*
 * Carries two optional maps of arbitrary values and an optional message, all null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * A plain class, so it has no generated equals, hashCode or copy.
 */
class HawkDialogModel (
    val hawkDataMap: Map<String, Any>?= null,
    // 额度调整弹窗
    val increaseAdjustResults: Map<String, Any>? = null,
    val creditEnhanceFailToast: String? = null


)
