/*
 * Blocks bid submission when the seller's basic info carries virtual pre-sell way info but no
 * delivery time has been chosen in the view model. In that case it shows a toast and returns NEW;
 * in every other case it returns CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

public final class DeliveryTimeChecker extends BaseBidChecker {

    @NotNull
    @Override
    public final HitType getHitType() {
        SellerBidModel model = getBidModel();
        if (model != null) {
            BidSellerBasicDtoModel sellerBasicDTO = model.getBidSellerBasicDTO();
            // The check applies only when the bid model, its seller basic DTO and the pre-sell way
            // info are all present. A missing link at any level skips the check and falls through
            // to CANCEL.
            if (sellerBasicDTO != null && sellerBasicDTO.getVirtualPreSellWayInfo() != null) {
                // An unset LiveData value counts as not chosen; any non-null delivery time passes.
                if (getViewModel().getDeliveryTime().getValue() == null) {
                    ToastUtils.showToast("请选择发货时间");
                    return HitType.NEW;
                }
                return HitType.CANCEL;
            }
        }
        return HitType.CANCEL;
    }

    public DeliveryTimeChecker(@NotNull AppCompatActivity activity) {
        super(activity);
    }

}
