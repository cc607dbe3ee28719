/*
 * Holds one parcelable shading word (ad id, type, text, image, route, label, style) plus search
 * ids assigned after construction; only constructor properties are written by Parcelize, so the
 * body fields reset to their defaults after unparceling.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Des:底纹词数据模型
 */
@Parcelize
data class ShadingWordsModel(

    // 广告ID
    val advId: Long = 0,
    // 投顾类型
    val wordType: Int = 0,
    // 文案内容
    var content: String? = null,
    // 图片内容
    val image: String? = null,
    // 落地路由
    val routerUrl: String? = null,
    val extend: ShadingWordsExtend? = null,
    // 标签
    val label: ShadingWordsLabel? = null,
    val contentType: String? = null, // 内容类型
    val labelStyle: Int = 0, // 标签样式

    ) : Parcelable {

    /**
     * The transient backing field is skipped by Java serialization, and the property is excluded
     * from the parcel, so index returns to 1 whenever the model is rebuilt.
     */
    @Transient
    @IgnoredOnParcel
    var index: Int = 1//位置

    /**
     * 搜索的searchId
     */
    var communitySearchId: String? = ""

    // 搜索sessionId
    var searchSessionId: String? = ""

    // 请求id
    var requestId: String? = ""
}
