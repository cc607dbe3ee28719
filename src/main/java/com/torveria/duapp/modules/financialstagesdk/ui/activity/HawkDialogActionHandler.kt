/*
 * Handles action callbacks from the Hawk dialog inside FinanceRouterDialogActivity. Each JSON
 * payload is routed by its "type" field. Every branch ends in the activity's hideAndFinish, either
 * directly or after a native dialog button is tapped. The one exception is the remind action when
 * notifications are off. It hides the Hawk container and shows a confirmation dialog instead.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.fragment.app.DialogFragment
import android.view.View
import app.resource.ResourceStrings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.manager.NotifyManager
import com.torveria.duapp.common.utils.ToastUtils
import org.json.JSONObject

/**
 * Hawk 弹窗原生回调处理
 */
internal class HawkDialogActionHandler(
    private val activity: FinanceRouterDialogActivity
) : (JSONObject) -> Unit {

    override fun invoke(props: JSONObject) {

        // optString returns "" when "type" is missing, so such payloads take the else branch and
        // close the page.
        when (props.optString("type")) {
            "remindAction" -> {
                val enable = NotifyManager.isNotifyEnabled(activity, false)
                // If notifications are already on, there is nothing to ask. The handler shows a
                // success toast, closes the page and returns before the dialog code below.
                if (enable) {
                    ToastUtils.showToast(ResourceStrings.getString(R.string.finance_toast_auto_remind_enabled_success))
                    activity.hideAndFinish()
                    return
                }
                // The Hawk container is hidden but the activity stays open. It is closed later
                // from a button on the native dialog.
                activity.hawkDialogContainer?.visibility = View.GONE
                // 通知未开启时弹出提醒确认弹窗
                val builder = DuCommonDialog.Builder()
                builder.title = ResourceStrings.getString(R.string.finance_dialog_auto_remind_title)
                builder.content = ResourceStrings.getString(R.string.finance_dialog_auto_remind_content)
                builder.canAutoDismiss = true
                builder.positiveStr = ResourceStrings.getString(R.string.finance_dialog_auto_remind_confirm)
                // Confirm opens the system notification settings; either button then closes this page.
                builder.positiveListener = object : DuCommonDialog.DialogListener {
                    override fun onClick(fragment: DialogFragment) {
                        NotifyManager.openNotificationSettings(activity)
                        activity.hideAndFinish()
                    }
                }
                builder.negativeStr = ResourceStrings.getString(R.string.modifyNotify_cancel_text)
                builder.negativeListener = object : DuCommonDialog.DialogListener {
                    override fun onClick(fragment: DialogFragment) {
                        activity.hideAndFinish()
                    }
                }
                builder.build()
                    .showInActivity(activity)
            }

            "loanAction", "closeAction" -> {
                activity.hideAndFinish()
            }

            else -> {
                activity.hideAndFinish()
            }
        }

    }
}
