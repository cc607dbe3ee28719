/*
 * Puts the controller's view into the container on the owner's ON_CREATE and takes it out again on
 * ON_DESTROY. Because an Android view can have only one parent, the view must not have a parent
 * when ON_CREATE arrives.
 */
package com.torveria.duapp.libs.web

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

internal class WebViewLifecycleObserver(
    private val controller: WebViewWrapper,
    private val container: ViewGroup,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        container.addView(controller.getView())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        container.removeView(controller.getView())
    }

}
