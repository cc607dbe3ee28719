/*
 * Wraps optional credit data as a WxScoreSettingBaseModel subtype, with null as its default.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreUseInfoModel(val wxCreditData: WxScoreCreditDataModel? = null) :
    WxScoreSettingBaseModel()
