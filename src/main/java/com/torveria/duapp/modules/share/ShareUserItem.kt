package com.torveria.duapp.modules.share

import android.os.Parcelable
import com.torveria.duapp.common.recyclerview.adapter.Selectable
import kotlinx.android.parcel.Parcelize

/**
 * itemIsSelected is in the primary constructor, so changing it changes equals and hashCode.
 */
@Parcelize
data class ShareUserItem(
    val userId: Long,
    val userName: String?,
    val icon: String?,
    val text: String?,
    val userType: Int?,
    val time: Long,
    override var itemIsSelected: Boolean
) : Selectable, Parcelable
