/*
 * Holds nullable share fields (image, text, link, title) as a Parcelable value.
 */
package com.torveria.duapp.modules.web.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Share(
    val imgUrl: String?,
    val shareContent: String?,
    val shareUrl: String?,
    val title: String?
) : Parcelable
