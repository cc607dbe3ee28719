/*
 * Parcelable holder for one optional authentication id, null by default.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OverSeaCertModel(
        val authenticateId: Long? = null
) : Parcelable
