package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description : function:约物退款确认信息
 */
@Parcelize
data class AppointRefundConfirmModel(
    val refundFlowType:String?,
    val needAudit:Boolean?,
    val speedRefund:Boolean?,
    val exchangeNewOrderWaitPayment:Boolean?
) : Parcelable
