/*
 * Holds the product data a label is built from and maps it through getLabelType to one label type
 * number, chosen by itemType and by which fields have content.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.PreSale
import com.torveria.duapp.modules.du_mall_common.model.ProductAuctionModel
import com.torveria.duapp.modules.du_mall_common.model.ProductTagVoModel
import com.torveria.duapp.modules.du_mall_common.model.ProductTicketModel

/**
 * 标签展示模型。
 */
@IsNotNetModel
data class LabelModel(
    val itemType: Int = 0, // 商品类型
    val activityText: List<String>? = null, //活动信息列表
    val recommendReasonTagVo: ProductTagVoModel? = null,  // 推荐理由标签
    val auctionInfo: ProductAuctionModel? = null, // 拍卖信息
    val underlineTagVo: List<ProductTagVoModel>? = null, // 标签列表
    val preSale: PreSale? = null, // 预售信息
    val showTicket: ProductTicketModel? = null, //购票信息
) {

    // 根据 itemType 及各字段内容返回标签类型，无可展示内容时返回 0
    fun getLabelType(): Int {
        // Branches are tried in order, so for itemType 0 a non-empty activityText gives 3 even
        // when recommendReasonTagVo has a title. itemType 4 with a blank or missing showTime falls
        // through to 0.
        return when {
            itemType == 4 && !showTicket?.showTime.isNullOrBlank() -> {
                // 购票信息存在展示时间
                5
            }
            itemType == 2 -> {
                1
            }
            itemType == 1 && auctionInfo != null -> {
                2
            }
            itemType == 0 && activityText?.isNotEmpty() == true -> {
                3
            }
            itemType == 0 && !recommendReasonTagVo?.title.isNullOrEmpty() -> {
                4
            }
            // Tags whose titles are all null count as empty, so an underlineTagVo of two untitled
            // tags still gives 0.
            itemType == 0 && !(underlineTagVo?.mapNotNull { it.title }?: listOf()).isNullOrEmpty() -> {
                4
            }
            else -> {
                0
            }
        }
    }
}
