/*
 * Carries a seller's basic bid data, such as price, remaining quantity, deposit and price-limit
 * rules, guide flags and presale choices, as a Parcelable data class. The Parcelize plugin
 * generates the parcel code, and the data class generates equals over all 24 constructor
 * properties. hashCode and toString are written by hand over the same 24 properties in declaration
 * order. supportDimePriceLimit and supportDimePriceMsg have no defaults, so every caller must pass
 * them.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.BidMaxNumInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.BidWhInvDTOModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DepositDeductRule
import com.torveria.duapp.modules.du_mall_common.noback.model.DepositRuleDtoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.ImmediateSellGuideInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.PreBuyerAgingModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PriceLimitModel
import kotlinx.android.parcel.Parcelize

/**
 *卖家出价基本信息 
 */
@Parcelize
data class BidSellerBasicDtoModel(
    var sellerBiddingNo: String? = null,
    //剩余可售卖数量
    var remainQuantity: Int? = null,
    /**
     *价格
     */
    var price: Long? = null,
    /**
     * 预售中买家账龄信息
     */
    val preBuyerAging: Int?=null,
    val preBuyerAgingDTO: PreBuyerAgingModel? = null,
    /**
     *最低价
     */
    var priceLimitRule: PriceLimitModel? = null,
    /**
     * 保证金规则信息
     */
    var depositRuleDto: DepositRuleDtoModel? = null,
    val validPeriodEntryText: String? = null,
    //出价尾数限制
    val priceTailLimit: Int? = 9,
    //限制出价的价格阈值
    val priceThresholdForLimit: Long? = null,
    /**
     * 预售授权发货仓
     */
    val bidWhInvDTO: BidWhInvDTOModel? = null,
    /**
     * 件数信息
     */
    val bidMaxNumInfo: BidMaxNumInfoModel? = null,
    /*
    * 商家类型
    * */
    var merchantType: Int? = null,

    //新户达成弹窗
    var newUserBidInfo: NewUserBidInfoModel? = null,

    val depositDeductRule: DepositDeductRule?=null,
    val supportDecimal : Boolean =false,
    val supportDime : Boolean = false,//当前价格是否支持做%
    val supportDimePriceLimit: Long?,//当前能否做% 价格限制
    val supportDimePriceMsg : String?,//支持做% 价格限制的文案
    val saleType: Int? = null,//销售类型
    val firstSellGuideInfo: ImmediateSellGuideInfo? = null,
    val newGuideDisplayFlag: Boolean? = null,
    val virtualPreSellSelectInfo: VirtualPreSellInfo? = null, //无需发货类目
    val virtualPreSellWayInfo: VirtualPreSellWayInfo? = null, //无需发货入仓方式
) : Parcelable {
    /**
     * Keeps the contract with the generated equals by folding in every constructor property. A new
     * constructor property must also be added here, or equal objects could still match while the
     * hash ignores that field. Most properties are var, so changing one after the object is put in
     * a hash set or used as a map key moves its bucket.
     */
    override fun hashCode(): Int {
        // A null property counts as 0. For example, a null sellerBiddingNo with remainQuantity 3
        // gives 31*0+3 = 3 after the next line.
        var result = sellerBiddingNo?.hashCode() ?: 0
        result = 31 * result + (remainQuantity?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (preBuyerAging?.hashCode() ?: 0)
        result = 31 * result + (preBuyerAgingDTO?.hashCode() ?: 0)
        result = 31 * result + (priceLimitRule?.hashCode() ?: 0)
        result = 31 * result + (depositRuleDto?.hashCode() ?: 0)
        result = 31 * result + (validPeriodEntryText?.hashCode() ?: 0)
        // When priceTailLimit is left at its default of 9, it adds 9 at this step, not 0.
        result = 31 * result + (priceTailLimit?.hashCode() ?: 0)
        result = 31 * result + (priceThresholdForLimit?.hashCode() ?: 0)
        result = 31 * result + (bidWhInvDTO?.hashCode() ?: 0)
        result = 31 * result + (bidMaxNumInfo?.hashCode() ?: 0)
        result = 31 * result + (merchantType?.hashCode() ?: 0)
        result = 31 * result + (newUserBidInfo?.hashCode() ?: 0)
        result = 31 * result + (depositDeductRule?.hashCode() ?: 0)
        // The two Booleans are non-null, so they hash directly: 1231 for true and 1237 for false
        // on the JVM.
        result = 31 * result + supportDecimal.hashCode()
        result = 31 * result + supportDime.hashCode()
        result = 31 * result + (supportDimePriceLimit?.hashCode() ?: 0)
        result = 31 * result + (supportDimePriceMsg?.hashCode() ?: 0)
        result = 31 * result + (saleType?.hashCode() ?: 0)
        result = 31 * result + (firstSellGuideInfo?.hashCode() ?: 0)
        result = 31 * result + (newGuideDisplayFlag?.hashCode() ?: 0)
        result = 31 * result + (virtualPreSellSelectInfo?.hashCode() ?: 0)
        result = 31 * result + (virtualPreSellWayInfo?.hashCode() ?: 0)
        // Int multiplication wraps on overflow, so large or negative results are normal and still
        // deterministic.
        return result
    }

    /**
     * Lists the same 24 properties in constructor order, with nested models printed through their
     * own toString. Nulls print as "null".
     */
    override fun toString(): String {
        return "BidSellerBasicDtoModel(sellerBiddingNo=$sellerBiddingNo, remainQuantity=$remainQuantity, price=$price, preBuyerAging=$preBuyerAging, preBuyerAgingDTO=$preBuyerAgingDTO, priceLimitRule=$priceLimitRule, depositRuleDto=$depositRuleDto, validPeriodEntryText=$validPeriodEntryText, priceTailLimit=$priceTailLimit, priceThresholdForLimit=$priceThresholdForLimit, bidWhInvDTO=$bidWhInvDTO, bidMaxNumInfo=$bidMaxNumInfo, merchantType=$merchantType, newUserBidInfo=$newUserBidInfo, depositDeductRule=$depositDeductRule, supportDecimal=$supportDecimal, supportDime=$supportDime, supportDimePriceLimit=$supportDimePriceLimit, supportDimePriceMsg=$supportDimePriceMsg, saleType=$saleType, firstSellGuideInfo=$firstSellGuideInfo, newGuideDisplayFlag=$newGuideDisplayFlag, virtualPreSellSelectInfo=$virtualPreSellSelectInfo, virtualPreSellWayInfo=$virtualPreSellWayInfo)"
    }
}
