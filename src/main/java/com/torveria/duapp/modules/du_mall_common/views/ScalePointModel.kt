/*
 * A parcelable scale point with a description, score, progress and show-scale flag, defaulting to
 * null, 0, 0 and false.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScalePointModel(
    val desc: String? = null,
    val score:Int=0,
    val progress:Int=0,
    val needShowScale:Boolean=false
):Parcelable
