/*
 * Follows the photo upload that the activity's search button starts. onStart shows a modal loading
 * dialog and stores it in the shared holder, onProgress updates its text, and onFailed or
 * onSuccess dismisses it. On success, it builds the search URL from the activity's searchModel,
 * brandModel and categoryPair, navigates there and finishes the activity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.router.RouterHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.utils.ToastUtils
import kotlin.jvm.internal.Ref
import upload.UploadListener

class PhotoUploadCallback(
    val loadingDialog: Ref.ObjectRef<CommonDialog>,
    val activity: MerGoodsPhotoSearchActivity,
    val dialogView: View,
    val progressText: TextView
) : UploadListener {
    override fun onStart() {
        // The dialog cannot be cancelled by a touch outside or by back, so it stays until an
        // outcome callback dismisses it.
        val builder = CommonDialog.Builder(activity)
        val params = builder.params
        params.contentView = dialogView
        params.dimAmount = 0.2f
        params.windowAnimations = 0
        params.cancelableOnTouchOutside = false
        params.cancelable = false
        // Filling the holder here is what lets onFailed and onSuccess dismiss the same dialog
        // later.
        loadingDialog.element = builder.show(activity.tag)
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(progress: Float) {
        // progress is a fraction. For example, 0.456 becomes 45.6, which truncates to "45%".
        progressText.text = "当前进度:" + (progress * 100).toInt() + "%"
    }

    override fun onFailed(throwable: Throwable) {
        // A throwable without a message shows an empty toast text.
        ToastUtils.showToast(throwable.message.orEmpty())
        // The safe call covers the case where onStart never filled the holder.
        loadingDialog.element?.dismissAllowingStateLoss()
    }

    override fun onSuccess(result: List<String>) {
        loadingDialog.element?.dismissAllowingStateLoss()
        val redirectUrl = activity.searchModel?.redirectUrl
        val brandId = activity.brandModel?.brandId
        val categoryId = activity.categoryPair?.first
        // Upload URLs are comma-joined; a result of [u1, u2] gives picList=u1,u2.
        val picList = result.joinToString(",")
        RouterHelper.navigate(activity, "$redirectUrl?brandId=$brandId&categoryId=$categoryId&picList=$picList")
        // Reports the finish to ActivityAop with this activity's name and "gotoH5" before finish()
        // is called.
        ActivityAop.onPreFinish(activity,
            "com.torveria.duapp.modules.mall_seller.merchant.goods_management.MerGoodsPhotoSearchActivity",
            "gotoH5")
        activity.finish()
    }
}
