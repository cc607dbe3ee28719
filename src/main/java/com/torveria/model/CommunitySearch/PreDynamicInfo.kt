/*
 * Parcelable record of two nullable strings and a nullable string list; every field defaults to
 * null.
 */
package com.torveria.model.CommunitySearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreDynamicInfo(
    val id: String? = null,
    val uid: String? = null,
    val preCspuList: List<String>? = null
): Parcelable
