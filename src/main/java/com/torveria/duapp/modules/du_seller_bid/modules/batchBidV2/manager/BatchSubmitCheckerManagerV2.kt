/*
 * Builds the ordered chain of checks that a batch bid submit goes through and ties its
 * cancellation to the activity. The constructor registers the manager as a lifecycle observer and
 * loads ten checkers into hits. start cancels any running job before the base class starts a new
 * run. onDestroy cancels that job when the activity is destroyed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_mall_common.utils.hit.PriorityHitManager
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.AskPriceCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.AutoFollowPriceCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.BatchAutoFollowTipsCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.BatchZeroIncomeCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.CanBidCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.FlowActivityCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.FlowActivityCheckerV3
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.IncomeCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.InputPriceCheckerV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.MakeSureDialogCheckerV2

class BatchSubmitCheckerManagerV2(activity: AppCompatActivity) : PriorityHitManager(activity),
    DefaultLifecycleObserver {
    override fun start() {
        cancelJob()
        super.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelJob()
    }

    init {
        // Registering here lets onDestroy cancel a running check chain without the caller doing
        // anything.
        activity.lifecycle.addObserver(this)
        // The checkers are added to hits in this array order, from price input through income,
        // flow activity and auto-follow checks, ending with MakeSureDialogCheckerV2.
        val checkers = arrayOf<HitProvider>(
            InputPriceCheckerV2(activity),
            BatchZeroIncomeCheckerV2(activity),
            IncomeCheckerV2(activity),
            FlowActivityCheckerV2(activity).apply {
                // The flag is set before the checker enters hits, so it is already in place for
                // the first run.
                this.retryPending = true
            },
            FlowActivityCheckerV3(activity).apply {
                // The flag is set before the checker enters hits, so it is already in place for
                // the first run.
                this.submitPending = true
            },
            BatchAutoFollowTipsCheckerV2(activity),
            AutoFollowPriceCheckerV2(activity),
            CanBidCheckerV2(activity),
            AskPriceCheckerV2(activity),
            MakeSureDialogCheckerV2(activity)
        )
        // Checkers are added only when hitJob is not active. A null hitJob also passes, because
        // null != true.
        if (this.hitJob?.isActive != true) {
            hits.addAll(checkers)
        }
    }
}
