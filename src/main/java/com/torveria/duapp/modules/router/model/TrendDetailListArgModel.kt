/*
 * Route arguments for a post detail list: common params, the post list serialized into one String,
 * and a paging cursor.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class TrendDetailListArgModel(
    override val params: CommonParams, // 公共参数
    open var detailModelList: String = "", // 帖子列表详情数据集合（需要序列化）
    open var lastId: String = "" // 分页位置
) : CommonTrendDetailArgModel(params), Parcelable
