/*
 * An immutable, parcelable holder for top-attention settings that fastjson fills from JSON, with
 * each key mapped explicitly to the property of the same name.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.android.parcel.Parcelize

/**
 * Keys missing from the JSON keep their defaults: hidden, showType 0, and null content and
 * jumpUrl.
 */
@Parcelize
data class TopAttentionModel(
    // 是否展示 true:展示 false:不展示
    @JSONField(name = "canShow")
    val canShow: Boolean = false,
    @JSONField(name = "showType")
    val showType: Int = 0,
    @JSONField(name = "showContent")
    val showContent: String? = null,
    @JSONField(name = "jumpUrl")
    val jumpUrl: String? = null
) : Parcelable
