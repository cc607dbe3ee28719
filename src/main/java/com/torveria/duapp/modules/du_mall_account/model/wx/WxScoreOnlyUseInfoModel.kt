/*
 * Adds an optional credit data model to the shared settings base model.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreOnlyUseInfoModel(
    val wxCreditData: WxScoreCreditDataModel?  = null
):WxScoreSettingBaseModel()
