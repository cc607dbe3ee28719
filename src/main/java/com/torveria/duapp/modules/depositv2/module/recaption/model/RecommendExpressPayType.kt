/*
 * Carries an optional content text and link title, both defaulting to null.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class RecommendExpressPayType(
    val content: String? = null,
    val linkTitle: String? = null,
) : Parcelable
