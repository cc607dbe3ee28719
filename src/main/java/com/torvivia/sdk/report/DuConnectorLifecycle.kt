/*
 * Tracks a sequence of connection attempts: connectStart, then loginStart, then connectFailed or
 * loginSuccess, with clearOnceReportData between rounds. Mutators are synchronized and fields
 * volatile, so readers on other threads see current values.
 */
package com.torvivia.sdk.report

import java.io.Serializable

class DuConnectorLifecycle : Serializable {
    @Volatile
    var result: Boolean = false

    @Volatile
    var startConnectTs: Long = 0

    @Volatile
    var startLoginTs: Long = 0

    @Volatile
    var endConnectTs: Long = 0

    /**
     * Starts at -1, so the first connectStart makes it 0, which reportConnectResultV2 treats as a
     * first connection.
     */
    @Volatile
    var retryCount: Int = -1

    @Synchronized
    fun clearOnceReportData() {
        startLoginTs = 0
        // After a failure, the start time and retry count persist so retries accumulate; e.g.
        // three failed rounds leave retryCount at 2.
        if (result) {
            retryCount = -1
            startConnectTs = 0
        }
    }

    @Synchronized
    fun connectStart() {
        if (startConnectTs == 0L) {
            startConnectTs = System.currentTimeMillis()
        }
        retryCount += 1
    }

    @Synchronized
    fun loginStart() {
        startLoginTs = System.currentTimeMillis()
    }

    @Synchronized
    fun connectFailed() {
        result = false
        endConnectTs = System.currentTimeMillis()
    }

    @Synchronized
    fun loginSuccess() {
        result = true
        endConnectTs = System.currentTimeMillis()
    }

    companion object
}
