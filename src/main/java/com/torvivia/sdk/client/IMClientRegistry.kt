/*
 * Holds one lazily created registry whose mutable store keeps ClientOptions.
 */
package com.torvivia.sdk.client

class IMClientRegistry {
    var store: ClientOptions = ClientOptions()

    companion object {
        val instance by lazy { IMClientRegistry() }
    }
}
