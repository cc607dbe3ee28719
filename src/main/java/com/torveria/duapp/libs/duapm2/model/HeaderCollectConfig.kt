/*
 * A HashMap from String keys to HostHeaderConfig, with nothing added.
 */
package com.torveria.duapp.libs.duapm2.model

import androidx.annotation.Keep

@Keep
class HeaderCollectConfig : HashMap<String, HostHeaderConfig>()
