/*
 * Parcelable pair of a data key and a vote type, held in a list as PmVoteSourceModel.totalFrom.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmVoteCountSourceFromModel(
        val dataKey : String? = null,
        val voteType : Int = 0) : Parcelable
