/*
 * Recording modes allowing both photos and video, only photos, or only video.
 */
package com.torveria.duapp.modules.imagepicker.enums

enum class RecordMode {
    ALL,
    ONLY_PHOTO,
    ONLY_VIDEO
}
