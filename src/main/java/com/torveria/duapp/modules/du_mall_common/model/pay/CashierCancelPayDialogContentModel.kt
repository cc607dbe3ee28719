package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @param text 提示文案
 * @param color 提示文案色值
 * @param bold 提示文案是否加粗
 */
@Parcelize
data class CashierCancelPayDialogContentModel(
    val text: String? = null,
    val color: String? = null,
    val bold: Boolean? = null
) : Parcelable
