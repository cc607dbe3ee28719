/*
 * A function object that writes fixed default values for result, type, domain, code and msg,
 * overwriting any existing entries.
 */
package com.torvivia.sdk.report

class ReportSendMsgResultAction : (MutableMap<String, String>) -> Unit {
    override fun invoke(extra: MutableMap<String, String>) {
        with(extra) {
            put("result", "0")
            put("type", "0")
            put("domain", "0")
            put("code", "")
            put("msg", "")
        }
    }
}
