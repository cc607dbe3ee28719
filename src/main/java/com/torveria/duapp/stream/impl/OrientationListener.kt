package com.torveria.duapp.stream.impl

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface

/**
 * Follows the device's orientation for the recorder: keeps recorder.rotation at the nearest
 * surface rotation, which the layout listener applies when the rotation fix is on, and sets it on
 * the video record directly otherwise.
 */
class OrientationListener(private val recorder: DuRecorder, context: Context?) : OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        val rotation = when ((orientation + 45) / 90 % 4) {
            0 -> Surface.ROTATION_0
            1 -> Surface.ROTATION_90
            2 -> Surface.ROTATION_180
            else -> Surface.ROTATION_270
        }
        if (rotation == recorder.rotation) return
        recorder.lastRotation = recorder.rotation
        recorder.rotation = rotation
        if (!recorder.needsRotationFix()) {
            recorder.videoRecord?.setRotate(rotation)
        }
    }
}
