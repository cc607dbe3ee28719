/*
 * Wraps an atmosphere response and picks which text list to show, falling back from main text to
 * short text to default text.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyHeaderAtmosphereUiModel(
    val useDefaultText: Boolean = false,
    /**
     * 氛围请求入参skuId
     */
    val skuId: Long? = null,
    /**
     * 氛围信息
     */
    val atmosphereModel: BuyAtmosphereInfoModel? = null
) {

    /**
     * 降级文案
     */
    val text4DownGrade: List<BuyAtmosphereDescItemModel>?
        get() {
            // An empty short-text list counts as absent, so the default text is used instead.
            return atmosphereModel?.data?.shortText?.takeIf { it.isNotEmpty() }
                ?: textForDefault
        }

    /**
     * 氛围主文案
     */
    val textFirstly: List<BuyAtmosphereDescItemModel>?
        get() {
            // Null or empty main text falls through to the short-text and default-text chain in
            // text4DownGrade.
            return atmosphereModel?.data?.text?.takeIf { it.isNotEmpty() }
                ?: text4DownGrade ?: textForDefault
        }

    /**
     * 默认文案
     */
    val textForDefault: List<BuyAtmosphereDescItemModel>?
        get() {
            return atmosphereModel?.data?.defaultText
        }

}
