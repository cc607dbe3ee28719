/*
 * Shows a dialog asking the user to grant the draw-over-other-apps permission, at most once per
 * flag key. The key is a fixed name plus AppInfoUtils.getKeySuffix, and it is stored in MMKV. The
 * prompt appears only on API 23 and above, and only while overlays are not yet allowed. Once the
 * flag is set, later calls return early. The positive button opens the system overlay settings
 * screen for this package through the privacy hook, then dismisses the dialog.
 */
package com.torveria.duapp.libs.seller_homes.common.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import appinfo.AppInfoUtils
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallCommonDialogHelper
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallDialogBasicModel
import privacy.PrivacyHooks
import unnamed.ContextHolder

class FixedNotificationHelper {
    companion object {
        fun showOverlayPermissionDialog(context: Activity) {
            // 已经弹过这个提示则不再弹窗
            val key = "system_window_alert_show" + AppInfoUtils.getKeySuffix(context)
            val islock = MmkvUtils.get(false, key, null) as Boolean
            if (islock) {
                return
            }
            // The holder keeps the activity for the positive-button lambda, which runs later when
            // the user taps.
            val contextHolder = ContextHolder(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断悬浮窗权限
                if (!Settings.canDrawOverlays(context)) {
                    val key = "system_window_alert_show" + AppInfoUtils.getKeySuffix(context)
                    // The flag is written before the dialog is shown, so the prompt is not
                    // repeated on this key whether the user agrees, cancels or closes it.
                    MmkvUtils.put(true, key, null)
                    val dialogModel = MallDialogBasicModel(
                        title = "得物商家版想访问悬浮窗",
                        content = "为了更及时接收聊天消息，请前往设置打开悬浮窗权限",
                        negativeContent = "取消", negativeCallback = null, positiveContent = "立即设置",
                        closeCallback = null,
                        positiveCallback = { dialog: CommonDialog2, view: View? ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + contextHolder.context.packageName)
                            )
                            PrivacyHooks.hookStartActivity(contextHolder.context, intent)
                        }
                        dialog.dismiss()
                    })
                    MallCommonDialogHelper.showCommonDialog(context, dialogModel)
                }
            }
        }
    }
}
