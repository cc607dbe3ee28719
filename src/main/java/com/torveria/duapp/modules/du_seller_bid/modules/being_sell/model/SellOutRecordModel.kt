/*
 * Immutable data holder for one sold-out record: product picture and title, icon, optional title
 * tag, income tip, bottom text and a nullable list of selling entries; lastId and biddingType
 * default to zero.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import com.torveria.duapp.modules.du_mall_common.seller.model.SellingSpuDtoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.TitleTagModel

data class SellOutRecordModel(
    val lastId: Long = 0L,
    val iconUrl: String?,
    val spuPic: String?,
    val spuTitle: String?,
    val biddingType: Int = 0,
    val titleTag: TitleTagModel? = null,
    val incomeTip: String?,
    val bottomDesc: String?,
    val sellingSpuDto: List<SellingSpuDtoModel>?
)
