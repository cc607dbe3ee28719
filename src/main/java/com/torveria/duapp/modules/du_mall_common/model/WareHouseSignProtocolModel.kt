/*
 * Parcelable wrapper for one mutable signFlag, compared by identity as a plain class.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class WareHouseSignProtocolModel(var signFlag: Boolean) : Parcelable
