/*
 * A Parcelable model holding the popup limit counts, the content text, the server time and the
 * confirm and cancel button labels. Each value defaults to zero or null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PopupFrequencyResponse(
    val timesLimit: Int = 0,
    val dayLimit: Int = 0,
    val content: String? = null,
    val nowTime: Long = 0,
    val buttonConfirm: String? = null,
    val buttonCancel: String? = null,
) : Parcelable
