/*
 * Parcelable pairing of a name with a URL; either may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DectionInfoLink(val name: String?, val url: String?):Parcelable
