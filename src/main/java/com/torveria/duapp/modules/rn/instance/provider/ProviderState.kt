/*
 * Lifecycle states a provider moves through from creation to destruction.
 */
package com.torveria.duapp.modules.rn.instance.provider

internal enum class ProviderState {
    IDLE,
    CREATING,
    READY,
    FAILED,
    DESTROYED
}
