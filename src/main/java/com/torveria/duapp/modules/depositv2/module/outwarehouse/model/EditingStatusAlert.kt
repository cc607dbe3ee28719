/*
 * Holds a dialog's content, title, type and link, all defaulting to null.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * EditAddressStatusModel nests this type in its parcel, so it must stay Parcelable too.
 */
@Parcelize
data class EditingStatusAlert(
    val content: String? = null,
    val title: String? = null,
    val dialogType: String? = null,
    val dialogLink: String? = null
) : Parcelable
