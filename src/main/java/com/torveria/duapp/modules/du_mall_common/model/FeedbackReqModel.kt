/*
 * Parcelable request holding an optional content ID; @JvmOverloads also lets Java callers
 * construct it with no arguments.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@Parcelize
@NoArgSupport
data class FeedbackReqModel @JvmOverloads constructor(
    val sourceId: String? = null                  //内容ID
) : Parcelable
