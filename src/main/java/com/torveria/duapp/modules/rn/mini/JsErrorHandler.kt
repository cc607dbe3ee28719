/*
 * Passes each JavaScript error from the React context to the listener's onShare with scene,
 * message, stack trace and fatal flag, and drops it once the weakly held listener has been
 * collected.
 */
package com.torveria.duapp.modules.rn.mini

import app.mini.MiniPageListener
import com.ixmenix.react.IReactJSErrorHandler
import java.lang.ref.WeakReference

internal class JsErrorHandler(private val delegateRef: WeakReference<MiniPageListener?>) :
    IReactJSErrorHandler {
    override fun handleJSError(scene: String, message: String, stackTrace: String, isFatal: Boolean) {
        delegateRef.get()?.onShare(scene, message, stackTrace, isFatal)
    }
}
