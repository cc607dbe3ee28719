/*
 * Parcelable page of search results carrying an optional title, paging id, tab model and product
 * items; the tab and the list default to null.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UniversalSearchResultModel(
    val landTitle: String?,
    val lastId: String?,
    val landTab: TabListModel? = null,
    val list: List<BaseProductItemModel>? = null
) : Parcelable
