/*
 * Parcelable reminder whose title, content and redirect default to null, and whose prompt flag
 * defaults to false.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class ReminderResponse(
    val reminderTitle: String? = null,
    val reminderContent: String? = null,
    val reminderRedirect: String? = null,
    val showPromptPoppup: Boolean = false,
) : Parcelable
