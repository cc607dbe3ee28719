/*
 * Mutable outcome of one ping attempt; both times stay -1 until they are set.
 */
package com.torveria.duapp.libs.duapm2.network

import androidx.annotation.Keep

@Keep
class PingRecord {
    var startTime: Long = -1
    var costTime: Long = -1
    var success = false
    var errorMsg: String = ""

    override fun toString(): String {
        return "PingRecord(startTime=$startTime, costTime=$costTime, success=$success, errorMsg='$errorMsg')"
    }
}
