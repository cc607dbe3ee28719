/*
 * Parcelable read-only vote item in which every field has a default; callers read the title
 * through a null-safe getter and use dismissAvg to decide whether to show the average.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmOnlyReadVoteItemModel(
    val title: String? = null,
    val avgDesc: String? = null,
    val avgInt: Int = 0,
    val selfInt: Int = 0,
    val selfDesc: String? = null,
    val hasExplain: Boolean = false,
    val explainId: Long = 0,
    val itemId: Int = 0
) : Parcelable {

    /**
     * A null title comes back as an empty string, never as null.
     */
    fun getTitleText(): String {
        return title ?: ""
    }

    // An average of -1 means the average is not shown
    val dismissAvg: Boolean
        get() = avgInt == -1
}
