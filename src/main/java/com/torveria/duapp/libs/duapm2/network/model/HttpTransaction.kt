/*
 * Byte and timing record for one HTTP call, open for subclasses. Setting callEndTime finalizes the
 * record: networkType is copied from NetworkTypeService and totalBytes is summed from the four
 * header and body counts. Byte fields therefore need to be set before the end time.
 */
package com.torveria.duapp.libs.duapm2.network.model

import com.torveria.duapp.libs.duapm2.network.NetworkTypeService

open class HttpTransaction(var host: String, var path: String) {
    var method = "GET"
    var requestHeadersBytes: Long = 0
    var requestBodyBytes: Long = 0
    var responseHeadersBytes: Long = 0
    var responseBodyBytes: Long = 0
    var totalBytes: Long = 0
    var isSuccess: Boolean = false
    var networkType: String? = null
    var httpClient: String = "unknown"
    var callStartTime: Long = -1
    var callEndTime: Long = -1
        set(value) {
            field = value
            check()
        }

    private fun check() {
        val connectivityManager = NetworkTypeService.connectivityManager
        networkType = NetworkTypeService.networkType
        // For example, 200 + 0 + 300 + 4000 gives 4500.
        totalBytes =
            requestHeadersBytes + requestBodyBytes + responseHeadersBytes + responseBodyBytes
    }

    override fun toString(): String {
        return "HttpTransaction(host='$host', path='$path', requestBodyBytes=$requestBodyBytes, responseBodyBytes=$responseBodyBytes, totalBytes=$totalBytes)"
    }
}
