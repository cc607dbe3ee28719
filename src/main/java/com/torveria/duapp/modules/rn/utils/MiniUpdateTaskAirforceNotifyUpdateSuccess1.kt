/*
 * Singleton task that preloads the base React instance through MiniReactInstanceHelper only when
 * baseReady is set; otherwise it logs a verbose note and returns.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper

internal object MiniUpdateTaskAirforceNotifyUpdateSuccess1 : () -> Unit {
    override fun invoke() {
        if (!MiniReactInstanceHelper.baseReady) {
            MiniLog.verbose(
                "MiniReactInstanceHelper",
                "preloadBaseReactInstance:: NOT allowed startup preload base ReactInstance."
            )
            return
        }
        MiniReactInstanceHelper.preloadBaseReactInstance()

    }
}
