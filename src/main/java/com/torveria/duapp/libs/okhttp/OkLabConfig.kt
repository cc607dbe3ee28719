/*
 * Feature flags filled from the "lab" section in OkConfigs.fromJson. By default happy2 and
 * limitThr are on and the two fix flags are off. toString prints only the fix flags.
 */
package com.torveria.duapp.libs.okhttp

import androidx.annotation.Keep

@Keep
class OkLabConfig {
    var happy2 = true
    var limitThr = true
    var fixAutoDns = false
    var fixRuntimeErrConn = false

    override fun toString(): String {
        return "OkLabConfig(fixAutoDns=$fixAutoDns,fixRuntimeErrConn=$fixRuntimeErrConn)"
    }

    companion object {
        @JvmField
        internal val DEFAULT = OkLabConfig()
    }
}
