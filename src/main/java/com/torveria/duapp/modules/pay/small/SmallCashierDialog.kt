/*
 * A bottom dialog that hosts SmallCashierFragment and shares the activity-scoped CcViewModel with
 * it. Its height is 0.55 of the display height, set in onStart and again on each configuration
 * change. Closing is reported by notifyOrderClosed, which posts a CashierClosedEvent on the
 * activity's page event bus. This happens when the user cancels and the view model's
 * notifyCloseOnCancel is true, or when the fragment reports that quick pay was turned on.
 */
package com.torveria.duapp.modules.pay.small

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.fragment.DashboardFragmentObserver
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.DialogWindowHelper
import events.CashierClosedEvent
import events.CashierEvent

class SmallCashierDialog : BottomDialog() {

    /**
     * Scoped to the host activity, so this dialog reads the same instance that the activity and
     * other activity-scoped fragments use.
     */
    private val cashierViewModel by activityViewModels<CcViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation this receives the state saved in onSaveInstanceState, including
        // KEY_FLAG_DISMISS_ON_RESTORE when that flag was written.
        DialogWindowHelper.handleDialogRestore(activity, savedInstanceState, this)
        setStyle(STYLE_NO_TITLE, R.style.PaySizeBottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BM.mall().logMap("mall_cashier_open_cashier_page", mapOf("String1" to null, "String2" to null, "Int1" to 4.toString()))
        // After recreation, an existing fragment is found by tag and reused instead of being added
        // a second time. The callback is then set on it so that it points at this dialog instance.
        val smallCashierFragment = (childFragmentManager.findFragmentByTag("SmallCashierFragment") as? SmallCashierFragment)
            ?: SmallCashierFragment()
        smallCashierFragment.callback = CashierCloseListener(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.flContent, smallCashierFragment, "SmallCashierFragment")
            .commitAllowingStateLoss()
        // The observer is registered only while the dialog is attached to an activity, with this
        // dialog as its lifecycle owner.
        activity?.let {
            PageEventBus.getInstanceFromOwner(it).of(CashierEvent::class.java)
                .observe(this, DashboardFragmentObserver(this, 1))
        }
    }

    override fun onStart() {
        super.onStart()
        // For example, a display height of 2000 px gives (0.55 * 2000).toInt() = 1100 px.
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            0.5f,
            dialog,
            (0.55 * FoldDisplayUtils.getDisplayHeight(activity)).toInt()
        )
    }

    override fun onResume() {
        super.onResume()
    }

    fun notifyOrderClosed() {
        // If the dialog is already detached, it returns without posting anything.
        val activity = this.activity ?: return
        val sender = PageEventBus.getInstanceFromOwner(activity)
        val params = CcUtils.buildPayParams(cashierViewModel).apply {
            // The close flag is copied from the view model into the params that are built from it.
            isOrderClosed = cashierViewModel.orderClosed
        }
        sender.post(CashierClosedEvent(params))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // only report the close when the view model asks for it on cancel
        if (cashierViewModel.notifyCloseOnCancel) {
            notifyOrderClosed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            0.5f,
            dialog,
            (0.55 * FoldDisplayUtils.getDisplayHeight(activity)).toInt()
        )
    }

    /**
     * When quick pay is true, the close event is posted and then the dialog is dismissed; when it
     * is false, the dialog is only dismissed. dismiss() does not invoke onCancel, so the event is
     * posted once.
     */
    class CashierCloseListener(private val dialog: SmallCashierDialog) :
        SmallCashierFragment.CallbackListener {
        override fun onQuickPayToggled(quickPay: Boolean) {
            if (quickPay) {
                dialog.notifyOrderClosed()
            }
            dialog.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val context = activity
        // The flag is written only when the dialog is attached and the pay-float config equals
        // "1"; otherwise nothing extra is saved.
        if (context != null && FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean(
                "KEY_FLAG_DISMISS_ON_RESTORE",
                DialogSizeHelper.isDialogSizeValid(context)
            )
        }
    }
}
