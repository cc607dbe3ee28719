/*
 * Converts each configuration change into the new screen width and height in pixels and pushes
 * that pair into a coroutine send channel. Any configuration where either pixel size is zero is
 * dropped.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.content.ComponentCallbacks
import android.content.res.Configuration
import kotlinx.coroutines.channels.SendChannel
import com.blankj.utilcode.util.SizeUtils

class ConfigurationSizeCallback(
    private val channel: SendChannel<Pair<Int, Int>>
) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The values are pixels, not dp, despite the names. This matches the pixel thresholds in
        // getWindowModel.
        val widthDp = SizeUtils.dp2px(newConfig.screenWidthDp.toFloat())
        val heightDp = SizeUtils.dp2px(newConfig.screenHeightDp.toFloat())
        if (widthDp != 0 && heightDp != 0) {
            // 获取当前新的可用宽度和高度
            val pair = widthDp to heightDp
            // trySend never suspends, so a full or closed channel gives a failure result instead
            // of blocking the callback.
            if (channel.trySend(pair).isFailure) {
                // 通道发送失败时给出调试提示
                doOnDebugShowToast("Failed to send window size data")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() { /* 可选实现 */
    }

}
