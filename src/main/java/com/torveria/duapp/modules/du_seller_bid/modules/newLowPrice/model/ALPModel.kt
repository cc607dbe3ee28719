/*
 * Holds the data for the low-price screen. Most fields default to null or zero, but skuId and
 * wantBuyBottomPriceSwitch must be passed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model

import com.torveria.duapp.modules.du_mall_common.noback.model.PriceDtoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel

data class ALPModel(
    val bottomDesc: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val wantBuyBottomPrice: Long = 0L,
    val wantBuyIncomeInfo: WantBuyIncomeInfoModel? = null,
    val buttonInfo: ButtonInfoModel? = null,
    val matchWantBuyInfo: SellerBidGuideModel? = null,
    val textWhenEmptyInfo: SellerBidGuideModel? = null,
    val buyerBiddingNo: String? = null,
    val maxWantBuyPrice: Long? = null,
    var skuPriceList: List<PriceDtoModel>? = null,
    val saleType: Int = 0,
    val skuId: Long?,
    val wantBuyBottomPriceSwitch: Boolean
) {

    /**
     * Yields the nested wantBuyIncome only when it is positive. For example, 300 gives 300, while
     * -5 or a null wantBuyIncomeInfo gives 0.
     */
    val income: Long
        get() {
            if ((wantBuyIncomeInfo?.wantBuyIncome ?: 0L) > 0) {
                return wantBuyIncomeInfo?.wantBuyIncome ?: 0L
            }
            return 0L
        }
}
