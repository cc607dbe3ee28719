/*
 * Parcelable data holder for one payment option, carrying display text, amounts, bank-card and
 * installment details, and nested risk and installment models. Parcelable support is generated
 * from the constructor properties, while copies go through a JSON round trip. A few properties are
 * `var`, so screens can change selection, benefit and card data on an instance.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcel
import android.os.Parcelable
import com.torveria.duapp.common.helper.json.GsonHelper
import kotlinx.android.parcel.Parcelize

/**
 * 支付方式model
 */
@Parcelize
data class OBPaymentMethodModel(
    val methodName: String? = null,//支付方式名称
    val shortMethodName: String? = null,//支付方式简称
    val methodIcon: String? = null,//支付方式图标
    val methodCode: String? = null,//支付方式编码
    var benefitAmount: Long? = null,//优惠金额
    var selected: Boolean = false,//是否选中
    val firstSign: Boolean = false,//是否为首次签约支付
    val buttonAction: String? = null,//按钮状态
    val realPayAmountMap: Map<String, Long>? = null,
    val payButtonName: String? = null,//按钮文案
    var skuId: String? = null,
    var fqNum: Int? = null,//分期数
    var cardId: Long? = null,//用户银行卡id
    var bankCode: String? = null,//银行编码
    var bankName: String? = null,//银行名称
    var businessCode: String? = null,//业务线编码
    val iconUrl: String? = null,//图标
    val methodInstruction: String? = null,//支付方式说明
    val benefitContent: String? = null,//营销内容
    val monPay: String? = null,
    val monHandleFee: String? = null,
    val installmentType: Int? = null,//分期类型
    val realPayAmount: Long? = null,//实际支付金额
    val payMethodExtInfo: String? = null,//支付方式扩展信息
    val totalPayTitle: String? = null,//最终支付文案
    val totalPayAmount: Long? = null,//最终支付金额
    val methodTip: String? = null,// 支付方式tip
    val acm: String? = null,
    val dupayStatus:Int?=null,
    val dupayBindCardFlag:Boolean?=null,
    val payRiskInfo: OBPayRiskInfoModel? = null,//风控信息
    val installmentInfo: OBInstallmentDetailModel? = null,//分期详情
    val paymentType: Int? = null,
    val payTool: Int? = null,
    val payToolType: Int? = null,
    val methodNameStyle: String? = null,//支付方式名称样式，1-加粗
) : Parcelable {
    // Declared outside the constructor, so the generated Parcelable code, equals, hashCode,
    // toString and copy all leave it out. A parceled instance loses this value.
    var isBindBankCard: Boolean? = null

    // Unlike copy(), which shares nested objects, this round-trips through JSON so nested models
    // and the map become new instances. Callers must handle a null result.
    fun deepCopy(): OBPaymentMethodModel? {
        return GsonHelper.fromJson<OBPaymentMethodModel>(
            GsonHelper.toJson(this),
            OBPaymentMethodModel::class.java,
            "GsonHelper_fromJson"
        )
    }

    // Null or any value other than "1" gives false.
    fun isBold(): Boolean = methodNameStyle == "1"
}
