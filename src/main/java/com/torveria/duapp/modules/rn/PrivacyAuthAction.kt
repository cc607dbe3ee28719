/*
 * On its first run it records privacy consent in mini storage and then posts the lifecycle's
 * start-from-background hook; once the flag is stored, later calls do nothing.
 */
package com.torveria.duapp.modules.rn

import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil

class PrivacyAuthAction : () -> Unit {
    /**
     * 隐私授权
     */
    override fun invoke() {
        if(!MiniEnvironment.getMiniStorage().getBoolean("mini_key_privacy_auth", false)) {
            MiniEnvironment.getMiniStorage().putBoolean("mini_key_privacy_auth", true)
            MiniThreadUtil.post {
                MiniApi.activityLifecycle?.onAppStartFromBackground()
            }
        }
    }
}
