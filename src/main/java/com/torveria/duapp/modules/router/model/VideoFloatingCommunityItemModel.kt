/*
 * Wraps one mutable, nullable feed model so it can be parcelled.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoFloatingCommunityItemModel(
    var feed: FloatingCommunityFeedModel? = null
) : Parcelable
