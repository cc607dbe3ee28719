/*
 * A function object that, when invoked, deletes the JS bundle package for the host's mainMiniKey.
 */
package com.torveria.duapp.modules.rn.mini

import com.torveria.duapp.modules.rn.utils.MiniFileUtils

class MiniReactNativeHostClearBecauseException1(val host: MiniReactNativeHost) : () -> Unit {
    override fun invoke() {
        MiniFileUtils.deleteJsBundlePackage(host.mainMiniKey)
    }
}
