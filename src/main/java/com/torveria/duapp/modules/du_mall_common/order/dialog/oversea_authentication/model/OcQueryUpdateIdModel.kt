/*
 * Mutable parcelable holder for an id, an order name and front and back URLs, all nullable and
 * defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class OcQueryUpdateIdModel constructor(
    var id: String? = null,
    var orderName: String? = null,
    var frontUrl: String? = null,
    var backUrl: String? = null
) : Parcelable
