/*
 * Holds one payment option's data as a Parcelable value, so it can travel between Android
 * components. Its helpers turn raw fields into yes/no answers.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayMethod(
    // 支付方式代码
    var methodCode: String? = null,
    // 支付方式名称
    var methodName: String? = null,
    // 支付方式icon
    var methodIcon: String? = null,
    // 1-可用，0-不可用(暂时不可用)
    var status: Int = 0,
    //后台配置的提示文字
    var content: String? = null,
    var firstSign: Boolean = false,
    // 0 不可折叠 1 可折叠
    var foldFlag: Int = 0,
    var url: String? = null,
    var realPayAmount: Long = 0L,
    var contentList: List<PayMethodActivityTagModel>? = null,//支付方式支持的活动
    var groupMode: String? = null,
    var disableDesc: String? = null,//禁用时的吐司
    var payMethodExtInfo: String? = null,//支付方式扩展信息
    var buttonContent: String? = null,//立即支付文案
    var selectedButtonContent: String? = null,//支付方式选择状态下立即支付文案
    var showAmount: Long = 0L,
    var subTitle: String? = null,
    var recommendBestDiscountInfo: CashierBottomTipsModel? = null,
    var jwQuickPayAgreementDetail: CashierJWQuickPayAgreementDetailModel? = null,
    var jwQuickPayIsSupport: Boolean? = null,
    var financeInfo: String? = null,
    var feature: CashierAsynInfoFeatureModel? = null,
    var payTool: Int? = null,
    var payToolType: Int? = null,
    var methodSubName: String? = null,
) : Parcelable {

    fun isAvaible(): Boolean {
        // Only status 1 counts as available; 0 or any other value returns false.
        return status == 1
    }

    /**
     * A null agreement detail, or a null or empty agreement, gives false.
     */
    fun isCanOpenJWQuickPay(): Boolean = !jwQuickPayAgreementDetail?.agreement.isNullOrEmpty()

    fun isNeedFold(): Boolean {
        // Only foldFlag 1 folds; the default 0 and any other value do not.
        return foldFlag == 1
    }


}
