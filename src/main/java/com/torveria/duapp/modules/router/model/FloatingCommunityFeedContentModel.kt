/*
 * Parcelable wrapper around one mutable, nullable media model that is null by default.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatingCommunityFeedContentModel(
    var media: FloatingMediaModel? = null,
) : Parcelable
