/*
 * Holds the nullable fields of a payment step as an Android Parcelable data class, so one instance
 * can travel between components inside an Intent or Bundle. Every field defaults to null, so any
 * subset may be set.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

/**
 * Parcelize writes and reads only the primary-constructor properties, so a new field must go in
 * the constructor, and its type, like the two nested models, must be one Parcelize can handle.
 */
@kotlinx.android.parcel.Parcelize
data class PaySendModel(
    var isNeedPay: Int? = null,
    /**
     * 支付参数
     */
    var payParams: String? = null,
    var redirectUrl: String? = null,
    /**
     * 支付流水号
     */
    var payLogNum: String? = null,
    var verifyPhone: String? = null,
    var riskResult: Int? = null,
    val verifyType: Int? = null,
    val jwVerifyType: Int? = null,
    val showSetPwd: Boolean? = null,
    val verifyToken: String? = null,
    val optionalVerifyMethod: List<String>? = null,
    val needBindCard: Int? = null,
    val routeId: String? = null,
    val cardId: String? = null,
    val riskTips: String? = null,
    var methodCode: String? = null,
    val smsCode: String? = null,
    // 可选的支付方式
    val optionalPayMethod: OptionalPayMethod? = null,
    val paidToast: String? = null,
    val jwQuickPayAgreementDetail: CashierJWQuickPayAgreementDetailModel? = null,
    val riskVerifyTip: String? = null,
    val extra: String? = null
) : Parcelable{
    /**
     * This hand-written override replaces the generated one, so a new constructor property will
     * not show here until it is added by hand.
     */
    override fun toString(): String {
        // Null fields print as "null", and the nested models and the list print through their own
        // toString.
        return "PaySendModel(isNeedPay=$isNeedPay, payParams=$payParams, redirectUrl=$redirectUrl, payLogNum=$payLogNum, verifyPhone=$verifyPhone, riskResult=$riskResult, verifyType=$verifyType, jwVerifyType=$jwVerifyType, showSetPwd=$showSetPwd, verifyToken=$verifyToken, optionalVerifyMethod=$optionalVerifyMethod, needBindCard=$needBindCard, routeId=$routeId, cardId=$cardId, riskTips=$riskTips, methodCode=$methodCode, smsCode=$smsCode, optionalPayMethod=$optionalPayMethod, paidToast=$paidToast, jwQuickPayAgreementDetail=$jwQuickPayAgreementDetail, riskVerifyTip=$riskVerifyTip, extra=$extra)"
    }
}
