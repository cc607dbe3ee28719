/*
 * Where picked media may come from; ALBUM_CAMERA means both were requested.
 */
package com.torveria.duapp.modules.rn.modules.media

/**
 * 小程序媒体选择资源类型
 */
enum class MiniSourceType {
    ALBUM, CAMERA, ALBUM_CAMERA
}
