/*
 * Parcelable tip shown after a successful payment, with an optional name and a type that defaults
 * to 1.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 付款成功实卡提示model
 */
@Parcelize
data class PayResultTipModel(
        val name: String? = null,
        val type: Int = 1
) : Parcelable {
    /**
     * The companion object is empty and adds no members.
     */
    companion object
}
