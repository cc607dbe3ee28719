/*
 * Picks the guide for a sell type value, where each of three sell types pairs with one fixed guide
 * type code.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import com.torveria.duapp.modules.du_mall_common.constant.SellType
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel

internal class GuideWithBidChannelFunction(
    private val guideList: List<BidGuideInfoModel>
) : (Int) -> BidGuideInfoModel?{
    override operator fun invoke(p1:Int): BidGuideInfoModel? {
        return when (p1) {
            SellType.SELL_NORMAL.value -> {
                // Only the first match in list order counts; an unknown sell type or a missing
                // code gives null.
                guideList.firstOrNull { it.type == 11 }
            }
            SellType.SELL_CASH.value-> {
                guideList.firstOrNull { it.type == 12 }
            }
            SellType.SELL_FLASH_SALE.value -> {
                guideList.firstOrNull { it.type == 13 }
            }
            else -> {
                null
            }
        }
    }
}
