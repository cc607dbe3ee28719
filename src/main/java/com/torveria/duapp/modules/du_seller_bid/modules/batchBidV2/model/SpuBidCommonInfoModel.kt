/*
 * Holds the shared information for bidding on one SPU as a single immutable value, grouping
 * nullable sections such as seller, buyer, payment, income, service, after-sale and automatic
 * price-following details with a few plain limits and texts. It holds no logic; callers read each
 * section and must handle any of them being absent.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

import com.torveria.duapp.modules.du_mall_common.noback.model.AutoFollowPriceInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.AutoFollowPriceTipInfo
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ReturnKeepSellInfo
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.AfterSaleDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidBottomRulesModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BottomInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BuyerBasicDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.IncomeInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.PayInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.ServiceInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SpuBasicDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.TopInfoDtoModel

/**
 * All 18 properties are nullable, but five of them (returnKeepSellInfoDTO through
 * preventDuplicateSubmitToast) have no default, so Kotlin callers must pass them, even if only as
 * null. The generated equals, hashCode and copy cover all 18 properties, so copy(maxAddNumLimit =
 * 5) keeps the other 17 values unchanged.
 */
data class SpuBidCommonInfoModel(
    val bidSellerBasicDTO: BidSellerBasicDtoModel?     = null,
    val buyerBasicDTO: BuyerBasicDtoModel?             = null,
    val topInfoDTO: TopInfoDtoModel?                    = null,
    val payInfoDTO: PayInfoDTOModel?                    = null,
    val serviceInfoDTO: ServiceInfoDTOModel?            = null,
    val spuBasicDTO: SpuBasicDtoModel?                  = null,
    val bottomInfoDTO: BottomInfoDTOModel?              = null,
    val incomeInfoDTO: IncomeInfoDTOModel?              = null,
    val autoFollowPriceInfo: AutoFollowPriceInfo?       = null,
    val autoFollowPriceTipInfo: AutoFollowPriceTipInfo? = null,
    val afterSaleDTO: AfterSaleDtoModel?                = null,
    val returnKeepSellInfoDTO: ReturnKeepSellInfo?,
    val maxAddNumLimit: Int?,
    val zeroIncomeWarnText: String?,
    val appendSkuInfo: AppendSkuInfoModel?,
    val preventDuplicateSubmitToast: String?,
    val bottomRuleInfo: BidBottomRulesModel?            = null,
    val supportDimeText: String?                        = null,
)
