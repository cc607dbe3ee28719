/*
 * Parcelable argument carrying one position, which is zero unless the caller passes one.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DuSearchResultFragmentParams(
    val position: Int = 0
) : Parcelable
