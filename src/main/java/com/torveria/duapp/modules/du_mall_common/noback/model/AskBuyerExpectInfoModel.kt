/*
 * Holds the bid price options, bid tip texts and bid-type selection as a Parcelable data class.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AskBuyerExpectInfoModel(// 可选出价
    val wantBuyPriceAndNums: List<WantBuyPriceAndNum>? = null,
    val wantBuyerDickerModelTip: String? = null, // 出价提示
    val wantBuyerDickerDetailTopTip: String? = null, // 商品详情最上面的文案提示
    val wantBuyerDickerDetailTip: String? = null, // 商品详情最上面下面的文案提示
    val selectionInfo: DickerSelectionModel? = null // 出价类型选择
) : Parcelable {
    /**
     * Parcelize writes only constructor properties, and equals, hashCode and copy also skip these
     * four, so they come back null after unparceling and must be set again.
     */
    var skuId: Long? = null
    var spuId: Long? = null
    var bidType: Int? = null
    var from: Int? = null
}
