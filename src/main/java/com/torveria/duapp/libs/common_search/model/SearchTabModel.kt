/*
 * Parcelable holder for a nullable tab list, null when no list is passed.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchTabModel(val tabList: List<SearchTabItemModel>? = null) : Parcelable
