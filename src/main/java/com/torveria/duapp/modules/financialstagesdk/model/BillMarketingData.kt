/*
 * List item carrying marketing copies and how many of them to show.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class BillMarketingData(
    val marketingCopies: MutableList<MarketingCopy>?,
    val showSize: Int, // 展示个数
) : ApplyListItem
