/*
 * This React root view reports its stages to a MiniPageListener held weakly. Construction,
 * attachment, the first child view and unmounting each call one listener method, and nothing is
 * called once the listener is gone. On attachment it installs a JS error handler and a text-layout
 * callback on the current React context, and unmounting removes both before the base unmount.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Activity
import android.view.View
import app.mini.MiniPageListener
import com.ixmenix.react.IReactJSErrorHandler
import com.ixmenix.react.IReactTextLayoutCallback
import com.facebook.react.ReactRootView
import java.lang.ref.WeakReference

class MiniReactRootView constructor(
    private val callbackRef: WeakReference<MiniPageListener>,
    activity: Activity?
) : ReactRootView(activity) {
    /**
     * This flag ensures onReload fires only for the first child added.
     */
    private var viewAdded = false
    private var textLayoutCount = 0

    init {
        callbackRef.get()?.onBack()
    }

    override fun onAttachedToReactInstance() {
        callbackRef.get()?.onLoadFailed()
        super.onAttachedToReactInstance()
        reactInstanceManager?.currentReactContext?.setReactJSErrorHandler(JsErrorHandler(callbackRef))
        reactInstanceManager?.currentReactContext?.setReactTextLayoutCallback(object : IReactTextLayoutCallback {
            override fun onTextLayout(text: String) {
                // Only the third text layout of this root view is reported
                if (textLayoutCount == 2) {
                    callbackRef.get()?.onTitleChanged(text)
                }
                textLayoutCount++
            }
        })
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (!viewAdded) {
            viewAdded = true
            callbackRef.get()?.onReload()
        }
    }

    override fun unmountReactApplication() {
        // The handlers are cleared while the context is still reachable, before the base unmount.
        reactInstanceManager?.currentReactContext?.setReactJSErrorHandler(null)
        reactInstanceManager?.currentReactContext?.setReactTextLayoutCallback(null)
        super.unmountReactApplication()
        callbackRef.get()?.onPageReady()
    }

    /**
     * Forwards every JS error, fatal or not, to onShare while the listener is alive.
     */
    class JsErrorHandler(
        private val callbackRef: WeakReference<MiniPageListener>
    ) : IReactJSErrorHandler {
        override fun handleJSError(msg: String, cause: String, stackTrace: String, isFatal: Boolean) {
            callbackRef.get()?.onShare(msg, cause, stackTrace, isFatal)
        }
    }
}
