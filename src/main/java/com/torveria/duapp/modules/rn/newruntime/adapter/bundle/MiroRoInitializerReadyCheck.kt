/*
 * Ready only when a remote config session exists and reports legacy bundle migration on.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle

import miniconfig.MiniRemoteConfig

internal class MiroRoInitializerReadyCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return MiniRemoteConfig.session?.isLegacyBundleMigrationOn() == true
    }
}
