/*
 * Parcelable card of optional texts, icon URL and share URL; every field defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FsRepayShareCard(
    val title: String? = null,
    val subTitle: String? = null,
    val iconUrl: String? = null,
    val shareUrl: String? = null,
    val helpTip: String? = null
) : Parcelable
