/*
 * Parcelable record of three nullable strings, each defaulting to null, so the no-argument
 * constructor yields an all-null instance.
 */
package com.torveria.model.CommunitySearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductInfo(
    val spuid: String? = null,
    val cspuid: String? = null,
    val dynamicId: String? = null
): Parcelable
