/*
 * Parcelable card model whose nine nullable strings carry search-box text and icon, cover image,
 * hot text and icon, a redirect target, and the contentId and contentType of its tab.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter defaults to null, so StarStyleModel() builds an empty card and
 * callers must null-check each field before use.
 */
@NoArgSupport
@Parcelize
data class StarStyleModel(
        /**
         * 搜索框词
         */
        val searchWord: String? = null,
        /**
         * 大图卡片图片
         */
        val coverImage: String? = null,
        /**
         * 白色框内容提示
         */
        val contentNumText: String? = null,
        /**
         * 卡片文字
         */
        val searchHotText: String? = null,
        /**
         * 跳转
         */
        val redirectUrl: String? = null,
        /**
         * 火焰图标
         */
        val hotIcon: String? = null,
        /**
         * 搜索框图标
         */
        val searchIcon: String? = null,
        /**
         * 对应tab的contentId
         */
        val contentId: String? = null,
        /**
         * 对应tab的contentType
         */
        val contentType: String? = null
) : Parcelable
