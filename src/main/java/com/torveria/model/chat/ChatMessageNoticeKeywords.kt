/*
 * Parcelable name and value pair whose fields default to empty strings but also accept null.
 */
package com.torveria.model.chat

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatMessageNoticeKeywords(
    val name: String? = "",
    val value: String? = ""
) : Parcelable
