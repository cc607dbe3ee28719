/*
 * An immutable holder of four nullable text fields that is not Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class AfterSaleUpgradeShipModel(
    val title: String?,
    val content: String?,
    val buttonText: String?,
    val requestSource: String?,
)
