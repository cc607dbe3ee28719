/*
 * Groups one tab's title, index and selection flag with a header image, the credit and repay-order
 * models, banners and Q&A items.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

/**
 * Every field has a default, so no arguments are needed; only showFinanceBanner is non-nullable.
 */
data class WxScoreRepayOrderDataModel(
    val tabTitle: String? = null,
    val tabIndex: Int? = 0,
    val isSelected: Boolean? = false,
    val headAdvImageUrl: String? = null,
    val wxCreditData: WxScoreCreditDataModel? = null,
    val setRepayOrder: WxScoreRepayOrderModel? = null,
    val advBanners: List<WxScoreBannerItemModel>? = null,
    val qaList: List<WxScoreSettingOldQAModel>? = null,
    val showFinanceBanner: Boolean = false
)
