/*
 * Error type codes for the marketing dialog: missing page or image URL, unknown bizType, and
 * marketing data returned although firstLoad was N.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.bm

enum class MarketDialogErrorType(
    /*异常名称*/
    val exceptionType: String,
    /*异常描述*/
    val desc: String
) {
    /*page_url为空*/
    TYPE_PAGE_URL_NULL("page_url_null", "page_url空"),

    /*image_url为空*/
    TYPE_IMAGE_URL_NULL("image_url_null", "image_url空"),

    /*未知的bizType*/
    TYPE_BIZ_TYPE_UN_KNOW("biz_type_un_know", "bizType未知"),

    /*入参firstLoad传的N，但下发了营销数据*/
    TYPE_FIRST_PAGE_N_EXIST_MARKET_POP("first_page_n_exist_market_pop", "入参 firstLoad传的N，但下发了营销数据"),
}
