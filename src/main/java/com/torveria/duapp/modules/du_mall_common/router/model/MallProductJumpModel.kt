/*
 * Holds the values for opening a product page, keyed by spuId with optional sku, source, auction,
 * preview and ad fields. The companion helper turns an ad result into the JSON string meant for
 * transAdInfo.
 */
package com.torveria.duapp.modules.du_mall_common.router.model

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdResultMap
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.ProductAuctionModel
import com.torveria.duapp.modules.du_mall_common.model.product.PmPreviewModel

@IsNotNetModel
data class MallProductJumpModel(
    val spuId: Long,
    val skuId: Long = 0L,
    val sourceName: String? = null,
    val propertyValueId: Long = 0L,
    val openFlag: Int = 0,
    val tabId: String = "",
    val roomId: Long = -1L,
    val isFromArService: Boolean = false,
    val auctionInfo: ProductAuctionModel? = null,
    var searchContent: String? = null,
    val cardPrice: Long? = null,
    val previewModel: PmPreviewModel? = null,
    val boothCode: String? = null,
    val interactionKey: String? = null,
    val isTransferSize: Boolean = false,
    val detailExtMapString: String = "",
    val snsTopMediaId: Long? = null,
    val transAdInfo: String? = null
){
    companion object{
        fun transformTransAdInfo(adResult: DuAdResultMap?): String? {
            // A missing ad result gives null rather than a JSON object with an empty ad entry.
            if (adResult == null) return null

            // The payload always has both keys, with campaign_detail_info left as an empty string
            // and the whole ad result nested under commercial_ad_info.
            val transAdInfoTargetMap = mapOf(
                "campaign_detail_info" to "",
                "commercial_ad_info" to adResult
            )
            // The map is serialized as one JSON object, so callers get a single string suited to
            // the transAdInfo field.
            return GsonHelper.toJson(transAdInfoTargetMap)
        }
    }
}
