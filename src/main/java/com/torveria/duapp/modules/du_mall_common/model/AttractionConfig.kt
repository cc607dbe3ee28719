package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * @Description 吸引提醒配置
 **/
@NoArgSupport
@Parcelize
data class AttractionConfig(
    // 整体背景颜色
    val backgroundColor: String? = null,
    // 主标题颜色
    val mainTitleColor: String? = null,
    // 主标题字体粗细
    val mainTitleWeight: String? = null,
    // 副标题颜色
    val subTitleColor: String? = null,
    // 副标题字体粗细
    val subTitleWeight: String? = null,
    // icon样式
    val iconStyle : Int  = 0,
    //底部条延迟滑出模式
    val delayMode : Int = 0,
    //底部条延迟开始展示时间（毫秒）
    val delayInterval : Long = 2000,
    //底部条消失展示时间（毫秒）
    val disappearInterval : Long = 5000,
) : Parcelable
