/*
 * A function object taking a mutable string map; invoking it leaves the map unchanged.
 */
package com.torvivia.sdk.report

class ReportPubMessageAction : (MutableMap<String, String>) -> Unit {
    override fun invoke(extra: MutableMap<String, String>) {
    }
}
