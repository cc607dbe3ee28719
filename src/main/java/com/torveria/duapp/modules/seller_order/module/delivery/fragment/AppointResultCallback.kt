/*
 * Handles the server's reply to a pick-up appointment create request for AppointPickUpFragment. A
 * business error becomes a receipt-tips dialog, a deposit page or a toast, and a successful reply
 * is routed by appointStatus to the fragment's result, finish or dialog methods. Every business
 * error, including a null one, is also logged as mall_merchant_pick_up_failure along with the
 * fragment's scene type. The callback reads fragment.viewModel.sceneType when the reply arrives,
 * and branches that need fragment.activity do nothing when it is null.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.du_mall_common.router.MallServices

class AppointResultCallback(
    activity: FragmentActivity, private val fragment: AppointPickUpFragment) : ProgressDialogCallback<AppointPickUpCreateModel>(activity, false) {

    override fun onBzError(error: SimpleErrorMsg<AppointPickUpCreateModel>?) {
        error?.let {
            when (it.code) {
                // Only this code carries a create model in data; the cast expects that payload to
                // be present, and its eaNo goes to the receipt-tips dialog with a null msg shown
                // as an empty string.
                20305037 -> {
                    val model = it.data as AppointPickUpCreateModel
                    fragment.showReceiptTipsDialog(it.msg ?: "", model.eaNo)
                }
                in AppointPickUpFragment.PICK_UP_ORDER_TYPE_IDS -> {
                    (fragment.activity as? AppCompatActivity)?.let { activity ->
                        MallServices.depositService.value.openDepositPage(activity, it.code)
                    }
                }
                else -> ToastUtils.showToast(it.msg ?: "")
            }
        }
        // Runs after the branch above on every call, even when error is null; errorCode and
        // errorMsg then fall back to empty strings.
        BM.mall().logMap(
                "mall_merchant_pick_up_failure",
                mapOf("sceneType" to fragment.viewModel.sceneType?.bizType.toSafeString(),
                        "errorCode" to "${error?.code ?: ""}",
                        "errorMsg" to (error?.msg ?: ""))
        )
    }

    override fun onSuccess(data: AppointPickUpCreateModel?) {
        val model = data as AppointPickUpCreateModel?
        super.onSuccess(model)
        // A null reply only reaches super.onSuccess; no dialog, toast or navigation follows.
        if (model != null) {
            when {
                model.appointStatus == 0 -> {
                    // Outside the buyer return and repair scenes, status 0 always goes to
                    // handleCreateResult, whatever resultCode is.
                    if (fragment.viewModel.sceneType != AppointSceneType.BUYER_RETURN && fragment.viewModel.sceneType != AppointSceneType.BUYER_REPAIR) {
                        fragment.handleCreateResult(model)
                    } else {
                        // For example, resultCode 40 finishes with 1333 and 30 finishes with null.
                        // 20 only toasts resultTips and keeps the page open, and any other value,
                        // such as 0, falls through to handleCreateResult.
                        when (model.resultCode) {
                            20 -> ToastUtils.showToast(model.resultTips)
                            30 -> fragment.finishWithResult(null)
                            40 -> fragment.finishWithResult(1333)
                            else -> fragment.handleCreateResult(model)
                        }
                    }
                }
                model.appointStatus == 1 -> {
                    fragment.showErrorDialog(model, "返回并刷新")
                }
                // Statuses 2 and 3 share one error dialog, which differs from status 1 only in its
                // button label.
                model.appointStatus == 2 || model.appointStatus == 3 -> {
                    fragment.showErrorDialog(model, "我知道了")
                }
                model.appointStatus == 4 -> {
                    fragment.activity?.let {
                        // Every text field is null when freightNotEnoughTips is missing. The right
                        // button runs ChargeNavigationAction.
                        MallDialogFactory.createDialogWithTag(
                                it, MallDialogBasicModel(
                                title = model.freightNotEnoughTips?.title,
                                content = model.freightNotEnoughTips?.content,
                                positiveContent = model.freightNotEnoughTips?.rightButton,
                                negativeContent = model.freightNotEnoughTips?.leftButton,
                                positiveCallback = ChargeNavigationAction(fragment)
                        )
                        )
                    }
                }
                else -> {
                    // Any status not matched above, for example 5 or -1, gets a generic failure
                    // toast.
                    ToastUtils.showToast("预约失败，请稍后重试")
                }
            }
        }
    }

}
