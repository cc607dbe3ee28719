/*
 * Carries one search suggestion as a Parcelable value with nested tag, brand, rank and extension
 * models; every field is nullable and has a default.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only requestId, index, ext and searchWord are mutable after construction; index starts at 1
 * unless given.
 */
@Parcelize
data class CommonSearchSuggestItemModel(
    val word: String? = null,
    val highLight: String? = null,
    val type: String? = null,
    var requestId: String? = null,
    val label: List<CommonSearchSuggestTagModel>? = null,
    val brandInfo: SearchBrandInfoModel? = null,
    val acm: String? = null,
    val rank: CommonSearchSuggestRankModel? = null,
    var index: Int? = 1,
    var ext: SearchSuggestExtModel? = null,
    var searchWord: String? = null
) : Parcelable
