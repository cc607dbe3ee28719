/*
 * Bundles a dialog's nullable title, content, type, link and agree and disagree button labels as a
 * Parcelable for passing between Android components.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipDialog(
    val title: String?,
    val content: String?,
    val dialogType: String?,
    val dialogLink: String?,
    val agreeButtonText: String?,
    val disagreeButtonText: String?
) : Parcelable
