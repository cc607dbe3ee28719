/*
 * A parcelable pair of vote items and their top scale labels.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SlidingVoteProgressModel(
    val voteList: List<NormalVoteProgressItemModel>? = null,
    val topVoteScaleList: List<String>? = null
) : Parcelable {

    /**
     * Returns true only when voteList is non-null and non-empty and its first item's voteItem is
     * non-null and non-empty; later items are never checked.
     */
    fun hasItemWithTitle(): Boolean {
        return voteList?.firstOrNull()?.voteItem?.isNotEmpty() == true
    }
}
