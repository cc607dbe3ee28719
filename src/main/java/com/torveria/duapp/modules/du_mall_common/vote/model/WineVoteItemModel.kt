/*
 * A parcelable vote option carrying an average count and a current-user count; showProgress picks
 * which count to display.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WineVoteItemModel(
    val voteItemId: Long? = null,
    val voteItem: String? = null,
    val avgVoteNum: Int = 0,
    var currentUserNum: Int = 0,
    val scaleList: List<ScaleFlagModel>? = null,
) : Parcelable {

    /**
     * This is declared outside the constructor, so Parcelize does not write it, and it is true
     * again after unparceling.
     */
    var showTitle: Boolean = true

    /**
     * 如果已经投+1
     * 如果没有投 等于后台的值一样
     */
    fun showProgress(): Int {
        // A zero currentUserNum falls back to avgVoteNum: with avg 12 and current 0 it returns 12,
        // and with current 13 it returns 13.
        return if (this.currentUserNum == 0) {
            this.avgVoteNum
        } else {
            this.currentUserNum
        }
    }
}
