/*
 * Parcelable data class carrying jump target fields.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only miniProgramType is non-nullable; the strings may be null.
 */
@Parcelize
data class JumpInfo(
    val path: String?,
    val username: String?,
    val miniProgramType: Int,
    val href: String?,
    val newHref: String?,
) : Parcelable
