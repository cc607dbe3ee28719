package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The state of a question's vote: the total votes and whether the user has voted.
 */
@Parcelize
data class QuestionVoteInfo(
    val totalVoteNum: VoteNum? = null,
    val hasVoted: Boolean = false
) : Parcelable
