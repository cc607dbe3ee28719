/*
 * Parcelable data class that holds display texts, a buyer count that defaults to 0, and two nested
 * models that are null unless supplied. The texts and count are val and stay fixed.
 * matchBuyerGuideDTO and dickerInfo are var, so callers can swap or clear those nested objects
 * after the model is built. Because of @Parcelize, the whole structure, nested objects included,
 * can be passed in a Bundle or Intent.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class MatchBuyerExpectInfoModel(
    val buyerQuantityDescribeText: String? = null,

    val buyerQuantityText: String? = null,

    /**
     * 买家数量
     */
    val buyerQuantity: Int = 0,

    val singletonExpectIncomeDescribeText: String? = null,

    val singletonExpectIncomeText: String? = null,

    val matchThemAllText: String? = null,

    public var matchBuyerGuideDTO: SellerBidGuideModel? = null,

    public var dickerInfo: AskBuyerExpectInfoModel? = null
) : Parcelable {
    override fun toString(): String {
        // Each nullable text goes through ?.toString(), so a null still prints as null. The nested
        // models print through their own toString.
        return "MatchBuyerExpectInfoModel(buyerQuantityDescribeText=" +
                (buyerQuantityDescribeText?.toString()) + ", buyerQuantityText=" + (buyerQuantityText?.toString()) + ", buyerQuantity=" + buyerQuantity + ", singletonExpectIncomeDescribeText=" + (singletonExpectIncomeDescribeText?.toString()) + ", singletonExpectIncomeText=" + (singletonExpectIncomeText?.toString()) + ", matchThemAllText=" + (matchThemAllText?.toString()) + ", matchBuyerGuideDTO=" + matchBuyerGuideDTO + ", dickerInfo=" + dickerInfo + ")"
    }
}
