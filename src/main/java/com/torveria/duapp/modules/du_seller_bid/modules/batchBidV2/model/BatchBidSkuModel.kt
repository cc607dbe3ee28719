/*
 * Aggregates the section objects describing one SKU in a batch bid. Most come from the bidV3 model
 * package and one from the common activity model; it also carries two mutable flags.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.AfterSaleDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BottomInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BuyerBasicDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.IncomeInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.PayInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.ServiceInfoDTOModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SpuBasicDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.TopInfoDtoModel

/**
 * Every section defaults to null, but isAirBid has no default, so each call must pass it
 * explicitly, even if only as null. The sections are read-only, while sourceType and isAirBid are
 * var and can be reassigned after construction, which changes equals and hashCode.
 */
data class BatchBidSkuModel (
    val bidSellerBasicDTO: BidSellerBasicDtoModel? = null,
    val buyerBasicDTO: BuyerBasicDtoModel? = null,
    val topInfoDTO: TopInfoDtoModel? = null,
    val spuBasicDTO: SpuBasicDtoModel? = null,
    val afterSaleDTO: AfterSaleDtoModel? = null,
    val serviceInfoDTO: ServiceInfoDTOModel? = null,
    val payInfoDTO: PayInfoDTOModel? = null,
    val bottomInfoDTO: BottomInfoDTOModel? = null,
    val incomeInfoDTO: IncomeInfoDTOModel? = null,
    val activityInfo: BidActivityInfoModel? = null,
    var sourceType : String? = null,
    var isAirBid : Boolean?
)
