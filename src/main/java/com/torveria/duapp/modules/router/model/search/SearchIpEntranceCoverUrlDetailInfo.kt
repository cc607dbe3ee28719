/*
 * Parcelable set of optional image URLs for one cover: label icon, background and cover.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchIpEntranceCoverUrlDetailInfo(
    val labelIcon: String?,
    val backgroundUrl: String?,
    val coverUrl: String?,
) : Parcelable
