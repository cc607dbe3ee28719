/*
 * Handles a bitmap by wrapping it in a SavePicRunnable that reports its result through
 * SaveOnlyImageToastCallback, and does nothing if the activity is no longer alive. On API 29 (Q)
 * and below, the runnable is handed to an RxPermissionsHelper as its completion action. On newer
 * versions it runs at once on the calling thread.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.graphics.Bitmap
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.modules.share.util.RxPermissionsHelper
import com.torveria.duapp.modules.share.util.SavePicRunnable

internal class SaveOnlyImageBitmapHandler(
    private val activity: FragmentActivity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        if (!activity.isActivityAlive()) {
            return
        }

        val runnable = SavePicRunnable(
            activity,
            activity,
            SaveOnlyImageToastCallback,
            bitmap
        )

        // The comparison is inclusive, so API 29 still takes the permission branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            RxPermissionsHelper(activity).apply {
                enqueue(null)
                // This is set inside apply, so it is in place before startRequests is called.
                onCompleted = runnable
                settingsDialogEnabled = true
                onCancelSettings = null
            }.startRequests()
        } else {
            runnable.run()
        }
    }
}
