/*
 * Shared preload state for a list loader: an idle-state constant, a scene-to-URL-list map, a
 * direction enum and a main-thread network-change handler.
 */
package com.torveria.duapp.preloader

import network.NetworkChangeEvent
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

public class ListUrlLoader {
    // 状态定义
    companion object {
        const val IDLE_STATE = 0

        /**
         * Held in the companion, so every instance shares one map; ConcurrentHashMap lets several
         * threads read and write keys.
         */
        private val preloadScene: ConcurrentHashMap<String, MutableList<String>> =
            ConcurrentHashMap<String, MutableList<String>>()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onNetworkChangeEvent(networkChangeEvent: NetworkChangeEvent) {
    }

    public enum class DIRECTION {
        START, END, ALL
    }
}
