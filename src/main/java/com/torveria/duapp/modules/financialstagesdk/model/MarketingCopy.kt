/*
 * LoanGuideInfo lists these, and each also serves alone as a list item with titles, side texts and
 * a type.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class MarketingCopy(
    val leftText: String? = null,
    val type: String? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null,
    val extraText: String? = null,
    val rightText: String? = null,
) : ApplyListItem
