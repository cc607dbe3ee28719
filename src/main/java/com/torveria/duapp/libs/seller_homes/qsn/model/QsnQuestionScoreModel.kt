/*
 * Holds a parcelable score range, with bounds defaulting to zero and optional remarks for the
 * lowest and highest ends.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionScoreModel(
    val id: Long = 0,
    val lowestScore: Int = 0,
    val highestScore: Int = 0,
    val lowestScoreRemark: String? = null,
    val highestScoreRemark: String? = null
):Parcelable
