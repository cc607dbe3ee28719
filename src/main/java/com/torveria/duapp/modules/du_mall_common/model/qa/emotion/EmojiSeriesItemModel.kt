/*
 * Bundles one emoji pack with its author, cover and image list; every field is nullable with a
 * null default, so partial data still builds a model.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa.emotion

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmojiSeriesItemModel(
    val authorInfo : EmojiSeriesItemAuthorInfo? = null, //用户信息
    val cover: EmojiSeriesItemCover? = null, //封面
    val images: List<EmojiCustomizeItemModel>? = null, //表情包
    val packageId: String? = null,  //表情包id
    val packageName: String? = null, //表情包名称
) : Parcelable
