package com.l1l

import androidx.annotation.Keep

/**
 * The "privacyApiCanary" config module as the config center delivers it (JSON): the privacy api
 * settings sit under "config"; without them the current settings stay.
 */
@Keep
class ModuleConfig {
    var config: RuntimeConfig? = null
}
