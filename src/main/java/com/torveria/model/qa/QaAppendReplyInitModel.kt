/*
 * Parcelable holder for a word limit, background text and tag list, whose nullable fields default
 * to null.
 */
package com.torveria.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QaAppendReplyInitModel(
    var maxWordLimit: Long = 0,// 最大字数限制
    val backGroundWords: String? = null,
    val tradeTagList: MutableList<TradeTag>? = null
):Parcelable
