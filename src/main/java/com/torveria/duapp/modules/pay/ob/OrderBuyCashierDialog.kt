/*
 * Shows the order-buy cashier as a bottom dialog that hosts one OrderBuyCashierFragment in
 * flContent and sizes its window from the display height on start and on configuration change. The
 * hosted fragment closes the dialog through CloseListener, while a system back press arrives in
 * onCancel. Both paths post a CashierClosedEvent built from the activity-scoped CcViewModel, and
 * onCancel also reports a click event with a page type derived from that model. Saved state
 * carries a size-validity flag when the pay float config is on.
 */
package com.torveria.duapp.modules.pay.ob

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.DialogWindowHelper
import events.CashierClosedEvent
import events.PayMethodSelectEvent
import app.log2.AppLogger
import kotlin.math.max

class OrderBuyCashierDialog : BottomDialog() {

    /**
     * Scoped to the host activity, so the cashier state read here outlives the dialog and is the
     * same instance that other activity-scoped requests for CcViewModel receive.
     */
    private val viewModel by activityViewModels<CcViewModel>()

    /**
     * Lets the hosted fragment close the dialog; the close event is posted before dismiss, and
     * dismiss does not run onCancel, so each close sends one event.
     */
    class CloseListener(private val dialog: OrderBuyCashierDialog) : OrderBuyCashierFragment.OnCloseListener {
        override fun onClose() {
            dialog.sendCloseEvent()
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogWindowHelper.handleDialogRestore(activity, savedInstanceState, this)
        // The style has to be set here, before the dialog window is built, for the no-title bottom
        // style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.PaySizeBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BM.mall().logMap(
            "mall_cashier_open_cashier_page", mapOf(
                "String1" to null,
                "String2" to null,
                "Int1" to 5.toString()
            )
        )
        // Reuses a fragment already restored under this tag so its state survives recreation; the
        // listener is reassigned every time so it points at the current dialog instance.
        val fragment = childFragmentManager.findFragmentByTag("OrderBuyCashierFragment")
            .takeIf { it is OrderBuyCashierFragment } as? OrderBuyCashierFragment
            ?: OrderBuyCashierFragment()
        fragment.closeListener = CloseListener(this)
        // commitAllowingStateLoss does not throw if state was already saved, but the replace can
        // then be lost on restore.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.flContent,
                fragment,
                "OrderBuyCashierFragment"
            )
            .commitAllowingStateLoss()

        // Observation is bound to this dialog's lifecycle and is skipped entirely when the dialog
        // is not attached.
        activity?.let {
            PageEventBus.getInstanceFromOwner(it)
                .of(PayMethodSelectEvent::class.java)
                .observe(this) { onPayMethodChangeResult(it as PayMethodSelectEvent) }
        }
    }

    private fun onPayMethodChangeResult(event: PayMethodSelectEvent) {
        //拦截，不做处理
        return
    }

    override fun onStart() {
        super.onStart()
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            0.5f,
            dialog,
            SizeCalculator.calcDialogWidth(requireActivity(), height)
        )
    }

    fun sendCloseEvent() {
        // Posts nothing when the dialog is no longer attached to an activity.
        val owner = activity ?: return
        PageEventBus.getInstanceFromOwner(owner).post(
            CashierClosedEvent(
                CcUtils.buildPayParams(viewModel).also {
                    it.isOrderClosed = viewModel.orderClosed
                }
            )
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        AppLogger.info("CashierTrackLog: OrderBuyCashierDialog onCancel 点击系统返回键")
        sendCloseEvent()

        // pay_page_type reported with the click event, chosen by the cashier's current state
        val payPageType: String = when {
            // Branches are tried in order, so seven wins over eight and both win over two or five;
            // with only the two-or-five flag set and isPayPageTypeFive false the type is "2", and
            // with no flag set and paySource 4 it is "9".
            viewModel.isPayPageTypeSeven -> {
                "7"
            }

            viewModel.isPayPageTypeEight -> {
                "8"
            }

            viewModel.isPayPageTypeTwoOrFive -> {
                if (viewModel.isPayPageTypeFive) {
                    "5"
                } else {
                    "2"
                }
            }

            else -> {
                if (viewModel.paySource == 4) {
                    "9"
                } else {
                    "6"
                }
            }
        }

        val priorMethodCode: String = viewModel.priorMethodCode
        val priorPageSourceName: String = viewModel.prePageSource
        // Built with capacity 8 from two key-value pairs, then the page source name is added as a
        // third entry.
        val sensorProperty = ViewHelper.createArrayMap(
            8, "pay_page_type", payPageType, "prior_method_code", priorMethodCode
        )
        sensorProperty.put("prior_page_source_name", priorPageSourceName)
        SensorTracker.track("trade_order_pay_click", "400002", "7966", sensorProperty)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the onStart sizing so the window follows rotation or fold changes.
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            0.5f,
            dialog,
            SizeCalculator.calcDialogWidth(requireActivity(), height)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val activity = activity ?: return
        // The flag is written only when the pay float config equals "1"; otherwise the bundle
        // carries no such key.
        if (FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE", DialogSizeHelper.isDialogSizeValid(activity))
        }
    }

    object SizeCalculator {
        // A configured size is kept but never below half the display; otherwise three quarters of it
        fun calcDialogWidth(activity: FragmentActivity, configWidth: Int): Int {
            // The argument is the dialog's height value; with a display height of 2000, a value of
            // 800 gives max(800, 1000) = 1000, and 0 gives 1500.
            val displayHeight = FoldDisplayUtils.getDisplayHeight(activity)
            return if (configWidth > 0) {
                max(configWidth, (displayHeight * 0.5).toInt())
            } else {
                (displayHeight * 0.75).toInt()
            }
        }
    }
}
