package com.torvivia.sdk.entity

/** Whether the device has a usable network, as the network providers publish it. */
enum class NetworkStatus {
    AVAILABLE,
    UNAVAILABLE,
    ;

    fun isAvailable(): Boolean = this == AVAILABLE
}
