/*
 * Holds a mutable, nullable title, content and confirm text.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read code from these three properties.
 */
@Parcelize
data class TaskLimitTextModel(
    var title: String?,
    var content: String?,
    var confirmText: String?
) : Parcelable
