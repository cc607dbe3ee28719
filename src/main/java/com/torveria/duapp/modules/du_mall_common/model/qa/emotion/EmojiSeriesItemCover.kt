/*
 * Describes an emoji pack's cover image path and its media type, both null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa.emotion

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmojiSeriesItemCover(
    val imageUrl: String? = null,  //表情包封面路径
    val mediaType: String? = null, //表情包封面类型 g
) : Parcelable
