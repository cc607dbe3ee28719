/*
 * Holds a freight insurance warning's button text and popup title and content, made Parcelable by
 * @Parcelize.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FreightInsuranceWarnDTO(
        //按钮文案
        val warnText: String?,
        //弹窗内容
        val popupDesc: String?,
        //弹窗标题
        val popupTitle: String?
): Parcelable
