/*
 * Immutable parcelable record of an id's status, reason and certificate name. failType is the only
 * non-null field and defaults to 1.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class OcUpdateIdModel constructor(
    val id: String? = null,
    val status: Int? = null,
    val reason: String? = null,
    val certificateName: String? = null,
    val failType: Int = 1
) : Parcelable {
    companion object
}
