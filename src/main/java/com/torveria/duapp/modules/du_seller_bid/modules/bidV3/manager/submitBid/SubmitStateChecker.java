package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;

import org.jetbrains.annotations.NotNull;

public final class SubmitStateChecker extends BaseBidChecker {

    @NotNull
    @Override
    public final HitType getHitType() {
        // Has no condition: every call posts "submit" on submitEvent (BidSubmitCallBackV3 submits on it) and returns NEW.
        getViewModel().getSubmitEvent().setValue("submit");
        return HitType.NEW;
    }

    public SubmitStateChecker(@NotNull AppCompatActivity activity) {
        super(activity);
    }

}
