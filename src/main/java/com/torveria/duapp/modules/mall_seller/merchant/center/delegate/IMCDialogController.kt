/*
 * Picks at most one dialog for the merchant center by walking a fixed, priority-ordered list of
 * delegate factories inside the activity's lifecycle coroutine. Each factory builds a delegate
 * whose suspending tryShow both decides and shows. The first delegate that returns true ends the
 * walk. Only when every delegate declines does the caller's fallback run.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.AddAddressDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.FlowActivityDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.IMCBaseDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.IMCNotifyDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.IMCPopupDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.IMCQsnDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.IMCSVIPProtocolDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.PaymentSettingDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.ProtocolSignDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.ReminderDialogDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.WrongAddressDialogDelegate
import kotlinx.coroutines.launch

class IMCDialogController constructor(private val activity: FragmentActivity) {

    /**
     * List order is the priority: an earlier entry that shows hides every later one, so reordering
     * changes which dialog the user sees.
     */
    private val dialogDelegateFactories: List<IMCBaseDialogDelegate.DelegateFactory> = listOf(
        ProtocolSignDialogDelegate.Factory(),
        IMCSVIPProtocolDialogDelegate.Factory(),
        AddAddressDialogDelegate.Factory(),
        PaymentSettingDialogDelegate.Factory(),
        ReminderDialogDelegate.Factory(),
        WrongAddressDialogDelegate.Factory(),
        IMCNotifyDialogDelegate.NotifyDialogFactory(),
        FlowActivityDialogDelegate.Factory(),
        IMCPopupDialogDelegate.Factory(),
        IMCQsnDialogDelegate.Factory()
    )

    //按顺序尝试，第一个弹出后即停止；都没有弹出时回调
    fun showDialogsSequentially(onNoDialogAvailable: () -> Unit) {
        // Tied to the activity's lifecycleScope, so the walk is cancelled with the activity, and
        // then neither a dialog nor the fallback runs.
        activity.lifecycleScope.launch {
            for (factory in dialogDelegateFactories) {
                // A new delegate is built on each call, so no delegate state carries over between
                // calls to this method.
                val delegate = factory.createDelegate(activity)
                if (delegate.tryShow()) {
                    return@launch
                }
            }
            // Reached only after every delegate returned false.
            onNoDialogAvailable.invoke()
        }
    }


}
