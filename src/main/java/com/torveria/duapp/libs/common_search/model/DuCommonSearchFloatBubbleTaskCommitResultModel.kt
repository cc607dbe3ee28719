/*
 * Parcelable commit result for a float-bubble task: success flag, default false, and optional
 * message.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DuCommonSearchFloatBubbleTaskCommitResultModel(
    val success: Boolean = false,
    val msg: String? = null
) : Parcelable
