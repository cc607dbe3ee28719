/*
 * Saves a bitmap to a file and reports the outcome to the user. The entry point starts a coroutine
 * that can show a loading dialog, asks the provider for the bitmap, and writes the file on the IO
 * dispatcher. The outcome is wrapped in a Result2 whose value is either the path or a
 * Result2.Failure. The dialog is then dismissed by tag, and on success the media scanner is
 * notified, an optional toast is shown and the callback gets the path. Failures only log and show
 * a toast.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log2.AppLogger
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.dialog.commondialog.DefaultDialogListener
import com.torveria.duapp.common.utils.BitmapSaveUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.api.Result2
import com.torveria.duapp.modules.du_mall_common.extension.sr
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SavePicUtils {

    companion object {

        private val compositeDisposable by lazy { CompositeDisposable() }

        /** Saves in the owner's lifecycle scope, so the work stops when the owner is destroyed. */
        @JvmStatic
        fun saveImageToAlbum(
            owner: LifecycleOwner,
            showLoading: Boolean,
            activity: ComponentActivity,
            dialogRadius: Float,
            bitmapProvider: () -> Bitmap?,
            showToast: Boolean,
            onSaved: ((String) -> Unit)?
        ) {
            owner.lifecycleScope.launch {
                saveImageToAlbumOnGranted(showLoading, activity, dialogRadius, bitmapProvider, showToast, onSaved)
            }
        }

        private suspend fun saveImageToAlbumOnGranted(
            showLoading: Boolean,
            activity: ComponentActivity,
            dialogRadius: Float,
            bitmapProvider: () -> Bitmap?,
            showToast: Boolean,
            onSaved: ((String) -> Unit)?
        ) {
            var loading: CommonDialog? = null
            if (showLoading) {
                // Closes any loading dialog already open for this activity before a new one is
                // shown, so repeated saves do not stack dialogs.
                CommonDialogs.dismissByTag(activity)
                val builder = CommonDialog.Builder(activity)
                val params = builder.params
                params.layoutRes = R.layout.du_common_dialog_loading
                params.radius = dialogRadius
                builder.dismissListener = DefaultDialogListener()
                params.windowAnimations = 0
                params.cancelableOnTouchOutside = true
                params.cancelable = true
                loading = builder.show("dialogTag")
            }
            // The provider runs on the coroutine's dispatcher, which is the main thread under
            // lifecycleScope, and not on IO. A slow provider therefore blocks the UI while the
            // loading dialog is up.
            val bitmap = bitmapProvider.invoke()
            if (bitmap == null) {
                // show() only queues the fragment, so dismissByTag cannot find it yet.
                loading?.dismiss()
                ToastUtils.showToast(R.string.mall_img_save_failed.sr())
                return
            }
            // The write runs on IO. Every outcome becomes a Result2, so nothing thrown here
            // reaches the caller.
            val file = withContext(kotlinx.coroutines.Dispatchers.IO) {
                try {
                    val filePath = BitmapSaveUtil.saveBitmapToFile(bitmap, false)
                    // A null or blank path counts as a failure even when no exception was thrown.
                    if (filePath.isNullOrBlank()) {
                        Result2<String>(Result2.Failure(IllegalStateException("saveImage failure")))
                    } else {
                        Result2<String>(filePath)
                    }
                } catch (e: Exception) {
                    Result2<String>(Result2.Failure(e))
                }
            }

            // This dismissal is wrapped so that an error while closing the dialog is only logged,
            // and the success or failure handling below still runs.
            try {
                CommonDialogs.dismissByTag(activity)
            } catch (e: Exception) {
                AppLogger.errorWithThrowable("closeLoading...", e)
            }
            val saved = file.value
            // Result2.value holds either the saved path or a Result2.Failure, so any value that is
            // not a Failure is the String path.
            if (saved !is Result2.Failure) {
                val filePath = saved as String
                // 通知相册library更新
                activity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(File(filePath))
                    )
                )
                if (showToast) {
                    // The success message is the localized text with the absolute file path
                    // appended directly after it.
                    ToastUtils.showToast(R.string.mall_img_save_success.sr() + filePath)
                }
                // onSaved is called only on success, after the broadcast and toast. It is never
                // called on failure.
                onSaved?.invoke(filePath)
            } else {
                AppLogger.tag("SavePicUtils")
                    .d("saveImage error", saved.exception)
                ToastUtils.showToast(R.string.mall_img_save_failed.sr())
            }
        }
    }
}
