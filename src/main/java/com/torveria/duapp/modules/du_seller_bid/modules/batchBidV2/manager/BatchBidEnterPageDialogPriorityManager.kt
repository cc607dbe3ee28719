package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.utils.hit.PriorityHitManager

class BatchBidEnterPageDialogPriorityManager(activity: AppCompatActivity) : PriorityHitManager(activity),
    DefaultLifecycleObserver {

    /**
     * Cancels any running job first, so two passes never overlap.
     */
    override fun start() {
        cancelJob()
        super.start()
    }

    /**
     * Stops a pending pass once the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cancelJob()
    }
}
