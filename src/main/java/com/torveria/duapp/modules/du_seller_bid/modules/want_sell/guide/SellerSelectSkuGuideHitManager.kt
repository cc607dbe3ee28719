/*
 * Extends PriorityHitManager for an activity. It calls cancelJob before each start and when the
 * observed lifecycle is destroyed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.utils.hit.PriorityHitManager

/**
 * 选择商品引导管理器
 */
class SellerSelectSkuGuideHitManager(hostActivity: AppCompatActivity) :
    PriorityHitManager(hostActivity), DefaultLifecycleObserver {

    override fun start() {
        // Called first so that a repeated start begins without the earlier job.
        cancelJob()
        super.start()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        cancelJob()
    }
}
