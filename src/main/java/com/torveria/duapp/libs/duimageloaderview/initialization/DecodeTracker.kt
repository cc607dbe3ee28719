package com.torveria.duapp.libs.duimageloaderview.initialization

import java.util.concurrent.ConcurrentHashMap

/**
 * The image decodes running now, by image key, with where each runs; the white-screen monitor
 * copies it into its report when every decode thread is busy.
 */
object DecodeTracker {
    @JvmField
    val runningDecodes = ConcurrentHashMap<String, String>()
}
