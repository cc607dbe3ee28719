/*
 * Preloads the base React instance when MiniReactInstanceHelper reports the base as ready;
 * otherwise it only logs that startup preload is not allowed.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import kotlin.Unit

internal object NotifyUpdateSuccessPreload : Function0<Unit> {

    override fun invoke() {
        if (MiniReactInstanceHelper.baseReady) {
            MiniReactInstanceHelper.preloadBaseReactInstance()
        } else {
            MiniLog.verbose(
                "MiniReactInstanceHelper",
                "preloadBaseReactInstance:: NOT allowed startup preload base ReactInstance."
            )
        }
    }
}
