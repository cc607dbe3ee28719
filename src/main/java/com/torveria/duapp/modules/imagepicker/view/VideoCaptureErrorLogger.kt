/*
 * Reports each Throwable it receives to the community error reporter under one fixed key.
 */
package com.torveria.duapp.modules.imagepicker.view

import com.torveria.duapp.libs.bpm.BM

internal class VideoCaptureErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        BM.community().reportError("light_camera_error", e)
    }

}
