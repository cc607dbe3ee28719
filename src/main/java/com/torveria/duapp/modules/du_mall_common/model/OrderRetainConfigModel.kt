/*
 * Parcelable retain-dialog settings: a modal id and type, two nullable modal texts, and nullable
 * lists of service flags and buttons.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 放劝挽弹窗配置
 */

@Parcelize
data class OrderRetainConfigModel(
    val modalId: Long,
    val modalType: Int,
    val mainModal: String?,
    val subModal: String?,
    val serviceFlags: List<ServiceFlag>?,
    val buttons: List<RetainButton>?
) : Parcelable {
    /**
     * The companion object is empty, so it holds no shared constants or state.
     */
    companion object
}
