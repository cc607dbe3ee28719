/*
 * Holds an lz url and the time its path was updated, and can be passed between components as a
 * parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa.emotion

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmojiLzInfoModel(
    val url: String? = null, //lz url
    val updateTime: Long = 0L //lz路径更新时间
) : Parcelable {
    /**
     * Prints both fields; defaults give EmojiLzInfoModel(url=null, updateTime=0).
     */
    override fun toString(): String =
        "EmojiLzInfoModel(url=$url, " +
                "updateTime=$updateTime)"
}
