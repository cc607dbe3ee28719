/*
 * Carries a popup title plus two string lists, heads and contents; every field is nullable and
 * defaults to null, so partial data still constructs.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class PopupInfo(
    val contents: List<String>? = null,
    val heads: List<String>? = null,
    val title: String? = null,
) : Parcelable
