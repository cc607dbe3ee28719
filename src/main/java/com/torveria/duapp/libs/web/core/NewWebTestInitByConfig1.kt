/*
 * Callback that takes a RemoteWebConfig. After a log line, it copies getU4AuthKeys into
 * AddressWrapper.u4AuthKeys, unless the config matches its black list; in that case it only logs.
 */
package com.torveria.duapp.libs.web.core

import kotlin.jvm.internal.Lambda
import ui.holder.SecondaryTaskHolder

internal class NewWebTestInitByConfig1 protected constructor() : Lambda<Unit>(0),
    (RemoteWebConfig) -> Unit {
    override fun invoke(config: RemoteWebConfig) {
        SecondaryTaskHolder.secondaryTask
            ?.logMessage("NewWebTest", "updateByConfig(deviceUuid = null, random = 0.0)")

        if (config.matchesBlackList()) {
            SecondaryTaskHolder.secondaryTask?.logMessage("NewWebTest", "hit black list")
        } else {
            AddressWrapper.u4AuthKeys = config.getU4AuthKeys()
        }
    }
}
