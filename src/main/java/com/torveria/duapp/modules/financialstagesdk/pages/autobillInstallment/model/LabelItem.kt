/*
 * Carries optional text, url and imageUrl strings, each defaulting to null, as a Parcelable value.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelItem(
    val text: String? = null,
    val url: String? = null,
    val imageUrl: String? = null
) : Parcelable
