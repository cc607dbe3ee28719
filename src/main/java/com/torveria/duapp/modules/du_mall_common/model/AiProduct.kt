/*
 * Carries one product entry as nullable fields and, through Parcelize, can be written to a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter defaults to null, so AiProduct() builds an empty instance.
 */
@NoArgSupport
@Parcelize
data class AiProduct(
    val displayUrl: String? = null,
    val tag: String? = null,
    val redirectUrl: String? = null,
    val spuId: Long? = null,
): Parcelable
