/*
 * Holds one order row that can be passed between Android components as a Parcelable, with a
 * mutable selected flag for the user's choice. It maps onto a DeliveryProductModel for delivery
 * display and builds a size-and-quantity label.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryProductModel
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class OrderListBean(
    val orderNum: String?,
    val oaNo: String?,
    val appointmentStatus: Int,
    val appointmentStatusTips: String?,
    val productTitle: String?,
    val imgUrl: String?,
    val size: String?,
    val num: Int,
    val price: Long,
    val discountPrice: Int,
    val couponTips: String?,
    var selected: Boolean = false
) : Parcelable {

    // Appointment status 10 marks a cancelled appointment
    private fun isCancel(): Boolean {
        return appointmentStatus == 10
    }

    fun toDeliveryProduct(orderCanceled: Boolean): DeliveryProductModel {
        // When the whole order is cancelled, no product is flagged cancelled; otherwise status 10
        // flags it.
        val cancel = if (orderCanceled) false else isCancel()
        return DeliveryProductModel().apply {
            fsNo = orderNum
            logoUrl = imgUrl
            title = productTitle
            properties = size
            num = this@OrderListBean.num
            isCancel = cancel
        }
    }

    fun getSizeAndNum(): String {
        // For size "42" and num 2 this gives "42 数量x2"; a num of 0 or less drops the quantity, and
        // a null size gives "".
        val numText = if (num > 0) {
            " 数量x${this.num}"
        } else {
            ""
        }
        return size.orEmpty() + numText
    }
}
