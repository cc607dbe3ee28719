/*
 * Five storage permission scopes: all media, images, video, audio, or non-media files.
 */
package com.torveria.duapp.common.utils

enum class DuStoragePermissionType {
    /**
     * 所有媒体：图片、视频和音频。
     */
    MEDIA_ALL,

    /**
     * 所有图片文件。
     */
    MEDIA_IMAGES,

    /**
     * 所有视频文件。
     */
    MEDIA_VIDEO,

    /**
     * 所有音频文件。
     */
    MEDIA_AUDIO,

    /**
     * 非媒体文件。
     */
    NOT_MEDIA
}
