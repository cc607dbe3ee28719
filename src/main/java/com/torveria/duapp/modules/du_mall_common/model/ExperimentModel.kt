/*
 * Carries one product's experiment settings as parcelable data; every field has a default, so the
 * coded ints start at 0, meaning none, and the image list and shoot URL start at null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class ExperimentModel(
    val spuId: Long = 0,
    //  0无通知,1标签
    val experimentUsageScene: Int = 0,
    //  0无，1‘可试穿边标签文案’ , 2‘和朋友一起来测试’
    val experimentContent: Int = 0,
    //  0无，1图片URL自动播放左滑，2图片URL手动左滑  label场景使用firstPhoto、firstPhotoDesc、imageUrl
    val experimentWay: Int = 0,
    //  0无，1实验组，2对照组
    val experimentGroupId: Int = 0,
    val imageUrl: List<GifImageUrlModel>? = null,
    val shootUrl: String? = null,
) : Parcelable
