/*
 * Validates the buyer aging value held in the view model against the min and max bounds in the
 * seller's pre-buyer aging DTO. On a violation it shows the DTO's own min or max description as a
 * toast and returns NEW; when the value is in range, or no aging DTO exists, it returns CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.noback.model.PreBuyerAgingModel;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

public final class PreBuyerAgingChecker extends BaseBidChecker {

    @NotNull
    @Override
    public final HitType getHitType() {
        SellerBidModel model = getBidModel();
        if (model != null) {
            BidSellerBasicDtoModel sellerBasicDTO = model.getBidSellerBasicDTO();
            if (sellerBasicDTO != null) {
                PreBuyerAgingModel preAging = sellerBasicDTO.getPreBuyerAgingDTO();
                // Without an aging DTO there are no bounds to enforce, so the checker passes.
                if (preAging != null) {
                    Integer data = getViewModel().preBuyerAging.getValue();
                    if (data != null) {
                        // The Integer is widened to long so it can be compared with the DTO's
                        // bounds.
                        long aging = data;
                        // Both bounds are inclusive. With min 3 and max 7: a value of 2 gets the
                        // min description and NEW, 7 gets CANCEL, and 8 gets the max description
                        // and NEW.
                        if (aging < preAging.getMinAging()) {
                            ToastUtils.showToast(preAging.getMinAgingDesc());
                            return HitType.NEW;
                        }
                        if (aging > preAging.getMaxAging()) {
                            ToastUtils.showToast(preAging.getMaxAgingDesc());
                            return HitType.NEW;
                        }
                        return HitType.CANCEL;
                    } else {
                        // No value at all is treated like one below the minimum and gets the min
                        // description.
                        ToastUtils.showToast(preAging.getMinAgingDesc());
                        return HitType.NEW;
                    }
                }
            }
        }
        return HitType.CANCEL;
    }

    public PreBuyerAgingChecker(@NotNull AppCompatActivity activity) {
        super(activity);
    }

}
