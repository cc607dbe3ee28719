/*
 * Parcelable holder of a link's id, text and type, defaulting to null, null and 0.
 */
package com.torveria.duapp.libs.publish.trend.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkModel(
    val linkId: String? = null, // 链接文案id
    val linkText: String? = null, // 链接文案
    val linkType: Int = 0,
) : Parcelable
