/*
 * Parcelable holder for a product video's cover images, loop setting and play info.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * 视频数据
 */
@Parcelize
@NoArgSupport
data class ProductVideoMediaModel constructor(
    val imgUrlBeforePlay: String? = null,
    val imgUrlAfterPlay: String? = null,
    val loopConfig: Int = 0,
    val clientPlayInfo: ClientPlayInfoModel? = null,

) : Parcelable {

    fun getVideoCoverUrl(): String {
        return imgUrlBeforePlay ?: ""
    }

    /**
     * Only a loopConfig of exactly 1 means looping; 0 and any other value do not.
     */
    val isLoop: Boolean
        get() = loopConfig == 1
}
