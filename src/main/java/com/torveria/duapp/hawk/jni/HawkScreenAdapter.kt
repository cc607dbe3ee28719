/*
 * Tracks the most recently resumed activity and, when native code asks, renders its window into a
 * scaled JPEG screenshot encoded as text. init must be called with the Application before any
 * capture can succeed; until an activity resumes, or once it has been garbage collected, capture
 * returns an empty string. The activity is held weakly so this singleton does not keep it alive.
 */
package com.torveria.duapp.hawk.jni

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.util.Base64
import androidx.annotation.Keep
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

@Keep
object HawkScreenAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * Starts empty, so captures before the first resume fall through to the empty result.
     */
    private var currentActivity: WeakReference<Activity> = WeakReference(null)

    @JvmStatic
    fun getScreenShot(quality: Int, maxShotWidth: Int, maxShotHeight: Int): String {
        currentActivity.get()?.let { activity ->
            activity.window?.decorView?.let { view ->
                try {
                    // RGB_565 drops alpha and uses two bytes per pixel; a view with zero width or
                    // height makes createBitmap throw, and the catch turns that into an empty
                    // result.
                    var bm = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bm)
                    view.draw(canvas)

                    var width = bm.width
                    var height = bm.height

                    val scaleW = maxShotWidth.toFloat() / width.toFloat()
                    val scaleH = maxShotHeight.toFloat() / height.toFloat()

                    // The smaller ratio fits both limits while keeping the aspect ratio, e.g.
                    // 1080x2400 with limits 540x960 gives 0.5 and 0.4, so 0.4 yields 432x960.
                    val scale = Math.min(scaleW, scaleH)
                    // Only shrink, never enlarge the captured screen
                    if (scale < 1.0f) {
                        val matrix = Matrix()
                        matrix.postScale(scale, scale)
                        bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, false)
                        width = (width * scale).toInt()
                        height = (height * scale).toInt()
                    }
                    val stream = ByteArrayOutputStream()
                    bm.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    if (!bm.isRecycled()) {
                        bm.recycle()
                    }
                    // The result has the form width:height:data, with the JPEG in Base64 without
                    // line breaks, and width and height taken after any scaling.
                    val ret =
                        "${width}:${height}:" + Base64.encodeToString(
                            stream.toByteArray(),
                            Base64.NO_WRAP
                        )
                    return ret
                }catch (e: Throwable) {
                   e.printStackTrace()
                }
            }
        }
        return ""
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // Each resume replaces the target, and pause or stop leave it in place, so a paused
        // activity can still be captured.
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
