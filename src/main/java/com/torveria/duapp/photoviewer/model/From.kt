/*
 * A source-only annotation for int entry values, with a check for whether a value is 1, 2 or 3.
 */
package com.torveria.duapp.photoviewer.model

import kotlin.annotation.AnnotationRetention

/**
 *
 * 进入大图片浏览的入口
 */
@Retention(AnnotationRetention.SOURCE)
annotation class From {
    companion object {
        /**
         * Builds a new list on every call, so any other value, including 0 or a negative, returns
         * false.
         */
        fun isZoomScaleFrom(@From from: Int) = listOf(
            1,
            2,
            3,
        ).contains(from)
    }
}
