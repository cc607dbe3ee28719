/*
 * Parcelable vote data; both counts default to 0 yet accept null, texts default to null.
 */
package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VoteNum(
    /**
     * 实际的投票数
     */
    val num: Int? = 0,
    val fuzzyText: String? = null,
    val formatText: String? = null,
    val fuzzyStartNum: Int? = 0,
) : Parcelable
