/*
 * Factory function that builds a new BatchSubmitCheckerManagerV2 for the given BatchBidActivityV2,
 * serving as the lazy initializer of the callback's submitCheckManager.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidActivityV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.BatchSubmitCheckerManagerV2

/**
 * 提交检查管理器工厂动作
 *
 * BatchBidSubmitCallBackV2.submitCheckManager 的懒加载初始化
 */
internal class SubmitCheckManagerFactory(
    private val activity: BatchBidActivityV2
) : Function0<BatchSubmitCheckerManagerV2> {
    override fun invoke(): BatchSubmitCheckerManagerV2 {
        // Each call builds a fresh instance, so keeping a single one is left to the lazy holder.
        return BatchSubmitCheckerManagerV2(activity)
    }
}
