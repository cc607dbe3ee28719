/*
 * Handles the button click of the renew dialog. When the renew model's isRenew is 1, it resumes
 * the coroutine suspended in the result callback with CANCEL; any other value hands control to the
 * callback's proceed().
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.model.mall.CheckSellerBiddingRenewModel;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.NotNull;

public final class RenewDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final RenewResultCallback callback;
    public final CheckSellerBiddingRenewModel renewModel;

    public RenewDialogCallback(@NotNull CheckSellerBiddingRenewModel renewModel, @NotNull RenewResultCallback callback) {
        this.renewModel = renewModel;
        this.callback = callback;
    }

    @Override
    public final void onClick(@NotNull MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        if (renewModel.isRenew == 1) {
            CancellableContinuation continuation = callback.continuation;
            // A continuation may be resumed only once; resuming one that is already completed or
            // cancelled throws. The isActive guard skips the resume in that case.
            if (continuation.isActive()) {
                // a successful Result is passed as the bare value
                continuation.resumeWith(HitType.CANCEL);
            }
        } else {
            callback.proceed();
        }
    }

}
