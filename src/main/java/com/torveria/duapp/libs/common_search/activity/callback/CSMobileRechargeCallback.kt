/*
 * Ties three sensorTracker LiveData streams from the search result view model to mobile-recharge
 * payment steps, all observed from initData with this callback as lifecycle owner. Real-order
 * results either drive a pay selector dialog already held by the result's recharge helper, or
 * build a fresh SearchMobileRechargeHelper to open payment or confirm an order. Virtual-order
 * results build a helper and create the pay selector dialog stored on it. Loading state toggles
 * the activity's progress display.
 */
package com.torveria.duapp.libs.common_search.activity.callback

import android.text.TextUtils
import app.router.ServiceLocator
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity
import com.torveria.duapp.libs.common_search.model.RealOrderInfo
import com.torveria.duapp.libs.common_search.model.VirtualOrderInfo
import com.torveria.duapp.libs.common_search.utils.MobileRechargeCallback
import com.torveria.duapp.libs.common_search.utils.SearchMobileRechargeHelper
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog

class CSMobileRechargeCallback(val activity: CommonSearchResultActivity) :
    CommonSearchBaseCallback(activity) {

    override fun initData() {
        viewModel.value.sensorTracker.realOrderResult.observe(
            this,
            FunctionObserver(0,  { targetPoint: RealOrderInfo ->
                val rechargeHelper = targetPoint.rechargeHelper
                val listener = rechargeHelper?.payResultListener
                // A helper with a payResultListener means a pay selector already exists; the
                // listener is cast to PaySelectorDialog, so any other listener type throws
                // ClassCastException.
                if (rechargeHelper != null && (listener != null)) {
                    if (targetPoint.success) {
                        val paymentNo = targetPoint.orderInfo?.paymentNo
                        val paySelectorDialog = listener as PaySelectorDialog
                        paySelectorDialog.showLoading2()
                        // A null paymentNo becomes an empty order number, and commitPay still
                        // runs.
                        paySelectorDialog.orderNum = paymentNo ?: ""
                        paySelectorDialog.commitPay()
                    } else {
                        val msg = targetPoint.msg
                        (listener as PaySelectorDialog).showLoading2()
                        // A null or empty msg shows no toast; loading is shown either way.
                        if (!msg.isNullOrEmpty()) {
                            ToastUtils.showToast(msg)
                        }
                    }
                } else if (targetPoint.success) {
                    // Reached only when there is no helper with a listener and the result
                    // succeeded; a failed result without one does nothing.
                    val helper = SearchMobileRechargeHelper(activity)
                    val orderInfo = targetPoint.orderInfo
                    if (orderInfo != null) {
                        // currentPage fills searchType only when the helper has none, so a preset
                        // value is kept.
                        if (TextUtils.isEmpty(helper.searchType)) {
                            helper.searchType = orderInfo.currentPage
                        }
                        helper.rechargeType = targetPoint.allInfo.rechargeOption?.grouping
                        helper.mobileNumber = orderInfo.mobile
                        val action = orderInfo.action
                        if (action != null) {
                            val r1 = orderInfo.result
                            // When result is 0 and type is 3, payment opens only with a non-empty
                            // paymentNo and non-null payType, else nothing happens; otherwise type
                            // 2 with linkType 1 is tried, e.g. result 1, type 2, linkType 1 shows
                            // the confirm dialog.
                            if (r1 == 0 && action.type == 3) {
                                if (!TextUtils.isEmpty(orderInfo.paymentNo)) {
                                    val type = orderInfo.payType
                                    if (type != null) {
                                        ServiceLocator.getPayService()
                                            .showPaySelectorWithFinance(
                                                activity, type.toInt(), orderInfo.paymentNo,
                                                "", null, helper, helper, null
                                            )
                                    }
                                }
                            }else if (orderInfo.action?.type == 2 && action.linkType == 1) {
                                // With a null orderNo no confirm dialog is shown.
                                orderInfo.orderNo?.let {
                                    helper.showConfirmDialog(it, action)
                                }
                            }
                        }
                    }
                }
        }))

        viewModel.value.sensorTracker.virtualOrderResult.observe(this,
            ClosureObserver(0, { targetPoint: VirtualOrderInfo ->
                val helper = SearchMobileRechargeHelper(activity)
                val info = targetPoint.orderInfo
                if (TextUtils.isEmpty(helper.searchType)) {
                    helper.searchType = info.currentPage
                }
                helper.mobileNumber = info.mobile
                helper.rechargeType = targetPoint.allInfo.rechargeOption?.grouping
                val action = info.action
                // A type 2, linkType 1 action with a non-null unpaidOrder goes to the confirm
                // dialog before paymentNo is even checked.
                if (action != null && action.type == 2 && info.action.linkType == 1 && info.action.unpaidOrder != null) {
                    helper.showConfirmDialog(info.action.unpaidOrder, info.action)
                } else if (TextUtils.isEmpty(info.paymentNo)) {
                    // TextUtils.isEmpty treats null like empty, so a missing paymentNo ends here
                    // with a fixed toast.
                    ToastUtils.showToast("获取支付信息失败，请稍后再试")
                } else {
                    val type = info.payType
                    // A null payType shows nothing and leaves payResultListener unchanged.
                    if (type != null) {
                        val service = ServiceLocator.getPayService()
                        // The dialog becomes the helper's payResultListener, the field the
                        // real-order handler reads from its result's recharge helper before
                        // casting to PaySelectorDialog.
                        helper.payResultListener =
                            service.createPaySelectorDialog(
                                activity, type.toInt(),
                                "", info.paymentNo, "", null, helper, helper,
                                MobileRechargeCallback(info, helper, targetPoint),
                            )
                    }
                }
            }))
        // true opens the progress dialog with an empty message; false calls activity.onShow().
        viewModel.value.sensorTracker.loadingState.observe(this, CallbackObserver(0,  { isStart: Boolean ->
            if (isStart) {
                activity.showProgressDialog("")
            } else {
                activity.onShow()
            }
        }))

    }
}
