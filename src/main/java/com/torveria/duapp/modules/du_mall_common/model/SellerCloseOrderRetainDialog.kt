/*
 * Parcelable retain dialog for closing a seller order: a title, content and two optional buttons,
 * all nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerCloseOrderRetainDialog(
        val title: String? = null,       // 弹框的标题
        val content: String? = null,     // 弹框的内容
        val positiveButton: SellerCloseOrderButton? = null,   // 积极按钮（可不传）
        val negativeButton: SellerCloseOrderButton? = null    // 消极按钮（可不传）
) : Parcelable
