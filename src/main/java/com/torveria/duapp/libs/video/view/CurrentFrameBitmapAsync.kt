/*
 * Returns a fixed one-entry map, type to takeCurrentFrame, used as extra report parameters.
 */
package com.torveria.duapp.libs.video.view

/**
 * 截取当前帧异常上报时附带的参数
 */
internal class CurrentFrameBitmapAsync : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        return mapOf(Pair("type", "takeCurrentFrame"))
    }
}
