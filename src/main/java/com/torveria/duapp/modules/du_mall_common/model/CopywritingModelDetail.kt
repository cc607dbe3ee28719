package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.columbus.bean.BaseComponentModel

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the constructor properties, so styleType is recomputed from style.
 * Nullable strings default to empty but may still arrive null.
 */
@Parcelize
public data class CopywritingModelDetail(
        val copywriting: String? = "",
        val redirectUrl: String? = "",
        val type: Int = 0,
        val ruleId: String? = "",
        val style: String? = null,
        val popTitle: String? = null,
        val popContent: String? = null,
        /** 1: the product detail dialog closes before redirectUrl opens. */
        val redirectType: Int = 0
) : BaseComponentModel() {

    /** Maps the style name to its numeric form: 0 for "Normal", 1 for "Highlight", otherwise null. */
    val styleType: Int?
        get() = when (style) {
            "Normal" -> 0
            "Highlight" -> 1
            else -> null
        }
}
