/*
 * Runs an action once, after an activity window has content and a decor view. onActivityCreated
 * checks the shared Hypnogenesis flag. If no decor view exists yet, it hooks the window's
 * content-changed callback and waits. It then hands a callback to OnDrawOnceListener when the
 * decor view is attached, otherwise to ViewAttachListener. That callback sets the flag, runs the
 * action and unregisters this object.
 */
package com.torveria.duapp.libs.rollbackSdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class InjectHypnosCallbacks(
    private val owner: Hypnogenesis,
    private val action: () -> Unit,
    private val application: Application
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Once any activity has run the action, later creations return at once.
        if (owner.hasFired) {
            return
        }
        val window = activity.window
        val trigger = {

            // Waits for the decor view to be drawn, then runs the action once
            fun addDelegateFireListener() {
                val decor = window.decorView
                // Several activities may each attach listeners before one fires; the flag check
                // lets only the first of them run the action.
                val callback = {
                    if (!owner.hasFired) {
                        owner.hasFired = true
                        action()
                        application.unregisterActivityLifecycleCallbacks(this@InjectHypnosCallbacks)
                    }
                }
                if (decor.viewTreeObserver.isAlive && decor.isAttachedToWindow) {
                    decor.viewTreeObserver.addOnDrawListener(OnDrawOnceListener(decor, callback))
                } else {
                    decor.addOnAttachStateChangeListener(ViewAttachListener(decor, callback))
                }
            }

            addDelegateFireListener()
        }
        // Without a decor view yet, wait for the window content to be set
        if (window.peekDecorView() == null) {
            var callback = window.callback
            // Reuses an existing wrapper, so repeated creations on one window add listeners
            // instead of nesting wrappers.
            if (callback !is WindowDelegateCallback) {
                callback = WindowDelegateCallback(callback)
                window.callback = callback
            }
            // Returning false removes this listener after its first content change.
            callback.contentListeners += { trigger(); false }
        } else {
            trigger()
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
