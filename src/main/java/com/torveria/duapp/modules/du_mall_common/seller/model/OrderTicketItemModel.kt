/*
 * Parcelable ticket item model whose remoteUrl property reads and writes the first entry of
 * remoteUrls.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderTicketItemModel(
    val title: String?,
    val desc: String?,
    val exampleInfo: TicketExampleInfoModel?,
    val type: Int,
    val fileSizeLimitKb: Long?,
    val fileTimeLimit: Long?,
    val fileNumLimit: Long?,
    var remoteUrls: MutableList<String?>?,
) : Parcelable {
    var remoteUrl: String?
        get() {
            return remoteUrls?.firstOrNull()
        }
        set(value) {
            // A null list becomes a new one-element list, an empty list gets the value appended,
            // and otherwise index 0 is replaced; null values are stored too.
            when {
                remoteUrls == null -> remoteUrls = mutableListOf(value)
                remoteUrls?.isEmpty() == true -> remoteUrls?.add(value)
                else -> remoteUrls?.set(0, value)
            }
        }
}
