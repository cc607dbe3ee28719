/*
 * Holds one measurement entry in nullable string fields, all defaulting to null; only hint, value
 * and aiValue can be changed after construction.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AiMeasureModel(
    val groups: List<String>? = null,
    val hide: String? = null,
    var hint: String? = null,
    val icon: String? = null,
    val gifUrl: String? = null,
    val key: String? = null,
    val label: String? = null,
    val range: List<String>? = null,
    val scale: String? = null,
    val unit: String? = null,
    var value: String? = null,
    var aiValue: String? = null,
    val defaultValue: String? = null
) : Parcelable
