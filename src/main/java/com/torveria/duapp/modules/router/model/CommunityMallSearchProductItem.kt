/*
 * Parcelable product reference with three Long ids and a nullable detailExtMap string, parceled by
 * Parcelize.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityMallSearchProductItem(
    val spuId: Long,
    val skuId: Long,
    val propertyValueId: Long,
    val detailExtMap: String?
) : Parcelable
