package com.torveria.duapp.modules.financialstagesdk.model.credit

/**
 * ┌──────────────────────────────────────────────────────────────
 * │  钱包确认下单扩展信息
 * └──────────────────────────────────────────────────────────────
 */
data class ComponentSubmitExtraInfoModel(
    /**最近一次选中的skuId是否改变过*/
    val isChangeSkuId: Boolean? = null,
    /**最近一次选中的skuId*/
    val skuId: String? = null,
    /**期数*/
    val fqNum: Int? = null,
)
