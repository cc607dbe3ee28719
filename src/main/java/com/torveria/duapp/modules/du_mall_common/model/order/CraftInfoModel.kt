/*
 * Parcelable craft section holding a title, description, photo URL and an ArrayList of
 * CraftInfoItemModel entries, all nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CraftInfoModel(val title: String?, val desc: String?, val photoUrl:String?, val craftInfoList:ArrayList<CraftInfoItemModel>?):Parcelable
