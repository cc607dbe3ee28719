/*
 * Carries loop count, total item count and anchor position as parcelable config, with defaults of
 * 1, 1 and 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class MallLooperConfig(
    val loopCnt: Int = 1,//循环次数
    val totalCnt: Int = 1,//总的数据个数
    val anchorPoint: Int = 0 //锚点位置
) : Parcelable
