/*
 * Priority hit manager for the dialogs that appear on entering the bid page. It cancels any
 * running job before each start and again on lifecycle destroy.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.utils.hit.PriorityHitManager

class BidEnterPageDialogPriorityManager(activity: AppCompatActivity) :
    PriorityHitManager(activity), DefaultLifecycleObserver {

    override fun start() {
        // Cancelling first keeps a restart from running alongside a previous pass.
        cancelJob()
        super.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelJob()
    }
}
