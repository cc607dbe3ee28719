/*
 * Blocks bid submission when the seller's basic info carries virtual pre-sell select info but the
 * view model holds no selected pre-sell detail. In that case it shows a toast asking for the
 * official delivery time and returns NEW; otherwise it returns CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

/**
 * Same shape as DeliveryTimeChecker, but keyed on virtual pre-sell select info and checking
 * the official delivery time that VirtualPreSellInfoView selects (selectedVirtualPreSellDetail).
 */
public final class OfficialDeliveryTimeChecker extends BaseBidChecker {

    @NotNull
    @Override
    public final HitType getHitType() {
        SellerBidModel model = getBidModel();
        if (model != null) {
            BidSellerBasicDtoModel sellerBasicDTO = model.getBidSellerBasicDTO();
            // Both the seller basic DTO and its select info must be non-null for the check to run.
            // If either is missing, the seller is not asked for an official time and the method
            // ends in CANCEL.
            if (sellerBasicDTO != null && sellerBasicDTO.getVirtualPreSellSelectInfo() != null) {
                // Only presence is tested: any non-null selected detail passes, whatever its
                // content.
                if (getViewModel().getSelectedVirtualPreSellDetail().getValue() == null) {
                    ToastUtils.showToast("请选择官方发货时间");
                    return HitType.NEW;
                }
                return HitType.CANCEL;
            }
        }
        return HitType.CANCEL;
    }

    public OfficialDeliveryTimeChecker(@NotNull AppCompatActivity activity) {
        super(activity);
    }

}
