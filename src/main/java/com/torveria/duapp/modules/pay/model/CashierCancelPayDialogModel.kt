/*
 * Holds the data for a cashier dialog that can be passed between Android components as a
 * Parcelable, with evneLorType choosing the dialog kind through the two checks against
 * CashierCancelPayDialogTypeEnum values. Several fields are var, so callers can fill in content,
 * buttons, feature and request details after construction. The isDialogEmpty extension treats a
 * null model as empty, and also a model whose contentList and confirmBtn are both null or empty.
 */
package com.torveria.duapp.modules.pay.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierAsynInfoFeatureModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierCancelPayDialogContentModel
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogTypeEnum
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, including vars changed after construction. Because
 * every default is null or false, a model built with no arguments counts as empty and matches
 * neither dialog kind.
 */
@Parcelize
data class CashierCancelPayDialogModel(
    val alternativePayMethodCode: String? = null,
    var skuId: String? = null,
    val bizNo: String? = null,
    val title: String? = null,
    var contentList: List<CashierCancelPayDialogContentModel>? = null,
    var confirmBtn: String? = null,
    val cancelBtn: String? = null,
    val evneLorType: String? = null,
    val sdkCodeList: List<String>? = null,
    val appSendNotEvneLorCodes: List<String>? = null,
    val resultNotEvneLorCodes: List<String>? = null,
    val stage: String? = null,
    var feature: CashierAsynInfoFeatureModel? = null,
    val payNotSucEvneLorFlag : Boolean = false,
    val timeout : Long? = null,
    // 请求阶段
    var requestStage: String? = null,
    // 请求的payMethodCode
    var requestPayMethodCode: String? = null,
    // 是否超时恢复
    var isOvertimeRecovery: String? = null,
) : Parcelable {

    /**
     * False when evneLorType is null or any other value.
     */
    fun isCashierCancelDialog() =
        evneLorType == CashierCancelPayDialogTypeEnum.PRE_PAYMENT_POP_LAYER.value

    /**
     * False when evneLorType is null or any other value.
     */
    fun isPayFailedDialog()=
        evneLorType == CashierCancelPayDialogTypeEnum.PAYMENT_FAILED_POP_LAYER.value

}
