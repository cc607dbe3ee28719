/*
 * Listens for device shakes while the observed lifecycle is resumed. The monitor is built with the
 * application context and loads its config at construction. Sensors are registered on ON_RESUME,
 * the monitor is stopped on ON_PAUSE, and each shake calls the callback with this controller.
 */
package com.torveria.duapp.photoviewer.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.libs.sensormonitor.ShakeMonitor

/**
 * 摇一摇监听控制器，页面可见时监听
 */
class PhotoShakeController(
    context: Context,
    shakeCallback: ((PhotoShakeController)->Unit)?,
) : LifecycleObserver {
    private val shakeMonitor: ShakeMonitor? =
        ShakeMonitor(context.applicationContext).apply {
            ShakeMonitor.loadConfig(this)
            // A null callback leaves shakes detected but ignored.
            shakeListener = ShakeCallbackAdapter(shakeCallback,this@PhotoShakeController)
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        shakeMonitor?.registerSensors()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        shakeMonitor?.stopMonitor()
    }
    private class ShakeCallbackAdapter(private val callback:((PhotoShakeController)->Unit)?,
                                       private val controller:PhotoShakeController) : ShakeMonitor.OnShakeListener {
        override fun onShake() {
            // Passes the controller so the callback can tell which photo item was shaken.
            callback?.invoke(controller);
        }
    }
}
