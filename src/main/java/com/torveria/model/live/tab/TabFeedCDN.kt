/*
 * Parcelable holder for a single live-tab string that defaults to empty.
 */
package com.torveria.model.live.tab

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TabFeedCDN(
        var liveTab: String? =""
):Parcelable
