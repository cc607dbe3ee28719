/*
 * Registers a SceneNavigationHandler on a web view controller under "openFaceCommonScene" and
 * clears the handler's controller link when the observed lifecycle is destroyed.
 */
package com.torveria.duapp.modules.web.util

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.web.handlers.defaults.SceneNavigationHandler

class WebFaceIDV2Delegate : LifecycleObserver {
    //场景认证能力
    private var handler: SceneNavigationHandler? = null
    /**
     * Must be set before registerJockeyHandlers, because it is assigned to the handler at
     * registration and later reassignments here do not reach it.
     */
    var resultLauncher : ActivityResultLauncher<Intent>? = null


    /**
     * Each call builds a new handler and replaces the field, so only the latest handler is
     * released on destroy.
     */
    fun registerJockeyHandlers(controller: AbstractWebViewController?) {
        handler = SceneNavigationHandler()
        handler?.resultLauncher = resultLauncher
        //场景活体人脸核验api
        handler?.callbackProvider = { controller }
        controller?.registerHandler(
            "openFaceCommonScene",
            handler!!
        )

    }

    /**
     * Runs only when this object has been added as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseProvider() {
        handler?.callbackProvider = null
    }

}
