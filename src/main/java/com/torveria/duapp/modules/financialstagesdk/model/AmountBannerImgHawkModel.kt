/*
 * Wraps marketing popup data and an extra string so they can serve as an ApplyListItem row.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class AmountBannerImgHawkModel(
    val marketingData: FinancePopWindowModel? = null,
    val marketingDataExt: String? = null
) : ApplyListItem
