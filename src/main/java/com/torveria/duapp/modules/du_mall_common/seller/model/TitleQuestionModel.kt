package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The question mark beside a filter title: the hover dialog shows title over content.
 */
@Parcelize
data class TitleQuestionModel(
    val title: String? = null,
    val content: String? = null
) : Parcelable
