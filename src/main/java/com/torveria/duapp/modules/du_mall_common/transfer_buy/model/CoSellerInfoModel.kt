/*
 * Parcelable seller display data holding nested merchant and share-button models.
 */
package com.torveria.duapp.modules.du_mall_common.transfer_buy.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoSellerInfoModel(
    val title: String? = null,
    val sellerInfoFloatLayer: CoMerchantInfoModel? = null,
    val nickname: String? = null,
    val icon: String? = null,
    val tag: String? = null,
    val sellerTagList: String? = null,
    val sellerId: Long = 0,
    val sellerShareBtn: SellerShareBtnModel? = null,
) : Parcelable {
    /**
     * Body properties: Parcelize skips them and equals ignores them, so both read 0 after
     * unparceling.
     */
    var paddingHorizontal = 0
    var paddingBottom = 0
}
