package com.torveria.duapp.modules.rn.mini

import com.torveria.duapp.modules.rn.utils.MiniLog

/**
 * A true result is logged and then returns; false only logs.
 */
internal class MiniBuzBundlePreloadHostCallback : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        MiniLog.verbose("MiniBuzBundleTool", "preloadHost intercept result:$it");
        if (it) {
            return;
        }
    }
}
