package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One option of a question's vote: its id, text, the product it stands for and its vote count.
 */
@Parcelize
data class QuestionVoteItem(
    val optionId: Long = 0,
    val content: String? = null,
    val spuInfo: SpuInfo? = null,
    val voteNum: VoteNum? = null,
    val isVoted: Boolean = false
) : Parcelable
