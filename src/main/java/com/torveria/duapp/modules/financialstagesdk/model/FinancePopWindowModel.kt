/*
 * Holds one interstitial pop-up and works out its kind and display data from the nested
 * operationInfo.operationInfo object. Each boolean kind property compares that object's bizType
 * with one fixed string. If the chain is null or the type is unrecognised, every flag is false,
 * and since the strings differ at most one flag is true. The loan dialog accessors read from the
 * same nested object and return null when any link is missing.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 插页弹窗
 */
@Parcelize
data class FinancePopWindowModel(
    val operationId: String? = null,
    /**
     * 运营数据
     */
    val operationInfo: OperationInfo? = null,

    /**
     * 在金融请求到的原始数据
     */
    val financeInfo: String? = null
) : Parcelable {

    /**
     * 支付宝免密支付Model
     */
    val alipayDeductDialogModel: AlipayDeductDialogModel?
        get() = if (isAliSignFree) AlipayDeductDialogModel(
            operationInfo?.operationInfo?.leftBtnTitle,
            operationInfo?.operationInfo?.rightBtnTitle,
            operationInfo?.operationInfo?.content,
            operationInfo?.operationInfo?.title
        ) else null

    /**
     * 页面地址
     */
    val pageUrl: String
        get() = operationInfo?.operationInfo?.pageUrl ?: ""


    /**
     * 是否支付宝免签弹窗
     */
    val isAliSignFree: Boolean
        get() = "ALIPAY_DIRECT_DEBIT" == operationInfo?.operationInfo?.bizType


    /**
     * 是否常用组件弹窗
     */
    val isCommonDialog: Boolean
        get() = "COMMON" == operationInfo?.operationInfo?.bizType


    /**
     * 是否COMMON_H5
     */
    val isCommonH5: Boolean
        get() = "COMMON_H5" == operationInfo?.operationInfo?.bizType


    /**
     * 是否COMMON_NATIVE
     */
    val isCommonNative: Boolean
        get() = "COMMON_NATIVE" == operationInfo?.operationInfo?.bizType


    /**
     * 是否转化金融弹框
     */
    val isConversionFinance: Boolean
        get() = "CONVERSION_FINANCE" == operationInfo?.operationInfo?.bizType

    /**
     * True only for an exact, case-sensitive match with "ENCOURAGE_BORROW_APPLY"; a null bizType
     * gives false.
     */
    val isEncourageBorrowApply: Boolean
        get() = "ENCOURAGE_BORROW_APPLY" == operationInfo?.operationInfo?.bizType

    /**
     * 是否为JQ贷款半浮层弹窗
     */
    val isJqLoanSemiFloatingLayer: Boolean
        get() = "JQ_LOAN_SEMI_FLOATING_LAYER" == operationInfo?.operationInfo?.bizType


    /**
     * 是否为36贷弹窗
     */
    val isLoan36: Boolean
        get() = "36_DIVERSION_SEMI_FLOATING_LAYER" == operationInfo?.operationInfo?.bizType


    /**
     * 是否为免密支付弹框
     */
    val isPasswordFreePayment: Boolean
        get() = "PASSWORD_FREE_PAYMENT" == operationInfo?.operationInfo?.bizType


    /**
     * 是否补充OCR信息
     */
    val isSupplyOcr: Boolean
        get() = "SUPPLY_OCR" == operationInfo?.operationInfo?.bizType

    /**
     * 联合信用卡申请 form_upgrade
     */
    val isUnionCredit: Boolean
        get() = "FORM_UPGRADE" == operationInfo?.operationInfo?.bizType

    /**
     * 获取额度弹窗 imgUrl
     */
    fun loanDialogImgUrl(): String? {
        // shouldLoadFirstFrame checks this url for a "gif" suffix.
        return operationInfo?.operationInfo?.imgUrl
    }


    /**
     * 获取额度弹窗 第一帧图片
     */
    fun loanDialogImgUrlFirstFrame(): String? {
        // shouldLoadFirstFrame requires this snapshot url to be non-empty before it is used.
        return operationInfo?.operationInfo?.imgUrlSnapshot
    }

    /**
     * 获取额度弹窗 jumpUrl
     */
    fun loanDialogRouterUrl(): String? {
        // Only the first entry of actionList is used, and a null or empty list gives null.
        return operationInfo?.operationInfo?.actionList?.firstOrNull()?.pageUrl
    }

    /**
     *获取额度弹框总额度
     */
    fun loanDialogAmount(): String? {
        // Returns the raw string stored under "totalLoanCreditBalance" without parsing it, so a
        // missing key or a null defaultParams map gives null.
        return operationInfo?.operationInfo?.defaultParams?.get("totalLoanCreditBalance")
    }

    /**
     * 是否加载首帧，当图片是gif且第一帧url不为空时值为true
     */
    fun shouldLoadFirstFrame(): Boolean {
        // endsWith is only taken as true when it returns exactly true, so a null image url yields false.
        // The first frame is also required to be non-null and non-empty.
        return loanDialogImgUrl()?.endsWith("gif") == true && !loanDialogImgUrlFirstFrame().isNullOrEmpty()
    }
}
