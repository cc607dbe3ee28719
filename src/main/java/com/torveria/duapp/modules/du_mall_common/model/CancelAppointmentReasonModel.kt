/*
 * Parcelable cancel-appointment reason where id and isSelected must be given, and isSelected, eaNo
 * and orderList are var and can change after construction.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, vars included, so a changed isSelected is carried
 * when parceled.
 */
@Parcelize
/**
 * 取消预约原因
 */
data class CancelAppointmentReasonModel(
    /**
     * 原因描述
     */
    val desc: String? = null,
    /**
     * 原因id
     */
    val id: Int,
    /**
     * 原因
     */
    val name: String? = null,
    /**
     * 文案
     */
    val typeLink: TypeLinkModel? = null,
    /**
     * 是否选中
     */
    var isSelected: Boolean,
    var eaNo: String? = null,
    var orderList: String? = null
) : Parcelable
