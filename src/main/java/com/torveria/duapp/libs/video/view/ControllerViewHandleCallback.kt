package com.torveria.duapp.libs.video.view

import android.os.Handler
import android.os.Message

/**
 * The controller's main-thread handler callback: message 1 hides its top and bottom bars.
 */
class ControllerViewHandleCallback(private val view: DuVideoControllerView) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        DuVideoControllerView.hideControls(view, msg)
        return true
    }
}
