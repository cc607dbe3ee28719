/*
 * Wraps a parcelable, mutable list of vote items and derives from it the subset shown in a detail
 * view, keeping the list's order.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@Parcelize
@IsNotNetModel
data class PmCommonVoteModel(
    val list: MutableList<PmCommonVoteItemModel>,
) : Parcelable {

    fun showDetailVoteList(): List<PmCommonVoteItemModel> {
        val detailList = mutableListOf<PmCommonVoteItemModel>()
        list.forEach {
            // An item passes if it is solid-flagged or has any nonzero selfVote, so negative votes
            // count too; an item with neither is dropped.
            if (it.solidFlag || it.selfVote != 0) {
                detailList.add(it)
            }
        }
        return detailList
    }
}
