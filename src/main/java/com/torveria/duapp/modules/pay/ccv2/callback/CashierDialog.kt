/*
 * Shows the cashier page as a bottom dialog sized to 90% of the display height, hosting
 * CashierFragment. Each lifecycle override hands off to CashierDialogBoostWeaver, which times a
 * call back into one of the init methods here, and those make the matching super call. Closing
 * goes through ResultCallback or onCancel. Both post CashierClosedEvent built from the
 * activity-scoped CcViewModel and track a pay click whose page type comes from that model's flags.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.torveria.duapp.modules.pay.ccv2.CashierFragment
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.DialogWindowHelper
import com.torveria.model.event.NoticeRouterMonitor
import events.CashierClosedEvent
import org.greenrobot.eventbus.EventBus

class CashierDialog : BottomDialog() {

    companion object {
        const val resultCode = 0
    }

    /**
     * Set in initContentView to the reused or new child fragment. It is null before the view
     * exists, and onClose then closes the dialog directly.
     */
    @JvmField var cashierFragment: CashierFragment? = null

    /**
     * Scoped to the host activity, so the state outlives this dialog. The JVM getter is renamed so
     * it does not clash with the public getViewModel() below.
     */
    @get:JvmName("viewModelOfActivity")
    private val viewModel: CcViewModel by activityViewModels()

    /**
     * Runs from onCreate through the weaver, and this is the only place super.onCreate runs. The
     * style is set here because a dialog style must be set before onCreateDialog.
     */
    fun initOnCreate(bundle: Bundle?) {
       super.onCreate(bundle)

        DialogWindowHelper.handleDialogRestore(activity, bundle, this)
        setStyle(STYLE_NO_TITLE, R.style.PaySizeBottomDialog)
    }

    fun initContentView(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        BM.mall().logMap(
            "mall_cashier_open_cashier_page",
            mapOf(
                "String1" to null,
                "String2" to null,
                "Int1" to 2.toString()
            )
        )
        // After a restore, the child manager may already hold the fragment under this tag. It is
        // then reused instead of adding a second one, and the same tag in replace below keeps this
        // lookup working.
        val fragment = childFragmentManager.findFragmentByTag("CASHIER_FRAGMENT")
        val cashierFragment = if (fragment is CashierFragment) {
            fragment
        } else CashierFragment()
        this.cashierFragment = cashierFragment
        cashierFragment.arguments = Bundle().apply {
            putBoolean("key_cashier_is_dialog", true)
        }
        // Set on every pass because a restored fragment is a new instance without a listener.
        cashierFragment.closeListener = ResultCallback(this)
        // Lets the swap commit even after state is saved, though such a transaction may not
        // survive a restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.flContent, cashierFragment, "CASHIER_FRAGMENT")
                .commitAllowingStateLoss()
    }

    /**
     * 通知router页面状态
     */
    fun notifyResumed() {
        // Pairs with the false posted in onDestroyView, so listeners for this route see when the
        // cashier is showing.
        super.onResume()
        EventBus.getDefault()
            .post(NoticeRouterMonitor("/pay/CheckoutCounterPage", true))
    }

    /**
     * 调节dialog大小
     */
    fun adjustDialogSize() {
        // Runs once the dialog window exists. The height is 90% of the display: 2400 px gives
        // (2400 * 0.9).toInt() = 2160. onConfigurationChanged repeats this.
        super.onStart()
        DialogWindowHelper.resizeDialog(requireActivity(), dimAmount, dialog,
            (FoldDisplayUtils.getDisplayHeight(activity) * 0.9).toInt())
    }

    fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      return   super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Fragment requires the super call, and it happens only inside the init method that the weaver
     * calls. Each override must keep delegating, since also calling super here would run it twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CashierDialogBoostWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }
    override fun onResume() {
        CashierDialogBoostWeaver.FragmentMethodWeaver_onResume(this)
    }
    override fun onStart() {
        CashierDialogBoostWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CashierDialogBoostWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CashierDialogBoostWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }


    class ResultCallback(private val dialog: CashierDialog) : CashierFragment.CashierCloseListener {
        override fun onStatusChanged(isSuccess: Boolean) {
            if (isSuccess) {
                dialog.sendPayResultEvent()
            }
            dialog.dismiss()
        }

        override fun onClose() {

            // The first matching flag wins, so a model that is both FQL and stage pay reports "7".
            // Platform pay reports "5" if virtual and "2" if not, pay source 4 reports "9", and
            // anything else reports "6". onCancel repeats this table.
            val pageType: String = when {
                dialog.getViewModel().isFqlPay -> {
                    "7"
                }
                dialog.getViewModel().isStagePay -> {
                    "8"
                }
                dialog.getViewModel().isPlatformPay -> {
                    if (dialog.getViewModel().isVirtualPay){
                        "5"
                    }else{
                        "2"
                    }
                }
                dialog.getViewModel().getPaySource() == 4 -> {
                    "9"
                }
                else -> "6"
            }

            val priorMethodCode = dialog.getViewModel().priorMethodCode


            val priorPageSourceName = dialog.getViewModel().getPrePageSource()

            val arrayMap = ViewHelper.createArrayMap(8,
                "pay_page_type", pageType,
                "prior_method_code", priorMethodCode
            )
            arrayMap.put("prior_page_source_name", priorPageSourceName)

            SensorTracker.track("trade_order_pay_click", "400002", "7966", arrayMap)

            val fragment = dialog.cashierFragment
            // If the fragment consumes back, the dialog stays open. The dialog posts its result
            // and dismisses only when the fragment is absent or declines.
            if (fragment == null || !fragment.pageCallbacks.onBackPressed()) {
                dialog.sendPayResultEvent()
                dialog.dismiss()
            }
        }
    }

    fun getViewModel() = viewModel

    /**
     * Returns without posting once detached, since the bus belongs to the activity. isOrderClosed
     * is copied onto the params after they are built.
     */
    fun sendPayResultEvent() {
        val activity = activity ?: return
        PageEventBus.getInstanceFromOwner(activity)
            .post(
                CashierClosedEvent(
                    CcUtils.buildPayParams(getViewModel()).apply {
                        this.isOrderClosed = getViewModel().isOrderClosed
                    }
                )
            )
    }

    /**
     * Reached on cancel rather than through ResultCallback. It always posts the result, then
     * tracks the same click as onClose.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendPayResultEvent()
        val payType =   when {
            getViewModel().isFqlPay -> {
                "7"
            }
            getViewModel().isStagePay-> {
                "8"
            }
            getViewModel().isPlatformPay -> {
                if (getViewModel().isVirtualPay){
                    "5"
                }else{
                    "2"
                }
            }
            getViewModel().getPaySource() == 4 -> {
                "9"
            }
            else -> {
                "6"
            }
        }

        val priorMethodCode = getViewModel().priorMethodCode

        val priorPageSourceName = getViewModel().getPrePageSource()

        val arrayMap = ViewHelper.createArrayMap(8,
            "pay_page_type", payType,
            "prior_method_code", priorMethodCode
        )
        arrayMap.put("prior_page_source_name", priorPageSourceName)

        SensorTracker.track("trade_order_pay_click", "400002", "7966", arrayMap)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DialogWindowHelper.resizeDialog(requireActivity(), dimAmount, dialog,
            (FoldDisplayUtils.getDisplayHeight(activity) * 0.9).toInt())

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(
            CashierDialogKeyListener(this)
        )
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault()
            .post(NoticeRouterMonitor("/pay/CheckoutCounterPage", false))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val activity = activity ?: return
        // The dismiss-on-restore flag, holding whether the dialog size is valid, is written only
        // when the pay-float config is "1". Otherwise nothing extra is saved.
        if (FsConfigUtils.getPayFloat() == "1") {
            outState.putBoolean("KEY_FLAG_DISMISS_ON_RESTORE",
                DialogSizeHelper.isDialogSizeValid(activity))
        }
    }


}
