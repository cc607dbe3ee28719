/*
 * Mutable result of probing one domain, holding DNS lookup timing, success and error text plus the
 * same for a ping.
 */
package com.torveria.duapp.libs.duapm2.network

import androidx.annotation.Keep

@Keep
class DomainTestRecord {
    var domain = ""
    var dnsStartTime: Long = 0
    var dnsCostTime: Long = -1
    var dnsSuccess = false
    var dnsErrorMsg: String = ""

    var pingCostTime: Long = 0
    var pingSuccess = false
    var pingErrorMsg: String = ""
}
