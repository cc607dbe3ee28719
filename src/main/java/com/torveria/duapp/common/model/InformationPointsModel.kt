/*
 * Holds four optional strings, each null by default. @Parcelize generates the Parcelable code, so
 * an instance can travel in a Bundle or Intent.
 */
package com.torveria.duapp.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InformationPointsModel(
    val content: String? = null,
    val images: String?  = null,
    val jumpUrl: String?  = null,
    val abRes: String? = null
) : Parcelable{
    override fun toString(): String {
        return "InformationPointsModel(content=$content, images=$images, jumpUrl=$jumpUrl, abRes=$abRes)"
    }
}
