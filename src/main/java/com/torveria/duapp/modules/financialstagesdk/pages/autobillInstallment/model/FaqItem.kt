/*
 * Pairs an optional question label with a reassignable content label, and is parcelable so it can
 * be passed in Bundles.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqItem(
    val question: LabelItem? = null,
    var content: LabelItem? = null
) : Parcelable
