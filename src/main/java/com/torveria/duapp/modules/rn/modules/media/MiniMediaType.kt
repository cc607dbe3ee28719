/*
 * The media kinds a pick request allows; IMAGE_VIDEO means both were requested.
 */
package com.torveria.duapp.modules.rn.modules.media

/**
 * 小程序媒体选择类型
 */
enum class MiniMediaType {
    IMAGE, VIDEO, IMAGE_VIDEO
}
