package com.torveria.duapp.modules.du_mall_common.utils

import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Calls [callback] each time the window model changes, that is a configuration change of the
 * screen's width, height or orientation (a fold, a split screen, a rotation), while the
 * fragment's view lives. Call it from onViewCreated.
 */
fun Fragment.setWindowModelCallback(callback: () -> Unit) {
    val appContext = requireContext().applicationContext
    var last = resources.configuration.let { Triple(it.screenWidthDp, it.screenHeightDp, it.orientation) }
    val componentCallbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            val now = Triple(newConfig.screenWidthDp, newConfig.screenHeightDp, newConfig.orientation)
            if (now != last) {
                last = now
                if (view != null) callback()
            }
        }

        override fun onLowMemory() {}
    }
    appContext.registerComponentCallbacks(componentCallbacks)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) appContext.unregisterComponentCallbacks(componentCallbacks)
    })
}
