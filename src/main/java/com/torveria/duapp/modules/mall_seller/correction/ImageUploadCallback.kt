/*
 * Reports the progress of an image upload to the user. onStart shows a dialog that uses the given
 * loading view and stores it in the shared dialogRef. onProgress writes a percentage into
 * progressText. onSuccess and onFailed both dismiss whatever dialog dialogRef holds. Success
 * passes the URL list to onComplete, while failure shows the exception message as a toast and
 * calls activity.onShow.
 */
package com.torveria.duapp.modules.mall_seller.correction

import android.view.View
import android.widget.TextView
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.utils.ToastUtils
import kotlin.jvm.internal.Ref
import upload.UploadListener

class ImageUploadCallback(
    private val dialogRef: Ref.ObjectRef<CommonDialog?>,
    private val activity: ProductCorrectionActivity,
    private val loadingView: View,
    private val onComplete: (List<String>) -> Unit,
    private val progressText: TextView
) : UploadListener {

    override fun onFailed(e: Throwable) {
        ToastUtils.showToast(e.message.orEmpty())
        dialogRef.element?.dismissAllowingStateLoss()
        activity.onShow()
    }

    override fun onProgress(f: Float) {
        // f is a fraction, and toInt truncates: 0.456 shows as 45.
        val str = "当前进度:${(f * 100).toInt()}%"
        progressText.text = str
    }

    override fun onStart() {
        dialogRef.element = CommonDialog.Builder(activity).apply {
            this.params.apply {
                this.contentView = this@ImageUploadCallback.loadingView
                this.dimAmount = 0.2f
                this.gravity = 0
                // The activity's cancelable flag controls both back-press and outside-touch
                // dismissal.
                this.cancelable = this@ImageUploadCallback.activity.cancelable
                this.cancelableOnTouchOutside = this@ImageUploadCallback.activity.cancelable
            }
        }.show(this.activity.tag)
    }

    override fun onSuccess(list: List<String>) {
        this.dialogRef.element?.dismissAllowingStateLoss()
        this.onComplete.invoke(list)
    }
}
