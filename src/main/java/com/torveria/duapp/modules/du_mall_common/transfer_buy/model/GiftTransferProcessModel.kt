/*
 * A gift transfer step's number and description, both as nullable text.
 */
package com.torveria.duapp.modules.du_mall_common.transfer_buy.model

data class GiftTransferProcessModel (
    val stepNum : String? = null,
    val stepDesc : String? = null
)
