/*
 * Parcelable entrance entry with key, title, subtitles, cover settings and a redirect URL, where
 * every property may be null.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchIpEntranceItem(
    val key: String?,
    val title: String?,
    val subTitles: List<SearchIpEntranceSubTitle>?,
    val coverInfo: SearchIpEntranceCoverInfo?,
    val redirectUrl: String?
) : Parcelable
