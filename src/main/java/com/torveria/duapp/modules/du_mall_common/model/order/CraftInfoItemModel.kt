/*
 * Parcelable craft entry with an icon, name, description and photo URLs, any of which may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CraftInfoItemModel(val iconUrl :String?, val craftName:String?,val craftDesc:String?,val craftPhotoUrlList:List<String>?):Parcelable
