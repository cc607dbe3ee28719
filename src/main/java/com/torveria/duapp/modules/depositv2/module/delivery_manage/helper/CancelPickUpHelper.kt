/*
 * Cancels pick-up appointments for a deposit delivery detail screen, using the
 * DepositPickUpDetailViewModel found in the activity's ViewModelStore. cancelPickUp keeps the
 * orders in appointment status 2 and then either shows a merge-cancel dialog or goes straight to
 * getCancelReason. getCancelReason either requests cancel reasons or shows a refund-fee
 * confirmation, passing this helper to the callback objects that take the next step.
 * cancelReservation sends the cancel request; on success it runs the caller's callback, posts
 * refresh events and asks about upgrading the shipment.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.helper

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.multidex.DialogDismissCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.delivery_manage.dialog.AppointMergeCancelDialog
import com.torveria.duapp.modules.depositv2.module.delivery_manage.dialog.SellerAppointMergeCancelDialog
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DeliveryRefundFeeInfoModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositPickUpDetailModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel.DepositPickUpDetailViewModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.model.DeliveryCancelResultModel
import com.torveria.duapp.modules.du_mall_common.views.RefreshDataEvent
import api.model.SimpleErrorMsg
import events.EventDispatcher as EventHub
import app.guide.model.GuideMargin
import app.safety.SafetyUtil

class CancelPickUpHelper(@JvmField val activity: FragmentActivity) {

    /**
     * Scoped to the activity's ViewModelStore and default factory, so every helper built on the
     * same activity resolves the same ViewModel instance.
     */
    private val viewModelLazy = ViewModelLazy(
        DepositPickUpDetailViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )

    /**
     * Resolved on first access, not when the helper is constructed.
     */
    val viewModel by viewModelLazy

    fun cancelPickUp(model: DepositPickUpDetailModel, callback: (() -> Unit)?) {
        val list = model.orderList
        // A null or empty order list shows nothing, and callback is never invoked.
        if (list.isNullOrEmpty()) {
            return
        }

        // Keeps only orders whose appointmentStatus is 2; for example, statuses [2, 1, 2] leave
        // two orders, which takes the merge-dialog branch below.
        val warehouseList = ArrayList<OrderListBean>()
        list.forEach {
            if (it.appointmentStatus == 2) {
                warehouseList.add(it)
            }
        }

        if (warehouseList.size > 1) {
            if (viewModel.isBuyer()) {
                val dialog = AppointMergeCancelDialog()
                val bundle = Bundle()
                bundle.putParcelableArrayList("extra_merge_data", warehouseList)
                dialog.arguments = bundle
                // Full cancel requests reasons for the whole eaNo with the orders the dialog
                // passes back; when that finishes, the dialog is dismissed before the caller's
                // callback runs.
                dialog.onFullCancel = {
                    MallCommonApi.getCancelAppointmentReasonList(
                        viewModel.eaNo,
                        CancelReasonCallback(this, true, it, {
                            dialog.dismissAllowingStateLoss()
                            callback?.invoke()
                        }, activity)
                    )
                }
                // Partial cancel skips the reason step and cancels the orders the dialog chose,
                // with cancelType -1.
                dialog.onPartialCancel = {
                    cancelReservation(it, -1, callback)
                }
                dialog.show(activity.supportFragmentManager, "AppointMergeCancelDialog")
            } else {
                // Seller branch: a null bizType reaches the dialog as 0.
                val bizType = viewModel.bizType ?: 0
                val dialog = SellerAppointMergeCancelDialog()
                dialog.onConfirmListener = {
                    // A fresh helper on the same activity runs the cancel flow
                    CancelPickUpHelper(activity).getCancelReason(it) {
                        // This branch does not use the caller's callback: it closes the screen
                        // when viewModel.cancelPickUp is set and reloads the data otherwise.
                        if (viewModel.cancelPickUp) {
                            activity.finish()
                        } else {
                            viewModel.fetchData()
                        }
                    }
                }
                dialog.arguments = bundleOf("bizType" to bizType, "orderList" to warehouseList)
                MallBaseDialog.showInActivity(dialog, activity)
            }
        } else if (warehouseList.size == 1) {
            // Exactly one matching order goes straight to the reason step; zero matches fall
            // through with no dialog and no callback.
            getCancelReason(warehouseList, callback)
        }
    }

    fun getCancelReason(orderNoList: List<OrderListBean>, callback: (() -> Unit)?) {
        // bizType 2 or 5 requests cancel reasons for the whole eaNo and returns; every other
        // value, including null, goes through the refund-fee confirmation.
        if (viewModel.bizType == 2 || viewModel.bizType == 5) {
            MallCommonApi.getCancelAppointmentReasonList(
                viewModel.eaNo,
                CancelReasonCallback(this, false, orderNoList, callback, activity)
            )
            return
        }
        val orderNos = ArrayList<String>()
        orderNoList.forEach {
            // Every order must carry an oaNo; a null one throws NullPointerException before any
            // request is sent.
            orderNos.add(it.oaNo!!)
        }
        DepositRequests.getReturnFeeInfo(orderNos,
                object : ProgressDialogCallback<DeliveryRefundFeeInfoModel>(activity, false) {
                    override fun onBzError(error: SimpleErrorMsg<DeliveryRefundFeeInfoModel>?) {
                        super.onBzError(error)
                        // A null error gives the string "null" for both code and message, because
                        // toString on a null receiver returns "null".
                        val errorCode: String = error?.code.toString()
                        val errorMsg: String = error?.msg.toString()
                        BM.mall().report(
                            "mall_merchant_deposit_delivery_error",
                            mapOf(
                                "desc" to "预约单详情-获取退回运费",
                                "errorCode" to errorCode,
                                "errorMsg" to errorMsg
                            )
                        )
                    }

                    override fun onSuccess(model: DeliveryRefundFeeInfoModel?) {
                        super.onSuccess(model)
                        // A null model shows nothing; otherwise the positive button passes the
                        // same orders and callback on, and the negative button only dismisses.
                        model?.let {
                            MaterialDialog.Builder(activity)
                                .title(it.title.orEmpty())
                                .content(it.content.orEmpty())
                                .positiveText("确定取消")
                                .negativeText("再想想")
                                .onPositive(CancelPickUpDialogCallback(this@CancelPickUpHelper, orderNoList, callback))
                                .onNegative(DialogDismissCallback())
                                .show()
                        }
                    }
                })
    }

    /**
     * cancelType goes both to the cancel request and to the later cancelToUpgradeShip query.
     */
    fun cancelReservation(orderList: List<OrderListBean>, cancelType: Int, callback: (() -> Unit)?) {
        val orderNos = ArrayList<String>()
        orderList.forEach {
            orderNos.add(it.oaNo!!)
        }
        // Same rule as getCancelReason: a null oaNo throws before the request.
        MallCommonApi.cancelReservationV2(orderNos, cancelType,
            object : ProgressDialogCallback<DeliveryCancelResultModel>(activity, false) {
                override fun onBzError(error: SimpleErrorMsg<DeliveryCancelResultModel>?) {
                    super.onBzError(error)
                    val errorCode: String = error?.code.toString()
                    val errorMsg: String = error?.msg.toString()
                    BM.mall().report(
                        "mall_merchant_deposit_delivery_error",
                        mapOf(
                            "desc" to "预约单详情-取消预约",
                            "errorCode" to errorCode,
                            "errorMsg" to errorMsg
                        )
                    )
                }

                override fun onSuccess(model: DeliveryCancelResultModel?) {
                    super.onSuccess(model)
                    model?.let {
                        // When the activity is no longer alive, nothing below runs: no callback,
                        // no events and no result.
                        if (!SafetyUtil.isActivityAlive(activity)) return
                        // Only cancelStatus 0 takes the success path; any other value shows the
                        // failure message.
                        if (it.cancelStatus == 0) {
                            callback?.invoke()
                            EventHub.getDefault().post(GuideMargin(0))
                            EventHub.getDefault().post(RefreshDataEvent())
                            // Asks about a shipment upgrade for the same eaNo and cancelType;
                            // withoutToast() is applied to the callback, which receives the same
                            // orders.
                            MallCommonApi.cancelToUpgradeShip(
                                viewModel.eaNo,
                                cancelType,
                                UpShipSelectCallback(this@CancelPickUpHelper, orderList, activity).withoutToast()
                            )
                        } else {
                            // Falls back to a fixed message when cancelFailMsg is null.
                            ToastUtils.showToast(it.cancelFailMsg ?: "取消失败")
                        }
                        // Result 1222 is set whether or not the cancel succeeded, as long as a
                        // non-null model arrives on a live activity.
                        activity.setResult(1222)
                    }
                }
            }
        )
    }
}
