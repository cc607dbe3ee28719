/*
 * Holds one styled segment, either text or an icon whose content is an image URL, as chosen by
 * type, and is parcelable for Android bundles.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MallCommonMultiStyleTextModel(
    val type: String? = "text",  //icon text
    val content: String? = null,  //文本内容 or 图片url
    val colorValue: String? = null,
    val boldTrue: Boolean = false,
    val fontSize4IconOrText: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
) : Parcelable {
    /**
     * A null type matches neither check.
     */
    fun isIconType() = type == "icon"

    fun isTextType() = type == "text"

    companion object
}
