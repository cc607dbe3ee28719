/*
 * Blocks submission while no sale quantity is set, showing a toast and returning NEW; otherwise it
 * returns CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;

import org.jetbrains.annotations.NotNull;

public final class QuantityChecker extends BaseBidChecker {

    @NotNull
    @Override
    public final HitType getHitType() {
        Integer quantity = getViewModel().getQuantityLiveData().getValue();
        // A null LiveData value is treated as 0, so an unset quantity and an explicit 0 both fail.
        if ((quantity != null ? quantity : 0) == 0) {
            ToastUtils.showToast("请选择出售数量");
            return HitType.NEW;
        }
        return HitType.CANCEL;
    }

    public QuantityChecker(@NotNull AppCompatActivity activity) {
        super(activity);
    }

}
