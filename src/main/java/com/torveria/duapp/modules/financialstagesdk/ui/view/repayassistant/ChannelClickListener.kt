/*
 * Handles taps on a repayment auto-deduction channel row. Each tap that gets past the debounce is
 * tracked with the row's one-based position, description and enable title. The handler then acts
 * only on the "ALIPAY" type. If that channel is already enabled, a confirm dialog is shown whose
 * positive button runs AlipayClickAction. Otherwise signing starts through
 * RepaySignFacade.fetchCardCenterSign with a CardCenterSignCallback. Every other type is only
 * logged.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.ChannelItemInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.applystatus.RepaySignFacade
import app.log2.AppLogger
import app.resource.ResourceStrings

/**
 * @description 扣款方式点击事件
 */
class ChannelClickListener(
    private val channelView: RepaymentAutoDeductionChannelView,
    private val info: ChannelItemInfo,
) : View.OnClickListener {
    
    // 最后一次点击时间
    private var lastClickTime: Long = 0L
    
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Taps within 500 ms of the last accepted tap are ignored, except for the click tracking
        // call. The field keeps its value for as long as this listener instance lives.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        
        // Tracking reads the view's current data, which can be null, rather than the info captured
        // in the constructor. A null value is tracked as an empty name and title.
        val data = channelView.data as ChannelItemInfo?
        val channelName = data?.desc ?: ""
        // getLayoutPosition is zero-based, so the first row is tracked as index 1.
        val idx = channelView.getLayoutPosition() + 1
        val trialPrice = data?.enableTitle ?: ""
        FinanceSensorPointMethod.trackAppClick_4420_10067(idx, channelName, trialPrice)
        
        when (info.type) {
            "ALIPAY" -> {
                // If the view's context is not an AppCompatActivity, no dialog is shown and no
                // signing starts; only the click is tracked.
                val activity = channelView.context as? AppCompatActivity
                if (activity != null) {
                    // An enable value of null counts the same as false and goes to signing.
                    if (info.enable == true) {
                        showAlipayTerminateDialog(activity)
                    } else {
                        fetchCardSign(activity)
                    }
                }
            }
            else -> {
                AppLogger.info(TAG, "unhandled channel type: ${info.type}")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 显示支付宝代扣弹窗
     */
    private fun showAlipayTerminateDialog(activity: AppCompatActivity) {
        val context = channelView.context
        // A missing popTitle or popContent shows as empty text. With isAutoDismiss set, the dialog
        // closes when a button is pressed.
        val dialogModel = FsMallDialogBasicModel(
            title = info.popTitle ?: "",
            content = info.popContent ?: "",
            positiveContent = ResourceStrings.getString(2131755473),
            positiveCallback = { AlipayClickAction(activity, channelView).invoke() },
            negativeContent = ResourceStrings.getString(2131755475),
            isAutoDismiss = true
        )
        FsMallCommonDialog.showCommonDialog(context, dialogModel)
    }

    /**
     * 签约支付宝代扣
     */
    private fun fetchCardSign(activity: AppCompatActivity) {
        // The callback keeps the activity and channel view so it can act on them after the signing
        // request returns.
        RepaySignFacade.fetchCardCenterSign(
            callback = CardCenterSignCallback(activity, channelView)
        )
    }
    
    companion object {
        private const val TAG = "RepaymentAutoDeductionChannelView"
    }
}
