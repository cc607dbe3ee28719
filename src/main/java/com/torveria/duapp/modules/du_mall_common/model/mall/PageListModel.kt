/*
 * Parcelable page entry pairing an id with a nullable list of AnswerModel items.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PageListModel(
    val id: Long = 0L,
    val answerList: List<AnswerModel>? = null,
) : Parcelable
