/*
 * Parcelable pair of nullable tip strings, generated by @Parcelize and kept from code shrinking by
 * @Keep.
 */
package com.torveria.duapp.modules.imagepicker.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PickerTipsConfig(
	val galleryTopTips: String?,
	val cameraTopTips: String?
) : Parcelable
