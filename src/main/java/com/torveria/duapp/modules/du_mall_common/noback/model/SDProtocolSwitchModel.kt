/*
 * Mutable, non-Parcelable holder of an agreement id, a nullable bidding number and three flags,
 * all required at construction.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

data class SDProtocolSwitchModel(
    var agreementId: Int,
    var sellerBiddingNo: String?,
    var status: Boolean,
    var isUpdateProtocol: Boolean,
    var isAccredit: Boolean

)
