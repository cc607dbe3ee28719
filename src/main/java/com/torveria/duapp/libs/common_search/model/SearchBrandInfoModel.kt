/*
 * Brand details for search, made Parcelable so an instance can be put into a Bundle or Intent.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchBrandInfoModel(
    /**
     * 品牌图片
     */
    val logoUrl: String?,

    /**
     * 品牌名称
     */
    val name: String?,

    /**
     * 品牌在售标题
     */
    val productContent: String?,

    /**
     * 品牌收藏
     */
    val attentionContent: String?,

    /**
     * 是否展示
     */
    val show: Boolean?,

    /**
     * 品牌id
     */
    val brandId: Long?,

    /**
     * 品牌类型
     */
    val type: String?
) : Parcelable
