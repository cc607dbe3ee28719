/*
 * Wraps a ShakeMonitor for a fragment. It forwards each shake to shakeCallback, stops the sensors
 * on pause, and registers them again on resume only while shaking is enabled. setShakeEnabled
 * switches the sensors at once and records the choice for later resumes.
 */
package com.torveria.duapp.photoviewer.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.torveria.duapp.libs.sensormonitor.ShakeMonitor

/**
 * Description : 加速度传感器控制器
 */
class AccelerometerController(fragment: Fragment) : DefaultLifecycleObserver {

    private var shakeMonitor: ShakeMonitor? = null
    private var shakeEnabled = true
    var shakeCallback: (() -> Unit)? = null

    init {
        // If the fragment has no context yet, no monitor is created and every monitor call below
        // does nothing.
        fragment.context?.let { context ->
            shakeMonitor = ShakeMonitor(context).apply {
                ShakeMonitor.loadConfig(this)
                shakeListener = object : ShakeMonitor.OnShakeListener {
                    override fun onShake() {
                        shakeCallback?.invoke()
                    }
                }
            }
        }
        fragment.lifecycle.addObserver(this)
    }

    fun setShakeEnabled(enable: Boolean) {
        shakeEnabled = enable
        if (enable) {
            shakeMonitor?.registerSensors()
        } else {
            shakeMonitor?.stopMonitor()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the callback drops the reference to the caller's lambda once the fragment is
        // destroyed.
        shakeCallback = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        shakeMonitor?.stopMonitor()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (shakeEnabled) {
            shakeMonitor?.registerSensors()
        }
    }
}
