package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The vote state of a question, carried as it comes from the server.
 */
@Parcelize
class QuestionVoteInfo : Parcelable
