package com.torveria.duapp.modules.rn.modules.event

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic

/** Handles one named event that a mini page sends to its container (navigateTo, ...). */
interface EventHandler {
    fun handleEvent(activity: Activity?, data: Dynamic?, callback: Callback?)
}

/** A container that takes event handlers by event name. */
interface EventModuleRegistry {
    fun registerEventHandler(event: String, handler: EventHandler)
}

/** Adds its handlers to each container as the container is created (MiniEnvironment.pendingItems). */
interface EventModuleRegistrar {
    fun register(registry: EventModuleRegistry)
}

/**
 * A page container that DUMiniEvent reaches by its session id (MiniEnvironment.registry): it
 * passes the event on to the handler registered under that name.
 */
interface MiniEventHandler {
    fun dispatchEvent(event: String, data: Dynamic?, callback: Callback?)
}
