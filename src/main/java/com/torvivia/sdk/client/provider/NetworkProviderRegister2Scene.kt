package com.torvivia.sdk.client.provider

/**
 * Same tags as NetworkProviderRegisterScene, but naming NetworkProvider2.
 */
internal object NetworkProvider2RegisterScene : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["scene"] = "NetworkProvider2"
        map["function"] = "register"
    }
}
