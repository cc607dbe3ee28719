/*
 * Converts a feed page into adapter data by replacing each entry with its resolved model; null
 * results are dropped and a null hotList becomes an empty list.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

data class QCListModel(
    val feedTitle: String? = null,
    val lastId: String? = null,
    val hotList: List<QCListItemModel>? = null
) {
    fun mapAdapterList(): QCAdapterListModel {
        return QCAdapterListModel(
            feedTitle,
            lastId,
            hotList?.map { it.mapAdapterList() }?.filterNotNull() ?: listOf()
        )
    }

}
