/*
 * Holds the bank-card binding data for the card-filling page: masked card and phone values,
 * agreement lists, available amount, titles, and optional banners. The member noticeList delegates
 * to the nullable-list extension below, which maps each floating banner to a FlipperItemModel.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.ui.view.FlipperNoticeView

/**
 * 绑卡信息
 */
data class HistoryBankCardInfoModel(
    val userName: String?,
    val idCard: String?,
    val bankCardNo: String?,
    val bankName: String?,
    val bankIcon: String?,
    val displayAgreement: Boolean?,
    val tip: String?,
    val bindCardMobile: String?,
    val maskCardNo: String?,
    val maskMobile: String?,
    val popFlag: Boolean?,
    val verifyType: Int = BindCardAuthTypeModel.BindCardAuthTypeEnum.VER_CODE.type,

    // 已选协议列表
    val agreements: List<String>?,
    // 混合补充协议列表
    val popAgreementList: List<AgreementInfo>?,

    //当前银行卡可用金额
    val availableAmount: Long,

    /**
     * 填写银行卡信息副标题
     */
    val subTitle: String?= null,

    /**
     * 填写银行卡信息主标题
     */
    val title: String?= null,

    /**
     * banner轮播列表
     */
    val floatingBanner : List<FloatingBanner>? = null,
    /**
     * 弹窗banner信息
     */
    val bannerInfoDTO: FinancePopWindowModel? = null,
    /**
     * 补充银行卡信息顶部引导
     */
    val topBanner: FsAddBankCardHeaderViewNewModel? = null,
    /**
     * 补充银行卡信息补充描述
     */
    val completeCardDesc: String?= null,

){
    /**
     * Returns null, not an empty list, when floatingBanner is null or empty, so callers must
     * handle null.
     */
    fun noticeList(): List<FlipperNoticeView.FlipperItemModel>? {
        return floatingBanner.noticeList()
    }
}

/**
 * 将banner列表转换为轮播条目，列表为空时返回null
 */
fun List<FloatingBanner>?.noticeList(): List<FlipperNoticeView.FlipperItemModel>? {
    if (this.isNullOrEmpty()) {
        return null
    }
    return map {
        // A null unit becomes empty text, so a unit of "¥" with amount 500 gives "¥500", while a
        // null unit gives "500".
        val unit = it.unitText?:""
        // Only the SIMULTANEOUSLY_OPEN type gets #029999; any other type, including null, gets
        // #16A5AF. The literal is compared first, so a null type cannot throw.
        FlipperNoticeView.FlipperItemModel(
            it.floatingBannerType,
            it.message,
            "$unit${it.availableAmount}"  ,
            if("SIMULTANEOUSLY_OPEN" == it.floatingBannerType){
                "#029999"
            }else{
                "#16A5AF"
            },
            it.icon
        )
    }
}
