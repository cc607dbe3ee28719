/*
 * Parcelable cover settings: an integer type, a white-background flag and an optional list of
 * image details.
 */
package com.torveria.duapp.modules.router.model.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchIpEntranceCoverInfo(
    val type: Int,
    val isBackGroundWhite: Boolean,
    val coverUrlDetailInfos: List<SearchIpEntranceCoverUrlDetailInfo>?
) : Parcelable
