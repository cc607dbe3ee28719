/*
 * Bundles the values handed to a pay page into one Parcelable object, so they can be passed
 * through a Bundle and rebuilt on the other side. Every property has a default, so callers set
 * only the ones they need. All properties are mutable except sourceName and extras, which are
 * fixed at construction.
 */
package com.torveria.duapp.modules.du_mall_common.router.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierJWQuickPayAgreementDetailModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads only primary-constructor properties, so a new field must be added to
 * the constructor to survive parcelling. jwQuickPayAgreementDetail must also be a type Parcelize
 * can write.
 */
@Parcelize
data class PayPageTransmitParamsModel(
    var payLogNum: String? = null,
    var orderNum: String? = null,
    var productId: String? = null,
    var skuId: String? = null,
    var pageSource: Int = 0,
    var payType: Int = 0,
    var payTypeId: Int = 0,
    var payTool: Int = -1,
    var mergeType: Boolean = false,
    var multiOrderNum: String? = null,
    var jwFacePay: Boolean = false,
    var successJumpUrl: String? = null,
    var riskVerifyPhone: String? = null,
    var sku: String? = null,
    var verifyToken: String? = null,
    var orderConfirmParams: String? = null,
    var showSetPwd: Boolean? = false,
    var paymentNo: String? = null,
    val sourceName: String? = null,
    val extras: String? = null,
    var methodCode: String? = null,
    var methodName: String? = null,
    var payOrderType: String? = null,
    var tradeStrategyId: String? = null,
    var cashierStrategyId: String? = null,
    var jwQuickPayAgreementDetail: CashierJWQuickPayAgreementDetailModel? = null,
    var riskVerifyTip: String? = null,
    var paySource: Int? = null,
    var isRisk: Boolean = false,
    var paySendExtra: String? = null
) : Parcelable
