/*
 * Holds an auto-bill installment outcome: a success flag, optional titles and description.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class AutoBillInstallmentResult(
    val success: Boolean = false,
    val resultTitle: LabelItem? = null,
    val pageTitle: LabelItem? = null,
    val resultDesc: LabelItem? = null
) : Parcelable
