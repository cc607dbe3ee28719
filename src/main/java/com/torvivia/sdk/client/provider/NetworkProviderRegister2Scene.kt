/*
 * Fills a report's extra map with the NetworkProvider2 scene and register function labels.
 */
package com.torvivia.sdk.client.provider

internal object NetworkProvider2RegisterScene : (MutableMap<String, String>) -> Unit {
    override fun invoke(map: MutableMap<String, String>) {
        map["scene"] = "NetworkProvider2"
        map["function"] = "register"
    }
}
