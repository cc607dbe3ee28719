/*
 * Parcelable holder for a share jump URL, a product cover and name, and a user list.
 */
package com.torveria.duapp.modules.share

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareUserModel(
  val jumpUrl: String?,
  var productCover: String?,
  var productName: String?,
  val users: List<ShareUserItem?>?,
) : Parcelable {

  override fun describeContents(): Int {
      return 0
  }
}
