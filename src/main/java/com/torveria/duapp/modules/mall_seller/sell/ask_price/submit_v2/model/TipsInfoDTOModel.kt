/*
 * Holds a parcelable tip dialog's type, title, body, cancel and confirm labels and a price, all
 * nullable and mutable.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipsInfoDTOModel(
    var tipValue: Int?,//提示类型
    var tipTitle: String?,//弹窗标题
    var tipDesc: String?,//弹窗内容
    var cancelButton: String?,//弹窗的取消按钮
    var confirmButton: String?,//弹窗的确定按钮
    var price: Long?//价格
) : Parcelable
