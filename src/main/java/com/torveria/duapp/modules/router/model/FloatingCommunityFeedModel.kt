/*
 * A parcelable pairing of an optional feed content model with optional extra video info.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatingCommunityFeedModel(
    var content: FloatingCommunityFeedContentModel ?= null,
    var extraInfo: FloatingVideoExtraInfo ?= null
): Parcelable {
}
