/*
 * On each global layout, and only while the rotation fix applies and a rotation is known, picks a
 * recording rotation for the Activity's window state and passes it to videoRecord. It then stores
 * the SurfaceView size and raises sizeChanged when that size differs, which makes the render
 * listener rebuild its effect SDK.
 */
package com.torveria.duapp.stream.impl

import android.app.Activity
import android.content.res.Configuration
import android.view.Surface
import android.view.ViewTreeObserver
import com.torveria.duapp.common.utils.LargeScreenUtil

class RecorderLayoutListener constructor(private val recorder: DuRecorder) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (recorder.needsRotationFix() && recorder.rotation != -1) {
            val activity = recorder.context as? Activity ?: return
            val isResized = LargeScreenUtil.isWindowResized(activity)
            // 检测是否是小窗了
            val isLandscape = isResized && !LargeScreenUtil.isFullHeight(activity)

            recorder.lastIsLandscape = isLandscape

            // Example: in a small window, an activity in landscape gets ROTATION_0; in portrait it
            // also gets ROTATION_0 when keepRotation is set, and otherwise recorder.rotation is
            // passed through unchanged.
            val resizedRotation = if (isLandscape) {
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Surface.ROTATION_0
                } else if (recorder.keepRotation) {
                    Surface.ROTATION_0
                } else {
                    recorder.rotation
                }
            } else {
                recorder.rotation
            }

            recorder.videoRecord?.setRotate(resizedRotation)

            // A missing SurfaceView counts as 0x0; because viewWidth starts at -1, this still
            // counts as a change on the first pass.
            val width = recorder.surfaceView?.width ?: 0
            val height = recorder.surfaceView?.height ?: 0
            if (recorder.viewWidth != width || recorder.viewHeight != height) {
                recorder.viewWidth = width
                recorder.viewHeight = height
                // 大小变了
                recorder.sizeChanged = true
            }
        }
    }

}
