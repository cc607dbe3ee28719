/*
 * Parcelable set of three integer settings for background video cache cleaning, one of them
 * measured in megabytes.
 */
package com.torveria.duapp.libs.videoplayer.helper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCacheCleanConfigModel(
    val g_video_cache_bg_clean_remain_num: Int,
    val g_video_cache_bg_clean_low_space_thres_mb: Int,
    val g_video_cache_bg_clean_low_space_thres_rt: Int
) : Parcelable
