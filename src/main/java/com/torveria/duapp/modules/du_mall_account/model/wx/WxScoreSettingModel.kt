/*
 * Immutable holder for one settings screen: header image, payment method, signing state, question
 * list, repayment-order data for two providers and finance text.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreSettingModel(
    val headPicUrl: String? = null,
    val methodIcon: String? = null,
    val methodName: String? = null,
    val isSign: Boolean? = false,
    val qaList: MutableList<WxScoreSettingOldQAModel>? = null,
    val popupStageLayer: Boolean? = null,
    val setRepayOrderData: WxScoreRepayOrderDataModel? = null,
    val aliRepayOrderData: AliScoreRepayOrderDataModel? = null,
    val financeInfo: String? = null
)
