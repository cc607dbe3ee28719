/*
 * Lets a user save an image from the photo viewer by long-pressing it. A long press opens a bottom
 * list with one save item. Choosing it loads the image as a bitmap tied to the activity's
 * lifecycle and passes it to SaveImageRunnable. On API levels up to Q, storage write permission is
 * requested first, and a failed load shows a toast.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import android.Manifest
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import com.torveria.duapp.common.base.delegate.utils.SaveImageRunnable
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener
import app.display.ScreenUtils

internal class SaveImgEventListener(sourceType: SourceType.SaveImgDialog) : IEventListener<SourceType.SaveImgDialog>(sourceType) {

    private fun saveImage(activity: Activity, imageUrl: String) {
        // The activity is needed as a lifecycleOwner, so a plain Activity quietly saves nothing.
        if (activity !is ComponentActivity) {
            return
        }
        DuImage.createOptions(imageUrl).apply {
            this.lifecycleOwner = activity
            // Requests a square at screen width, e.g. 1080 × 1080 on a 1080-pixel-wide screen.
            this.size = ImageSize(ScreenUtils.screenWidth, ScreenUtils.screenWidth)
            this.bitmapCallback = bitmapCallback@{
                // The bitmap may arrive after the activity has finished, and the save is then
                // skipped.
                if (!activity.isActivityAlive()) {
                    return@bitmapCallback
                }
                val runnable = SaveImageRunnable(activity, activity, it)
                // The check is strictly greater than Q, so API 29 still goes through the
                // permission request while API 30 and later run the save directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    runnable.run()
                } else {
                    RxPermissionsHelper(activity).apply {
                        this.addPermission(null, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        // The save runnable is handed over as onComplete instead of being run
                        // here.
                        this.onComplete = runnable
                        openSettingsOnDenied = true
                        settingsCallback = null
                    }.requestAll()
                }
            }
            this.failureCallback = {
                ToastUtils.showToast("保存失败")
            }
        }.load()
    }

    private fun showSaveImageDialog(imageUrl: String) {
        // context comes from the base listener, and without an Activity no dialog can be shown.
        if (context !is Activity) {
            return
        }
        val dialog = BottomListDialog(context)
        // Only one item exists, so onItemClick ignores position.
        dialog.addItem(0, "保存图片")
        dialog.showCancelButton()
        dialog.listener = object : BottomListDialog.NoOpItemClickListener() {
            override fun onItemClick(position: Int) {
                // The cast relies on the Activity check at the top of showSaveImageDialog.
                saveImage(context as Activity, imageUrl)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Entry point from the photo viewer, with the long-pressed view unused.
     */
    override fun longClickCallBack(v: View, imageUrl: String) {
        showSaveImageDialog(imageUrl)
    }

}
