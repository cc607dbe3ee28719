/*
 * Parcelable holder for a picture URL and its OSS key, with equality and hashing over both fields,
 * either of which may be null.
 */
package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ApplyPictureModel(
  val pictureUrl: String? = null,
  val pictureOssKey: String? = null
) : Parcelable {

  // Equal only to instances of exactly this class, not subclasses
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as ApplyPictureModel
    if (pictureUrl != other.pictureUrl) return false
    if (pictureOssKey != other.pictureOssKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = pictureUrl?.hashCode() ?: 0
    // A null field hashes as 0, so two null fields give 31*0+0 = 0, consistent with equals.
    result = 31 * result + (pictureOssKey?.hashCode() ?: 0)
    return result
  }
}
