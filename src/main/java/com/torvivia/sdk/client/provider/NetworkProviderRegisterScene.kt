/*
 * Fills a report's extra map with the NetworkProvider scene and register function labels.
 */
package com.torvivia.sdk.client.provider

internal object NetworkProviderRegisterScene : (MutableMap<String, String>) -> Unit {
    override fun invoke(map: MutableMap<String, String>) {
        map["scene"] = "NetworkProvider"
        map["function"] = "register"
    }
}
