/*
 * Holds the title, content, and cancel and confirm button texts for a gear's confirmation.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is optional and defaults to null.
 */
@Parcelize
data class AutoPriceRiseToastDTO(
    val title: String? = null,
    val content: String? = null,

    //按钮文案：取消
    val cancelButton: String? = null,
    //按钮文案：确定
    val confirmButton: String? = null,
) : Parcelable
