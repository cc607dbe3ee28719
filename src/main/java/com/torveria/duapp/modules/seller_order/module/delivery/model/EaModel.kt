package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description 电商快递 model
 */
@Parcelize
data class EaModel(
    val eaNo: String?,// 电商快递单号
    val pickUpCode: String?,// 取件码
    val company: String?,// 物流公司名称
    val expressNo: String?,// 物流公司单号
    val statusDesc: String?,// 状态描述文案
    val appointTimeTips: String?,// 上门取件预约时间文案
    val senderInfo: SendAndReceiverInfo?,// 发件地址
    val receiverInfo: SendAndReceiverInfo?, // 收件地址
    val productInfo: ProductInfo?, // 商品信息
) : Parcelable {
    // 存储单选选中的状态，不参与序列化
    var isChecked = false
}
