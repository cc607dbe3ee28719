/*
 * Captures the activity's decor view as a bitmap, saves it through a background ThreadTask as a
 * cached thumbnail, and later fades out and removes the overlay snapshotView. Both the capture and
 * the scheduled removal need captureEnabled.
 */
package com.torveria.duapp.modules.rn.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.ImageView
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.PollingRunnable
import com.torveria.duapp.modules.rn.MiniApi
import java.io.File

class SnapShotHelper(@JvmField val activity : Activity,
                     val captureEnabled : Boolean,
                     @JvmField val miniId: String,
                     val imagePath: String) {
    @JvmField val rootView = activity.window.decorView
    var snapshotView: ImageView? = null

    init {
        if (captureEnabled) {
            // Capture is deferred through the view's message queue; onViewReady skips a view whose
            // width or height is still zero.
            rootView.post {
                onViewReady()
            }
        }
    }

    /**
     * For miniId abc and imagePath home, the thumbnail file is named abc_home inside
     * cacheDir/mini_thumb.
     */
    fun getThumbPath() = FileUtils.joinPath(File(activity.cacheDir, "mini_thumb").absolutePath, "${miniId}_${imagePath}")

    fun scheduleRemoval() {
        if (!captureEnabled) {
            return
        }
        // Both delays read MiniApi.bridge, which throws here if it is null.
        rootView.postDelayed(PollingRunnable(this, 2), MiniApi.bridge!!.totalTimeout)
        rootView.postDelayed(DelayedTrimTask(this), MiniApi.bridge!!.longTimeout)
    }

    fun onViewReady() {
        // 截取根视图，在后台线程保存为缩略图
        if (rootView.width <= 0 || rootView.height <= 0) {
            return
        }
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        rootView.draw(Canvas(bitmap))
        ThreadTask(SaveSnapshotAction(this, bitmap)).submit(UnitResultCallback, SnapshotErrorLogger(this))
    }

    fun removeSnapshotView() {
        if (rootView is ViewGroup) {
            snapshotView?.let { view ->
                MiniLog.verbose("SnapShotHelper", "onRootViewReady...removeSnapshotView snapshot view")
                // A null snapshotView makes this a no-op. Otherwise the fade lasts the bridge's
                // mediumTimeout, and then RemoveViewAction runs.
                view.animate().alpha(0f).setDuration(MiniApi.bridge!!.mediumTimeout).withLayer()
                    .withEndAction(RemoveViewAction(this, view))
            }
        }
    }

}
