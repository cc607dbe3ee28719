package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 购买浮层头部氛围信息: the texts that BuyHeaderAtmosphereUiModel picks from (main text, then short
 * text, then default text).
 */
data class BuyAtmosphereInfoModel(
    val data: BuyAtmosphereDataModel? = null
)

data class BuyAtmosphereDataModel(
    val text: List<BuyAtmosphereDescItemModel>? = null,
    val shortText: List<BuyAtmosphereDescItemModel>? = null,
    val defaultText: List<BuyAtmosphereDescItemModel>? = null
)

/** One piece of an atmosphere text. */
data class BuyAtmosphereDescItemModel(
    val text: String? = null
)
