/*
 * Holds a titled text block with an optional choice label and its jump link.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a null default, so callers must handle absent text.
 */
@Parcelize
data class Content(
    /**
     * 选择标题
     */
    val choiceTitle: String? = null,
    /**
     * 选择跳转链接
     */
    val choiceUrl: String? = null,
    /**
     * 内容
     */
    val content: String? = null,
    /**
     * 标题
     */
    val title: String? = null
) : Parcelable
