package com.torveria.model.installment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 搜索分片词
 */
@Parcelize
data class SearchShardingWordModel(
        val pointId: Long? = null,
        val advId:Long? =null,
        val title:Long? =null,
        val searchShardingWord: String? = null,
        val routerUrl: String? = null
):Parcelable
