/*
 * Click handler for the share dialog's WeChat button. When keyword sharing is on, it shows a toast
 * and calls dialog.launchWechatApp in the dialog's lifecycle scope, sharing the copiedFlag Ref
 * with that call. Otherwise it shares the text through ShareController and closes the dialog.
 */
package com.torveria.duapp.modules.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 分享点击事件监听
 */
class ShareDwCodeClickListener(
    val copiedFlag: Ref.BooleanRef,
    val dialog: ShareDwCodeDialog,
    val shareText: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        val params = ShareParams()
        params.title = shareText
        if (ShareKeywordConfig.keywordShareEnabled) {
            // Skipped when the shared flag is already set, so repeat taps only reach the click
            // tracking below.
            if (!copiedFlag.element) {
                ToastUtils.showToast("已复制，快去粘贴吧~")
                dialog.lifecycleScope.launch {
                    dialog.launchWechatApp(copiedFlag)
                }
            }
        }else{
            // The params built above are only used on this path.
            val shareController = ShareController.create(dialog.activity)
            shareController.request = params
            shareController.share(SHARE_MEDIA.WEIXIN)
            dialog.dismissAllowingStateLoss()

        }
        // Runs on every path, including taps that did nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
