/*
 * Holds per-instance state for a Hawk runtime. This is the UI manager and runtime it is bound to,
 * its lifecycle listeners, and the known activities, ordered with the most recently fronted first.
 * The current activity is picked from that list.
 */
package com.torveria.duapp.hawk.runtime

import android.app.Activity
import android.content.Context
import app.view.LifecycleListener
import com.torveria.duapp.hawk.common.LifecycleState
import com.torveria.duapp.hawk.render.HawkUIManager
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet

class HawkContext(context: Context) : HawkContextWrapper(context) {
    @JvmField
    var hawkUIManager: HawkUIManager? = null
    @JvmField
    var hawkRuntime: HawkRuntime? = null

    @JvmField
    val lifecycleListeners = CopyOnWriteArraySet<LifecycleListener>()

    /**
     * 最近置前的Activity排在最前面。
     */
    @JvmField
    val activities = LinkedList<Activity?>()

    @JvmField
    var startedCount = 0
    @JvmField
    var resumedCount = 0

    @JvmField
    var foreground = false

    val currentActivity: Activity?
        get() {
            // Scans from the most recently fronted entry and returns the first that is non-null,
            // not finishing and not destroyed; an empty list yields null.
            for (activity in activities) {
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    return activity
                }
            }
            return null
        }


    /**
     * Moves a known activity to the head or inserts a new one there; nothing is removed here.
     */
    fun bringActivityToFront(activity: Activity) {
        if (activities.contains(activity)) {
            if (activities.first != activity) {
                activities.remove(activity)
                activities.addFirst(activity)
            }
        } else {
            activities.addFirst(activity)
        }
    }

    private var mState = LifecycleState.BEFORE_CREATE
}
