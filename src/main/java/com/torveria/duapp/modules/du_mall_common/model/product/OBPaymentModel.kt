/*
 * Holds one payment option for an order request: its title, order numbers, type, method list,
 * enabled flag, rule ID and switch labels. canSwitch reads the nullable switch flag, and deepCopy
 * builds a separate copy by JSON round trip.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import kotlinx.android.parcel.Parcelize

/**
 * 下单请求-支付方式
 */
@Parcelize
public data class OBPaymentModel(
    val title: String? = null,
    val paymentOrderNo: List<String>? = null,
    val paymentType: Int? = null,
    val hasTradePassword: Boolean = false,
    val methodList: List<OBPaymentMethodModel>? = null,
    val enabled: Boolean = true,
    // 支付规则ID
    val ruleId: String? = null,
    // 支付切换名字
    var switchName: String? = null,
// 支付名字
    val shortSwitchName: String? = null,
    val prefixText: String? = null,
    val notSupportSwitch: Boolean? = null,
    val behaviorId : String?= null
) : Parcelable {

    public var installmentRateList: List<InstalmentRateModel>? = null

    public var installmentRateModel: InstalmentRateModel? = null
    /**
     * Only an explicit true blocks switching, so null (the default) and false both return true.
     */
    public fun canSwitch(): Boolean {
        return notSupportSwitch != true
    }

    // Copies through a JSON round trip; installment fields outside the constructor are included
    fun deepCopy(): OBPaymentModel?{
        // Returns a nullable result, so callers must handle a null copy.
        return GsonHelper.fromJson(GsonHelper.toJson(this),OBPaymentModel::class.java, "GsonHelper_fromJson")
    }
}
