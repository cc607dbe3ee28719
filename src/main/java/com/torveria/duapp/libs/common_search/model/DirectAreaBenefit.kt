/*
 * Parcelable data class holding three nullable strings; Parcelize generates the parceling code,
 * and equality compares all three fields.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *@Description 直出区域的权益数据
 */

@Parcelize
data class DirectAreaBenefit(
    val id: String?,
    val title: String?,
    val type: String?
) : Parcelable {
    /**
     * Null fields print as the literal text null.
     */
    override fun toString(): String {
        return "DirectAreaBenefit(id=$id, title=$title, type=$type)"
    }
}
