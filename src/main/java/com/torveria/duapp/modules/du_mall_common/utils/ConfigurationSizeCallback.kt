package com.torveria.duapp.modules.du_mall_common.utils

import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.appcompat.view.menu.a_2
import kotlinx.coroutines.channels.SendChannel

class ConfigurationSizeCallback(
    private val channel: SendChannel<Pair<Int, Int>>
) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val widthDp = a_2.a(newConfig.screenWidthDp)
        val heightDp = a_2.a(newConfig.screenHeightDp)
        // A pair with zero on either side is dropped, not sent.
        if (widthDp != 0 && heightDp != 0) {
            // 获取当前新的可用宽度和高度
            val pair = widthDp to heightDp
            // trySend never suspends. If the channel is closed or full, this size is lost.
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
