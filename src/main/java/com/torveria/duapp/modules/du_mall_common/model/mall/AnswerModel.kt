/*
 * Parcelable answer to a question, carrying its id and type; @Parcelize generates the Parcel write
 * and read code.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerModel(val content: String? = null,
                       val mark: Long = 0,
                       val questionId: Long = 0,
                       val questionType: Int = 0
) : Parcelable
