/*
 * Enumerates storage access kinds: all media, images, video, audio, non-media.
 */
package com.torveria.duapp.modules.imagepicker.helper

enum class ImagePickerStoragePermissionType {
    MEDIA_ALL,
    MEDIA_IMAGES,
    MEDIA_VIDEO,
    MEDIA_AUDIO,
    NOT_MEDIA
}
