/*
 * Holds a percentage-vote block's texts, vote items and score limit as a Parcelable; getters
 * derive the entrance text from whether the user has voted, and anchor-interface state lives in
 * body fields.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.IReusableAnchor
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmPercentVoteModle(

    val title: String? = null,
    val titleSize: Int = 14,
    val windowTitle: String? = null,
    val windowTips: String? = null,
    val windowEntrance: String? = null,
    val windowEntranceComplete: String? = null,
    val totalNumContent: PmVoteSourceModel? = null,
    val voteList: List<WineVoteItemModel>? = null,
    val voteType: Int? = null,
    var toastInfo: String = "",
    val tipInfo: PmVoteTipExtModel?=null,

    val maxVoteScore: Int = 100
) : Parcelable, IReusableAnchor {


    /**
     * Shows the completed-entrance text once any item has a positive current-user count, otherwise
     * the plain entrance text; either may be null.
     */
    val entranceText
        get() =if(isUserVoted) windowEntranceComplete else windowEntrance

    /**
     * A null list and a list where no item's currentUserNum exceeds zero both give false.
     */
    val isUserVoted
        get() =
            voteList?.filter { it.currentUserNum>0 }.let { !(it==null || it.isEmpty()) }

    // Falls back to 100 when no positive maximum is configured
    fun obtainValidateMaxVote(): Int {
        return if(maxVoteScore<=0) 100 else maxVoteScore
    }

    @Transient
    private var isFromParamDialogValue : Boolean? = null

    override fun isFromParamDialog(): Boolean? {
        return isFromParamDialogValue
    }

    override fun setFromParamDialog(isFromParamDialog: Boolean?) {
        this.isFromParamDialogValue = isFromParamDialog
    }

    @Transient
    private var reusableAnchorTitleLocalValue: String? = null
    override fun getReusableAnchorTitleLocal(): String? {
        return reusableAnchorTitleLocalValue
    }

    override fun setReusableAnchorTitleLocal(reusableAnchorTitleLocal: String?) {
        this.reusableAnchorTitleLocalValue = reusableAnchorTitleLocal
    }

    /**
     * Only checks that items exist.
     */
    fun validate(): Boolean {
        if (voteList.isNullOrEmpty()) {
            return false;
        }

        return true
    }
}
