/*
 * Publishes connection outcome events through DuReportManager.publishReport, each as a named
 * report whose extras are string values. reportConnectResult also keeps a volatile count of
 * failures since the last success, and that count is sent with the next published report.
 * reportConnectResultV2 reads its timing and retry data from a DuConnectorLifecycle.
 */
package com.torvivia.sdk.report

object CustomerReportHelper {
    @Volatile
    private var reportCount = 0

    @JvmStatic
    @JvmOverloads
    fun reportConnectResult(
            duration: Long,
            connDuration: Long,
            authDuration: Long,
            result: Boolean,
            network: Boolean,
            code: Int? = null,
            msg: String? = null,
            report: Boolean = false,
            throwable: Throwable? = null
    ) {
        // Publishing is opt-in, but the failure counter below is updated whether or not a report
        // is sent.
        if (report) {
            DuReportManager.publishReport("customeservice_connect_login", throwable) {
                this["duration"] = duration.toString()
                this["result"] = if (result) "1" else "0"
                // The count is read before the update below, so it covers earlier attempts only;
                // e.g. after two failures, a successful report sends 2 and then the count resets
                // to 0.
                this["count"] = reportCount.toString()
                this["code"] = code?.toString() ?: ""
                this["msg"] = msg ?: ""
                this["network"] = if (network) "1" else "0"
                this["connDuration"] = connDuration.toString()
                this["authDuration"] = authDuration.toString()
            }
        }
        if (result) {
            reportCount = 0
        } else {
            reportCount += 1
        }
    }

    @JvmStatic
    fun reportConnectResultV2(
            code: Int,
            lifecycle: DuConnectorLifecycle,
            msg: String?,
            reachable: Boolean,
            foreground: Boolean
    ) {
        //只有明确返回结果或第一次连接, 才统计
        if (lifecycle.result || lifecycle.retryCount == 0) {
            DuReportManager.publishReport("customeservice_connect_periodic_result", null) {
                this["code"] = code.toString()
                this["msg"] = msg ?: ""
                // Timestamps come from the lifecycle as set there; 0 means that phase was not
                // recorded or was cleared by clearOnceReportData.
                this["result"] = if (lifecycle.result) "1" else "0"
                this["start_connect_ts"] = lifecycle.startConnectTs.toString()
                this["start_login_ts"] = lifecycle.startLoginTs.toString()
                this["end_connect_ts"] = lifecycle.endConnectTs.toString()
                this["retry_count"] = lifecycle.retryCount.toString()
                this["reachable"] = if (reachable) "1" else "0"
                this["foreground"] = if (foreground) "1" else "0"
            }
        }
    }
}
