/*
 * Parcelable set of four optional strings, each null by default, so callers may pass any subset of
 * them.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImmediateSellGuideInfo(val title: String? = null, val desc: String? = null, val guidUrl: String? = null, val buttonDesc: String? = null) :
    Parcelable
