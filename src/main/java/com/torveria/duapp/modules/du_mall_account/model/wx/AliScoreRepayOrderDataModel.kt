package com.torveria.duapp.modules.du_mall_account.model.wx

/**
 * 还款账单
 */
data class AliScoreRepayOrderDataModel(
    val tabTitle: String? = null,//title
    val tabIndex: Int? = 0,//tab 序号
    val isSelected: Boolean? = false,
    val headAdvImageUrl: String? = null,//广告图
    val creditData: AliScoreCreditDataModel? = null,//信用数据
    val qaList: List<WxScoreSettingOldQAModel>? = null//问题
)
