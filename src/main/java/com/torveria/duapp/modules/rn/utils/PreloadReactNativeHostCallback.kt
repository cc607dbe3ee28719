/*
 * Runs when a preload step reports its result as a Boolean, and a non-Boolean argument makes the
 * cast throw. On true, while an activity is alive it reuses a host that has no owner or constructs
 * one, and otherwise it obtains one from HostRegistry. It then tears down each host returned by
 * getPreloadedHosts.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost

private class PreloadReactNativeHostCallback:Function1<Any, Unit> {

    override fun invoke(it: Any) {
        if (it as Boolean) {
            MiniLog.verbose("MiniPreloadHelper", "preloadReactNativeHost Step 2 ::: fenriria load success")

            val context = MiniApi.application
            if (MiniApi.getActivityCount() != 0){
                // 尝试复用已存在的 extraRNHost，没有则新建一个
                val extraRNHost = MiniReactNativeHost.allHosts.firstOrNull { host -> host.owner == null }
                if (extraRNHost == null) {
                    MiniReactNativeHost(context, false, null, true, 2)
                }
            }else{
                // 表示启动前，延迟初始化
                MiniReactNativeHost.HostRegistry.obtainHost(context, null, false, false)
            }

            val preloadedHosts = MiniPreloadRegistry.getPreloadedHosts()

            // Each entry is removed from the registry first, and then its host's React instance
            // manager is destroyed.
            preloadedHosts.forEach {
                val remove = MiniPreloadRegistry.remove(it.key)
                val staleHost = remove.host
                staleHost.reactInstanceManager.destroy()
            }
        }
    }
}
