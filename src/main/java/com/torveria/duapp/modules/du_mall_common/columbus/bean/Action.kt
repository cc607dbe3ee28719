/*
 * Immutable holder of two integer codes, optional texts and a nullable refresh flag.
 */
package com.torveria.duapp.modules.du_mall_common.columbus.bean

/**
 * Only needRefresh and originallyPayAmount may be omitted; the rest need explicit values, even
 * null.
 */
data class Action (
        val linkType: Int,
        val navigatorUrl: String?,
        val negativeText: String?,
        val positiveText: String?,
        val payAmountTitle: String?,
        val payAmount: String?,
        val title: String?,
        val content: String?,
        val type: Int,
        val needRefresh: Boolean? = false,
        val unpaidOrder: String?,
        val tips: String?,
        val originallyPayAmount: String? = null,
)
