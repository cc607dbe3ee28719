/*
 * Parcelable record of letter customization details tied to one sub-order.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All six fields are nullable with null defaults, so callers may pass any subset by name.
 */
@Parcelize
data class LetterModifyModel(
    /**
     * 祝福语
     */
    val content: String? = null,
    /**
     * 子单号
     */
    val subOrderNo: String? = null,
    /**
     *定制地点图片
     */
    val locationPicUrl: String? = null,
    /**
     * 定制地点描述
     */
    val locationTxt: String? = null,
    /**
     *书写风格图片
     */
    val stylePicUrl: String? = null,
    /**
     * 书写风格描述
     */
    val styleTxt: String? = null
) : Parcelable
