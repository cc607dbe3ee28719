/*
 * HTTP transaction that also carries a byte range and a string preload flag that defaults to "0".
 */
package com.torveria.duapp.libs.duapm2.network.model

class VideoHttpTransaction(host: String, path: String) : HttpTransaction(host, path) {
    var rangeStart: Long = 0
    var rangeEnd: Long = 0
    var isPreloading: String = "0"
}
