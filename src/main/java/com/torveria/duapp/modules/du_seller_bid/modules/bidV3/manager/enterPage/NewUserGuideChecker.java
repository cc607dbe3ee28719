/*
 * Gates the new-user guide on the seller DTO's new-user bid info and a per-user MMKV flag. It
 * signals through the view model's guide event rather than showing a view itself.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

public final class NewUserGuideChecker extends BaseBidChecker {
    /**
     * Posts guideEvent (the new-user guide) and returns NEW when the seller DTO carries new-user bid info and
     * the per-user flag is unset. Otherwise returns CANCEL.
     */
    @Override
    @NotNull
    public HitType getHitType() {
        SellerBidModel bidModel = getBidModel();
        if (bidModel != null) {
            BidSellerBasicDtoModel bidSellerBasicDTO = bidModel.getBidSellerBasicDTO();
            // A null bid model, seller DTO or new-user bid info falls through to CANCEL.
            if (bidSellerBasicDTO != null && bidSellerBasicDTO.getNewUserBidInfo() != null) {
                // For user id "42" the key is "bid_new_user_guide_key:42". An unwritten key reads
                // as FALSE.
                String key = "bid_new_user_guide_key:" + ServiceLocator.getAccountService().getUserId();
                // This class only reads the flag and never sets it, so each call posts
                // "newUserGuide" again while the flag stays unset.
                if (!((Boolean) MmkvUtils.get(Boolean.FALSE, key, null)).booleanValue()) {
                    getViewModel().getGuideEvent().setValue("newUserGuide");
                    return HitType.NEW;
                }
                return HitType.CANCEL;
            }
        }
        return HitType.CANCEL;
    }

    public NewUserGuideChecker(@NotNull AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
