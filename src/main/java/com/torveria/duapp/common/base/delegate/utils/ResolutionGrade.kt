package com.torveria.duapp.common.base.delegate.utils

import com.torveria.duapp.common.helper.RemoteConfigHelper

/**
 * Image resolution grading: instead of the exact view size, image urls ask the CDN for the level
 * of the grade range that holds the larger side, so nearby sizes share one cached image. The
 * ranges come from the remote config (group_image_config / resolution_grade).
 */
class ResolutionGrade {
    companion object {
        private val config: ResolutionConfig? by lazy {
            RemoteConfigHelper.getObject("group_image_config", "resolution_grade", ResolutionConfig::class.java, null)
        }

        /** On when the remote config gives ranges and leaves grading enabled. */
        val isEnabled: Boolean
            get() = config?.let { it.enable && !it.resolutionLevel.isNullOrEmpty() } ?: false

        /**
         * The level of the first range [min, max] holding the larger of width and height; the
         * larger side itself when no range holds it.
         */
        @JvmStatic
        fun getLevelForSize(width: Int, height: Int): Int {
            val side = maxOf(width, height)
            val ranges = config?.resolutionLevel ?: return side
            for (range in ranges) {
                val min = range.value.getOrNull(0) ?: continue
                val max = range.value.getOrNull(1) ?: Int.MAX_VALUE
                if (side in min..max) {
                    return range.level
                }
            }
            return side
        }
    }
}
