/*
 * Parcelable wrapper for one nullable subtitle string of a search entry.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchIpEntranceSubTitle(
    val content: String?
) : Parcelable
