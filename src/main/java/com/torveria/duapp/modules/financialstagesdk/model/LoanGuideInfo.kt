/*
 * Groups a loan title, marketing copies, feature texts and a top credit amount into one list item.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class LoanGuideInfo(
    val loanMainTitle: String? = null,
    val couponItemInfoList: List<MarketingCopy>? = null,
    val featureTextList: List<String>? = null,
    val highestCreditAmount: Long? = null
) : ApplyListItem
