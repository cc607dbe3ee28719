/*
 * Checks the merchant's protocol signing status and prompts for an app update or for agreement to
 * protocols. tryShow only runs when the view model's fromMine flag is set, then suspends until the
 * request's onFinish resumes it with succeeded. onSuccess chooses one outcome. It posts an
 * app-update event when the server reports needUpdate. Otherwise it shows a ProtocolDialog when
 * the protocols are not yet agreed and there are sub-protocols to show. Any other case leaves
 * succeeded false.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.protocol.ProtocolDialog
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.router.RouterManager
import com.torveria.model.event.MessageEvent
import com.torveria.model.protocol.ProtocolsModel
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume

/**
 * 协议签署
 * **/
class ProtocolSignDialogDelegate(activity: FragmentActivity) : IMCBaseDialogDelegate(activity) {

    override suspend fun tryShow(): Boolean {
        if (!viewModel.fromMine) {
            return false
        }
        return suspendCancellableCoroutine { continuation ->
            MallCommonApi
                .checkMerchantProtocolSign(object : ToastErrorCallback<ProtocolsModel>(activity) {
                    var succeeded: Boolean = false

                    override fun onFinish() {
                        super.onFinish()
                        continuation.resume(succeeded)
                    }

                    override fun onSuccess(data: ProtocolsModel?) {
                        // If the activity is gone, nothing is shown and the coroutine later
                        // resumes with false.
                        if (!isActivityAlive(activity)) {
                            return
                        }
                        // The update check comes first, so needUpdate true with hasAgree false
                        // posts only the update event and shows no protocol dialog.
                        if (data != null && data.needUpdate) {
                            EventBus.getDefault()
                                .post(MessageEvent("message_event_app_update_dialog"))
                            succeeded = true
                            return
                        }
                        if (data != null && !data.hasAgree) {
                            val subList = data.subProtocolList
                            // An unagreed model with a null or empty sub-protocol list shows
                            // nothing and counts as not shown.
                            if (!subList.isNullOrEmpty()) {
                                ProtocolDialog.ProtocolLauncher
                                    .show(
                                        activity.supportFragmentManager,
                                        data,
                                        true,
                                        {
                                            // 同意协议后跳转签署页或通知协议已下载
                                            if (isActivityAlive(activity)) {
                                                // fromMine was true when tryShow began and is read
                                                // again when the user agrees, choosing between
                                                // opening the agreement-sign page and posting the
                                                // download-success event.
                                                if (viewModel.fromMine) {
                                                    ARouter.getInstance()
                                                        .build(RouterManager.ACTIVITY_MALL_AGREEMENT_SIGN)
                                                        .navigation(activity)
                                                } else {
                                                    EventBus.getDefault()
                                                        .post(MessageEvent(MessageEvent.MSG_PROTOCOL_DOWLOAD_SUCCESS))
                                                }
                                            }
                                        },
                                        {},
                                        {}
                                    )
                                // succeeded becomes true once the dialog is launched, before the
                                // user answers it.
                                succeeded = true
                                return
                            }
                        }
                    }
                }.withoutToast())
        }
    }

    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return ProtocolSignDialogDelegate(activity)
        }
    }
}
