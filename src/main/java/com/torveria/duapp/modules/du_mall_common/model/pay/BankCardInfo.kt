/*
 * Parcelable model of one bank card as shown in payment flows, carrying display, support, signing,
 * logout and agreement data. Small derived flags turn its nullable integer codes into Booleans,
 * and fullBankCardName builds a display label from string resources.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import kotlinx.android.parcel.Parcelize

/**
 * 银行卡信息
 */
@Parcelize
data class BankCardInfo(
    val bankCode: String? = null,
    val bankName: String? = "",
    var cardId: Long = -1,
    val cardNo: String? = "",
    val cardType: Int? = 1, // 1: 借记卡 2: 信用卡
    val iconUrl: String? = null,
    val phone: String? = null,
    val realPayAmount: Long = 0,
    val contentList: List<PayMethodActivityTagModel>? = null,
    val watermarkUrl: String? = null, //水印地址
    val endColor: String? = null, //渐变颜色
    val startColor: String? = null,
    val status: Int = 1, //1 支持 0 不支持
    val disableDesc: String? = null, //不可用文案
    val signUpType: Int? = -1, // 签约类型
    val signUpDesc: String? = "", // 签约文案
    val signUpUrl: String? = "", //签约链接
    val supportDebit: Int? = -1, //1：支持；0：不支持
    val supportCredit: Int? = -1, //1：支持；0：不支持
    val debitRedirectType: Int? = -1, //0：默认H5; 1：跳转客户端
    val creditRedirectType: Int? = -1, //0：默认H5; 1：跳转客户端
    val businessCode: String? = null,
    var creditCardCal: List<EPAIRateModel>? = null,
    val statusDesc: String? = null, //银行卡状态描述

    /**
     * 注销信息
     */
    val logoutStatus: Int = -1, //注销状态 0：无此功能
    val logoutStatusDesc: String? = null, //注销状态描述
    val logoutApplyNo: String? = null, //注销申请单号
    val logoutH5Url: String? = null, //注销H5链接
    val showLogout: Boolean = false,

    /**
     * 委托签协议相关信息
     */
    var agreement: AgreementModel? = null, // 委托签非模版单协议
    val debitAgreementList: List<AgreementModel>? = null, // 委托签借记卡模版协议
    val creditAgreementList: List<AgreementModel>? = null, // 委托签信用卡模版协议

    /**
     * 双受托协议相关信息
     */
    val dstlFlag: Boolean = false, //是否开启双受托
    val dstlInfo: RiskInfo? = null,
    val dstlType: String? = null,

    val needSignUpFlag: Boolean? = false,

    val riskInfo: RiskInfo? = null,

    var selectedFrom: String? = null,

    val reSignChannelCode: String? = null,

    val unbindInfoList: List<UnbindInfo>? = null,

    val useSceneTag: String? = null,

    val subMchId: String? = null,

    val signUpDescNew: String? = null,

    val logoutCopyDisplay: String? = null
) : Parcelable {

    // status defaults to 1, so a card built without a status counts as supported; 0 or any other
    // value makes it unsupported.
    val isSupport: Boolean
        get() = status == 1

    // needSignUpFlag is a nullable Boolean; comparing with true turns both null and false into
    // false.
    fun isNeedSignUpFlag(): Boolean {
        return needSignUpFlag == true
    }

    // Only cardType 2 is a credit card; the default 1, null or any other code counts as debit
    // here.
    fun isCreditCard(): Boolean {
        return cardType != null && cardType == 2
    }

    // supportDebit defaults to -1, so a card reports debit support only when the field is
    // explicitly 1; isSupportCredit follows the same rule.
    val isSupportDebit: Boolean
        get() = supportDebit != null && supportDebit == 1

    // Only code 1 (client) gives true; 0 (H5), the default -1 and null all give false.
    val isDebitRedirectToClient: Boolean
        get() = debitRedirectType != null && debitRedirectType == 1
    val isCreditRedirectToClient: Boolean
        get() = creditRedirectType != null && creditRedirectType == 1

    val isSupportCredit: Boolean
        get() = supportCredit != null && supportCredit == 1

    // selectedFrom is mutable, so this follows the caller's latest assignment and matches only the
    // exact string "switchCard".
    val isSelectedFromSwitchCard: Boolean
        get() = selectedFrom == "switchCard"

    // The suffix resource is picked by isCreditCard, so a card with unknown or null cardType is
    // labelled as a debit card.
    fun fullBankCardName(): String {
        if (isCreditCard()) {
            return "$bankName${getStringRes(R.string.du_mall_card_credit_card)}"
        }
        return "$bankName${getStringRes(R.string.du_mall_card_debit_card)}"
    }

    /**
     * 注销状态为 0 时不显示注销栏
     */
    fun hideLogoutColumn(): Boolean {
        // The default logoutStatus of -1 keeps the column visible.
        return logoutStatus == 0
    }

    // The empty companion gives a BankCardInfo.Companion receiver for extension members.
    companion object
}
