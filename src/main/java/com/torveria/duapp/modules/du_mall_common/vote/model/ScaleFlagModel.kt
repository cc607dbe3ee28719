/*
 * Pairs an optional name with a vote count, which defaults to zero, and can be passed as an
 * Android Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScaleFlagModel(
    val name: String? = null,
    //达标票数
    val standardVoteNum: Int = 0
) : Parcelable
