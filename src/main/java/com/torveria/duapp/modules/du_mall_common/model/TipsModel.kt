/*
 * Holds a tip's text, an integer mark flag and a link, and is Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipsModel(
    @JSONField(name = "tips") val tips: String?,
    @JSONField(name = "isMark") val isMark: Int,
    @JSONField(name = "url") val url: String?
) : Parcelable {

    override fun toString(): String {
        return "TipsModel(tips=$tips, isMark=$isMark, url=$url)"
    }
}
