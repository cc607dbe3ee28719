/*
 * Shares a repayment share card to WeChat through the share module. The card's fields are mapped
 * onto ShareParams, then a request is built for SHARE_MEDIA.WEIXIN and sent. The callback toasts
 * when the share starts and when it is cancelled, hands errors to ShareUtil.showError, and does
 * nothing on success.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import android.app.Activity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.repay.FsRepayShareCard
import com.torveria.duapp.modules.share.ShareParams
import com.torveria.duapp.modules.share.ShareRequestBuilder
import com.torveria.duapp.modules.share.ShareUtil
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import app.resource.ResourceStrings
import app.safety.SafetyUtil
import app.share.callback.ShareCallback

object WeChatShareHelper {
    private val shareHelper = lazy { ShareRequestBuilder() }
    fun shareCardToWeChat(activity: Activity, shareCard: FsRepayShareCard) {
        // Returns at once when the activity is no longer alive, so no share is started from a
        // closing screen.
        if (!SafetyUtil.isActivityAlive(activity)) return
        val shareParams = ShareParams().also {
            // The mapping crosses over: subTitle becomes the title and title the summary, while
            // the icon URL goes in extraInfo and the share URL in copyText.
            it.extraInfo = shareCard.iconUrl
            it.summary = shareCard.title
            it.title = shareCard.subTitle
            it.copyText = shareCard.shareUrl
            it.clipImage = true
        }
        ShareRequestBuilder.build(
            SHARE_MEDIA.WEIXIN,
            activity,
            shareParams,
            object : ShareCallback {
                override fun onShareStart(platform: SHARE_MEDIA?) {
                    ToastUtils.showToast(
                        ResourceStrings.getString(
                            R.string.fs_share_start
                        )
                    )
                }

                override fun onShareSuccess(platform: SHARE_MEDIA?) {
                }

                override fun onShareCancel(platform: SHARE_MEDIA?) {
                    ToastUtils.showToast(
                        ResourceStrings.getString(
                            R.string.fs_cancel_shared
                        )
                    )
                }

                override fun onShareError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                    ShareUtil.showError(throwable)
                }
            }).share()
    }
}
