/*
 * Parcelable order popup data: title, content, positive and negative texts, plus type, linkType
 * and unpaidOrder; every field defaults to null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderAction(
    val type: Int? = null,
    val title: String? = null,//弹窗标题
    val content: String? = null,//弹窗内容
    val positiveText: String? = null,//positiveText
    val negativeText: String? = null,//negativeText
    val linkType: Int? = null,
    val unpaidOrder: String? = null
) : Parcelable
