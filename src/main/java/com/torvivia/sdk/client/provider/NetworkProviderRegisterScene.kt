package com.torvivia.sdk.client.provider

/**
 * Adds the report tags that identify a NetworkProvider registration failure.
 */
internal object NetworkProviderRegisterScene : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["scene"] = "NetworkProvider"
        map["function"] = "register"
    }
}
