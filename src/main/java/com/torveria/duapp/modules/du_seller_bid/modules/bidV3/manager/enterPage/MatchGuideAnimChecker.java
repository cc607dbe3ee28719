/*
 * Gates the match guide animation on the bid model's buyer data and a per-user MMKV flag. It
 * signals the animation through the view model rather than showing anything itself.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BuyerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

public final class MatchGuideAnimChecker extends BaseBidChecker {
    /**
     * Posts jumpEvent (the guide animation) and returns NEW when the buyer DTO has a to-immediate-sell guide
     * and the per-user flag is unset. Otherwise returns CANCEL.
     */
    @Override
    @NotNull
    public HitType getHitType() {
        SellerBidModel bidModel = getBidModel();
        if (bidModel != null) {
            BuyerBasicDtoModel buyerBasicDTO = bidModel.getBuyerBasicDTO();
            // A null bid model, buyer DTO or guide falls through to CANCEL.
            if (buyerBasicDTO != null && buyerBasicDTO.getToImmediateSellGuide() != null) {
                // For user id "42" the key is "bid_match_guide_anim_key:42".
                String key = "bid_match_guide_anim_key:" + ServiceLocator.getAccountService().getUserId();
                // A missing key reads as FALSE. This class only reads the flag and never sets it,
                // so every call returns NEW and posts the event again while the flag stays unset.
                if (!((Boolean) MmkvUtils.get(Boolean.FALSE, key, null)).booleanValue()) {
                    getViewModel().getJumpEvent().setValue("matchGuideAnim");
                    return HitType.NEW;
                }
                return HitType.CANCEL;
            }
        }
        return HitType.CANCEL;
    }

    public MatchGuideAnimChecker(@NotNull AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
