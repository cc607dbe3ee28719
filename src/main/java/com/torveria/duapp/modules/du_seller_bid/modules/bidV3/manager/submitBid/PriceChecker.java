/*
 * Blocks submission while the view model's price is zero or negative, showing a toast and
 * returning NEW. A price of 0 fails; 1 or more gets CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;

import org.jetbrains.annotations.NotNull;

public final class PriceChecker extends BaseBidChecker {

    @NotNull
    @Override
    public final HitType getHitType() {
        if (getViewModel().getPrice() <= 0L) {
            ToastUtils.showToast("请输入价格");
            return HitType.NEW;
        }
        return HitType.CANCEL;
    }

    public PriceChecker(@NotNull AppCompatActivity activity) {
        super(activity);
    }

}
