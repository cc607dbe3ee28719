/*
 * Parcelable feedback payload pairing an optional request model with optional string-to-string
 * tracking data; both fields default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@Parcelize
@NoArgSupport
data class FeedbackModel(
    val req: FeedbackReqModel? = null,                  //入参
    val flyingPoints: Map<String, String>? = null       //埋点数据
) : Parcelable
