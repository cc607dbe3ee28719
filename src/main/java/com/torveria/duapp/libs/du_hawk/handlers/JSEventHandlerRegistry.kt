/*
 * Holds the JS event handlers for one Hawk page. Once registerJsEventCallback is called, it
 * forwards each event from the delegate's surface to every handler in list order, and each handler
 * filters by type itself.
 */
package com.torveria.duapp.libs.du_hawk.handlers

import com.torveria.duapp.hawk.runtime.HawkDelegate
import com.torveria.duapp.libs.du_hawk.HawkPageActivity

class JSEventHandlerRegistry(
    val hawkDelegate: HawkDelegate,
    activity: HawkPageActivity
) {

    val handlers = arrayListOf<JsEventHandler>(
        IpAllEventHandler(activity)
    )


    fun registerJsEventCallback() {
        // If the surface is still null here, nothing is registered, so call this only after the
        // surface exists.
        hawkDelegate.surface?.setJSEventCallback { event ->
            handlers.forEach { callback ->
                callback.onJsEvent(event)
            }
        }
    }
}
