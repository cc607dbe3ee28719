/*
 * Holds the repayment pre-trial result as one parcelable value: repayment and installment amounts,
 * an optional installment calculation list, agreements, resource slots, popup, coupon and
 * atmosphere texts. The only logic is a derived flag that reads the coupon banner's position.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties only, so the body property
 * below is not written to the parcel and is recomputed after unparcelling. Most optional fields
 * default to null when omitted.
 */
@Parcelize
class PreTrialResult constructor(
    val repayAmount: Long,
    val agreements: List<String>?,
    val installmentableAmount: Long,
    val yearRate: String? = null,
    val calList: List<RepaymentInstallmentCalListItemModel>? = null,
    val installmentBenefitDesc: String? = null,
    val useCashier: Boolean,
    val repayShareCard: FsRepayShareCard? = null,
    val topResourceInfo: ResourceInfo? = null,
    val bottomResourceInfo: ResourceInfo? = null,
    val popWindow: FinancePopWindowModel? = null,
    val repayCouponTipDTO: RepayCouponTipDTOModel? = null,
    val repayCouponBannerInfoDTO: FinancePopWindowModel? = null,//优惠券弹窗信息
    val billInstallmentFloatTestShow: Boolean = false, // 灰度实验
    val billInstallmentFloatHeadLineShow: String? = null, // 悬浮提示标题
    val isAllInstallmentRepay: Boolean = false,
    val topTip: String? = null,
    val promptTip: String? = null,
    val remainingRepayDay: String? = null,
    val minimumRepayItem: PreTrialMinModel? = null,
    val notInstallmentableAmount: Long? = null,
    val billDesc: String? = null,
    val firstRepayDateTip: String? = null, // 首次入账提示
    val installmentPreDesc: String? = null, // 分期后提示语pre
    val installmentSubDesc: String? = null, // 分期后提示语sub
    val billInstallmentConfirmShow: Boolean? = true,// 是否展示分期确认弹窗
    val reservationEntryInfo: AutoStageTagInfo? = null,
    //背景氛围图
    val atmosphereBackgroundImageUrl: String? = null,
    val atmosphereRepayStatusTitle: String? = null,
    val atmosphereRepayStatusTip: String? = null,

    ) : Parcelable {
    // This is true only when every link of the chain is non-null and the position equals "BOTTOM"
    // exactly, case included. A null anywhere, for example a missing repayCouponBannerInfoDTO,
    // compares null with "BOTTOM" and gives false.
    val isBottomCouponBanner: Boolean
        get() = repayCouponBannerInfoDTO?.operationInfo?.operationInfo?.position == "BOTTOM"
}
