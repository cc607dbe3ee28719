/*
 * Registers an ImagePickerHandler under "selectMedia" on a web view controller and clears its
 * controller provider when the observed lifecycle is destroyed.
 */
package com.torveria.duapp.modules.web.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.web.handlers.ImagePickerHandler

class WebImgPickerDelegate : LifecycleObserver {
    private var handler: ImagePickerHandler? = null

    fun registerJockeyHandlers(controller: AbstractWebViewController?) {
        //媒体选择
        handler = ImagePickerHandler().apply {
            // 250 × 1024 × 1024 = 262,144,000.
            maxFileSize = 250 * 1024 * 1024
            supportVideoTypes = emptyList()
        }
        // The lambda keeps the controller reachable until releaseProvider sets the provider to
        // null.
        handler?.controllerProvider = { controller }
        controller?.registerHandler(
            "selectMedia",
            handler!!
        )

    }

    /**
     * Takes effect only if this object is added as a lifecycle observer, and it releases only the
     * most recently registered handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseProvider() {
        handler?.controllerProvider = null
    }

}
