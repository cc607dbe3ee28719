/*
 * Parcelable pop-up content: title, description and labels for two buttons.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null when absent.
 */
@Parcelize
data class GuidePopUpDto(
   val thinkButton: String? = null,
   val payButton: String? = null,
   val title: String? = null,
   val desc: String? = null,
) : Parcelable
