/*
 * Describes one advertisement read from JSON; each JSONField annotation binds a property to the
 * key of the same name, and every property except advId may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists and an empty payload gives
 * advId 0.
 */
@Parcelize
data class AdvModel(

    @JSONField(name = "advId")
    val advId: Long = 0L,

    @JSONField(name = "title")
    val title: String? = null,

    @JSONField(name = "mediaType")
    val mediaType: String? = null,

    /**
     * 图片专用
     */
    @JSONField(name = "image")
    val image: String? = null,

    /**
     * 文本专用
     */
    @JSONField(name = "text")
    val text: String? = null,

    @JSONField(name = "content")
    val content: String? = null,

    @JSONField(name = "redirect")
    val redirect: AdvRedirectModel? = null,

    /**
     * 拓展字段
     */
    @JSONField(name = "extend")
    val extend: Map<String, String>? = null


) : Parcelable
