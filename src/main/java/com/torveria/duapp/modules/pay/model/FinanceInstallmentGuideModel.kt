/*
 * Immutable data of image URL, ratio, route URL and mktActId, all required and non-null.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class FinanceInstallmentGuideModel(
    val imgUrl: String,
    val ratio: Float,
    val routeUrl: String,
    val mktActId: String,
)
