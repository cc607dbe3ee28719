/*
 * Groups a retrieve-confirmation page's title and tips with nested address, freight and
 * insufficient-deposit models, and any of these may be null.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.model

data class GfRetrieveConfirmModel(
    val pageTitle: String?,
    val pageTips: String?,
    val addressTips: String?,
    val address: GFRetrieveAddressModel?,
    val freightInfo: FreightInfo?,
    val depositInsufficientInfo: DepositInsufficientInfo?,
)
