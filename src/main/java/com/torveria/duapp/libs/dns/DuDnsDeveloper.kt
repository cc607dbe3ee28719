/*
 * Reads the du_dns_disable_http_dns flag from multi-process MMKV once, defaulting to false.
 */
package com.torveria.duapp.libs.dns

import com.tencent.mmkv.MMKV

object DuDnsDeveloper {
    val httpDnsDisabled: Boolean by lazy {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
            .getBoolean("du_dns_disable_http_dns", false)
    }
}
