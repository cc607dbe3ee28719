/*
 * Shows the cross-border real-name reminder. It subscribes to CrossGuidRealNamePopEvent on the
 * activity's page bus, then replays a pop that the view model held back.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyObserver
import events.CrossGuidRealNamePopEvent

/**
 * 跨境订单实名提醒弹窗
 */
class CashierCrossOrderRealNameCallback(fragment: Fragment) :
    CashierFragmentBaseViewCallback(fragment) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val bus = PageEventBus.getInstanceFromOwner(fragment.requireActivity())
        // viewLifecycleOwner throws while the fragment has no view, and the subscription ends with
        // that view.
        bus.of(CrossGuidRealNamePopEvent::class.java)
            .observe(fragment.viewLifecycleOwner, ArtistApplyObserver(this, 2))
        // A pop that came while no cashier was up (PayLogResultCallback parked it) is shown now.
        (viewModel.crossGuidRealNamePopUpEventDelay as? CrossGuidRealNamePopEvent)?.let {
            // The field is cleared before posting so the held event is replayed only once.
            viewModel.crossGuidRealNamePopUpEventDelay = null
            bus.post(it)
        }
    }
}
