/*
 * Groups a nullable list of question items under one parcelable page id.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionPageModel(
    val id: Long = 0,
    val questions: List<QsnQuestionItemModel>? = null
):Parcelable
