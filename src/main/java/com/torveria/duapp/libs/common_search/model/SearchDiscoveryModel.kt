/*
 * Parcelable wrapper for the discovery word list; the list defaults to null.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchDiscoveryModel(
    /**
     * 发现词列表
     */
    val searchDiscoveryList: List<ShadingWordsModel>? = null
) : Parcelable
