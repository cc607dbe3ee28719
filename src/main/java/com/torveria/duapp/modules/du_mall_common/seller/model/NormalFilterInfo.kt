/*
 * A parcelable filter option that pairs a nullable code and name with a mutable selected flag.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NormalFilterInfo(
    val code: Int? = null,
    val name: String? = null,
    var selected: Boolean = false,
) : Parcelable {

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
