/*
 * Groups one response: numeric fields default to zero and the others to null, except
 * agreementToastInfo.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model

import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.AgreementModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.PersonalProtocolResult

data class MatchResponseModel(
    val saleType: Int = 0,
    val skuId: Long = 0,
    val quantity: Int = 0,
    val submitResultCacheKey: String? = null,
    val personalProtocolResult: PersonalProtocolResult? = null, // 个人协议信息
    val agreementToastInfo: AgreementModel?,
    val relationBidNo: String? = null,
    val inventoryCountPopInfo: InventoryCountPopInfo? = null
)
