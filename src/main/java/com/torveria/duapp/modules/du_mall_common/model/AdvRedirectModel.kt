/*
 * Holds a redirect entry read from JSON by fastjson; because it is Parcelable, it can be passed in
 * an Android Bundle or Intent.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.android.parcel.Parcelize

/**
 * Every argument has a default, and the JSON key val fills the property value.
 */
@Parcelize
data class AdvRedirectModel(
    @JSONField(name = "key")
    val key: Int = 0,
    @JSONField(name = "val")
    val value: String? = null,
    @JSONField(name = "sourceName")
    val sourceName: String? = null,
    @JSONField(name = "routerUrl")
    val routerUrl: String? = null
): Parcelable
