/*
 * Media kinds for picking, coded 0 to 8 in declaration order, including mixed and edit-enabled
 * selections.
 */
package com.torveria.duapp.modules.imagepicker.enums

enum class ImageType(val value: Int) {
    TYPE_IMAGE(0),
    TYPE_VIDEO(1),
    TYPE_GIF(2),
    TYPE_ALL(3),//所有,视频图片gif都要
    TYPE_ALL_NO_GIF(4),//所有,不带gif
    TYPE_UNKNOWN(5),//未知类型

    TYPE_MEDIA_EDIT(6),

    TYPE_IMAGE_EDIT(7),//图片不带视频混合选，但是带编辑

    TYPE_COMMENT_IMAGE(8)
}
