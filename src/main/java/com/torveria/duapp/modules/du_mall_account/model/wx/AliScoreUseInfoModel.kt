/*
 * Wraps optional credit data as a WxScoreSettingBaseModel subtype; null when absent.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class AliScoreUseInfoModel(
    // 商家使用信息
    val creditData: AliScoreCreditDataModel? = null,
): WxScoreSettingBaseModel()
