/*
 * Carries a popup's title, description, image URL and two button labels as a nullable, parcelable
 * value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PopupModel constructor(val cancelButtonDesc: String?, val confirmButtonDesc: String?, val imgUrl: String?, val desc: String?, val title: String?) : Parcelable
