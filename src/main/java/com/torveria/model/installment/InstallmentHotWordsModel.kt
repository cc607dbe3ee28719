/*
 * Parcelable holder for two nullable search-word lists, sharding words and hot words.
 */
package com.torveria.model.installment

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstallmentHotWordsModel(
    val searchShardingWordDTOS : List<SearchShardingWordModel>? = null,
    val hotWordDTOS : List<SearchHotWordModel>? = null
) : Parcelable
