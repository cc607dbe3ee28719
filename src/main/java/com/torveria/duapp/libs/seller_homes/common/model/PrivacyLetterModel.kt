/*
 * Parcelable model of a privacy statement: @Parcelize generates the parcel code from the six
 * constructor properties, and every field except id is mutable and defaults to null.
 */
package com.torveria.duapp.libs.seller_homes.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 隐私申明模型
 */
@Parcelize
data class PrivacyLetterModel(
        val id: Long = 0L,

        var msgType: String? = null,

        // 展示内容
        var title: String? = null,

        var content: String? = null,

        // 跳转链接
        var goUrl: String? = null,

        // 图片地址
        var iconUrl: String? = null

) : Parcelable {
    /**
     * Lists every property, including the full content text.
     */
    override fun toString(): String {
        return "PrivacyLetterModel(id=$id, msgType=$msgType, title=$title, content=$content, goUrl=$goUrl, iconUrl=$iconUrl)"
    }
}
