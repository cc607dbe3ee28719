/*
 * Parcelable holder of a title, content text and two button labels, all nullable.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetrieveConfirmResponse(
    val title: String?,
    val content: String?,
    val agreeButtonText: String?,
    val disagreeButtonText: String?
) : Parcelable
