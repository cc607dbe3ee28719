/*
 * Parcelable group of four nullable cache-clean configurations, any of which may be absent.
 */
package com.torveria.duapp.libs.videoplayer.helper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCacheCleanConfigInfo(
    val g0: VideoCacheCleanConfigModel?, val g1: VideoCacheCleanConfigModel?,
    val g2: VideoCacheCleanConfigModel?, val g3: VideoCacheCleanConfigModel?
) : Parcelable
