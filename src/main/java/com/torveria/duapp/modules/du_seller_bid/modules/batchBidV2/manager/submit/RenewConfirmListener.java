package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.du_mall_common.model.mall.CheckSellerBiddingRenewModel;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;


import org.jetbrains.annotations.NotNull;

/**
 * Handles the renew-check dialog callback. Whether the bid continues or renewal starts depends on
 * isRenew from the renew model.
 */
public final class RenewConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final CanBidCheckerV2.WaitingCallback netCallback;
    public final CheckSellerBiddingRenewModel renewInfo;
    public final CanBidCheckerV2 canBidChecker;

    /**
     * Only the value 1 for isRenew takes the renew path. Any other value, 0 included, continues
     * the waiting check with NEW and closes the page.
     */
    @Override
    public final void onClick(@NotNull MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        int i = this.renewInfo.isRenew;
        CanBidCheckerV2.WaitingCallback callback = this.netCallback;
        if (i != 1) {
            // The waiting continuation is resumed only in this branch. On the renew path it is not
            // resumed here, so it must not be resumed twice between the two paths.
            // A successful Result is the value itself on the JVM.
            callback.continuation.resumeWith(HitType.NEW);
            CanBidCheckerV2 checker = this.canBidChecker;
            // The hook gets the call site name and "onClick" before finish() runs, so it must come
            // first.
            ActivityAop.onPreFinish(checker.activity, "com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.manager.submit.CanBidCheckerV2$waiting$2$1$onSuccess$1$1", "onClick");
            checker.activity.finish();
        } else {
            callback.renew();
        }
    }

    public RenewConfirmListener(CheckSellerBiddingRenewModel renewModel, CanBidCheckerV2.WaitingCallback $netCallback, CanBidCheckerV2 $this$internal) {
        this.renewInfo = renewModel;
        this.netCallback = $netCallback;
        this.canBidChecker = $this$internal;
    }
}
