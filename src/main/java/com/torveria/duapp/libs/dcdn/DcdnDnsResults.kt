/*
 * Pairs two optional DNS results, one of dcdn addresses and one of ddos addresses;
 * DcdnEventListener reads it back as a route tag.
 */
package com.torveria.duapp.libs.dcdn

import androidx.annotation.Keep
import okhttp3.Dns

@Keep
data class DcdnDnsResults(
    var dcdnIpList: Dns.Result?,
    var ddosIpList: Dns.Result?
)
