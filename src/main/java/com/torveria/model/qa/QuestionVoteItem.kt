package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One option of a question's vote, with the product it stands for.
 */
@Parcelize
data class QuestionVoteItem(
    val spuInfo: SpuInfo? = null
) : Parcelable
