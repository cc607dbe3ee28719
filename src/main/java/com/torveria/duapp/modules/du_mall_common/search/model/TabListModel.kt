/*
 * Wraps an optional list of sort tabs in a value that can be parceled.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabListModel(
    val sortView: List<SortTabModel>? = null
): Parcelable
