/*
 * Holds the icon, title and tip shown for the credit-free guide.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * bold defaults to true, so the title is bold unless the data turns it off.
 */
@Parcelize
data class CreditFreeGuideDTO (
        // 图标
        val iconUrl: String? = null,
        // 免寄称文案
        val creditFreeTitle: String? = null,
        // 是否加粗
        val bold: Boolean = true,
        // 免寄称tips
        val creditFreeTip: String? = null,
):Parcelable
