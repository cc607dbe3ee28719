/*
 * Handles a tap on a previewed photo. It records that photo's media URLs and filter template, then
 * shows a bottom dialog with a single save entry. The dialog is built once, cached in dialog,
 * reused on later taps, and dismissed when an ON_DESTROY event arrives. The save flow reads url,
 * effectFile and imageProcess back from this object. It ends by calling scanSavedFile, which
 * registers the saved file with the media scanner.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.qa.MediaItem
import com.torveria.duapp.photoviewer.api.config.interfaces.IPhotoListener
import com.torveria.imageprocess.ImageProcess
import java.io.File

class QaPhotoListener : IPhotoListener {

    companion object {
        @JvmStatic
        fun showErrorToast(listener: QaPhotoListener) {
            // Shared failure toast used by each error hook in the save classes below.
            ToastUtils.showToast(getStringRes(R.string.du_mall_common_pet_pet_error_tips))
        }
    }



    var dialog: BottomListDialog? = null
    /**
     * These fields are set on each tap before the dialog shows, and the save flow reads them
     * later. Reading any of these lateinit fields before the first tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var effectFile: String
    lateinit var originSafeUrl: String
    lateinit var url: String
    lateinit var watermarkUrl:String

    /**
     * SaveImageOnlyListener creates this lazily on its first successful load and keeps it here so
     * later saves reuse the same processor.
     */
    var imageProcess: ImageProcess? = null


    @Suppress("DEPRECATION")
    override fun onPhotoClick(position: Int, photoView: View) {
        val activity: AppCompatActivity = photoView.findActivity() ?: return
        // No media list is held here, so the lookup throws a NullPointerException.
        this.effectFile = null!!.getOrNull<MediaItem>(position)
            ?.filterTemplate?.effectFile ?: ""
        this.originSafeUrl = null!!.getOrNull<MediaItem>(position)
            ?.transcodingLivePhoto?.originSafeUrlUrl ?: ""
        this.url = null!!.getOrNull<MediaItem>(position)
            ?.url ?: ""
        this.watermarkUrl = null!!.getOrNull<MediaItem>(position)
            ?.watermarkUrl ?: ""
        if (activity.isActivityAlive()) {
            val dialog = this.dialog
            if (dialog == null) {
                // Item id 0 is the only entry. The save listener receives this object, the
                // activity and the dialog itself.
                this.dialog = BottomListDialog(activity).apply {
                    addItem(
                        0,
                        getStringRes(R.string.du_mall_common_save)
                    )
                    showCancelButton()
                    listener = QaPhotoSaveListener(
                        this@QaPhotoListener,
                        activity,
                        this
                    )
                }.apply {
                    show()
                }
            } else if (dialog.isShowing.not()) {
                dialog.show()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dismisses the cached dialog on destroy so it does not outlive its activity's window. The
        // dialog reference itself is kept.
        if (event == Lifecycle.Event.ON_DESTROY) this.dialog?.run {
            if (this.isShowing.not()) return
            this.dismiss()
        }
    }


    fun scanSavedFile(activity: AppCompatActivity, currentFilePath: String) {
        // Broadcasts the saved path to the media scanner so gallery apps can list the new file.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(currentFilePath))
        activity.sendBroadcast(intent)
        // The success toast appears only when the tapped item had no live-photo original URL. For
        // example, an empty originSafeUrl and path a.jpg show the save-success text followed by
        // a.jpg.
        if (originSafeUrl.isEmpty()) {
            val tipMessage = getStringRes(R.string.du_mall_common_scan_saved_success) +
                    currentFilePath
            ToastUtils.showToast(tipMessage)
        }
    }
}
