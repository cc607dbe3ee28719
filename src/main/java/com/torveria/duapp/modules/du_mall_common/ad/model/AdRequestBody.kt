/*
 * Holds an ad request body's fields as mutable vars, each starting empty, zero or null, for
 * callers to fill in.
 */
package com.torveria.duapp.modules.du_mall_common.ad.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdRequestBody : Parcelable {
    var pid: String = ""
    var gzip: Int = 0
    var data_list: Any? = null
    var originBytesSize = 0
    var retryCount = 0

    override fun describeContents(): Int {
        return 0
    }
}
