package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * @Description 个性签名
 */
@Parcelize
data class UserIdiographModel(
    val highlight: HighlightModel? = HighlightModel()
):Parcelable
