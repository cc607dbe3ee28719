/*
 * Groups optional speed, log and basic-info models into one Parcelable; each part defaults to
 * null.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoDebugFloatingModel(
    val speed: VideoFloatingSpeedModel? = null,
    val log: VideoFloatingLogModel? = null,
    val basicInfo: VideoFloatingBasicInfoModel? = null
) : Parcelable
