/*
 * Holds an image path, its added and taken times, and a callback flag.
 */
package com.torveria.duapp.common.utils.screenshot.models

data class ScreenShotModel(
    val path: String,
    val dateAdded: Long,
    val currentNeedCallback: Boolean,
    val dateTaken: Long,
)
