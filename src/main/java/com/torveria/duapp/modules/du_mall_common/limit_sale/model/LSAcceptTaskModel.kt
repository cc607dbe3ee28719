/*
 * Parcelable task details, the model acceptTask returns, so they can be put into a Bundle or
 * Intent; every field is a nullable var.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class LSAcceptTaskModel(
    var taskKeyword: String?, // 任务口令
    var taskTitle: String?, // 任务名
    var taskType: String?, // 任务类型
    var taskUrl: String? // 任务链接
) : Parcelable
