/*
 * Gates the support-dime guide on the bid model's supportDimeText and a per-user MMKV flag. It
 * signals through the view model's toast event.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage;

import androidx.appcompat.app.AppCompatActivity;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

public final class SupportDimeGuideChecker extends BaseBidChecker {
    /**
     * Posts toastEvent (the support-dime guide, BidGuideRunnable) and returns NEW when supportDimeText is non-empty and the
     * per-user flag is unset. A null or empty text returns CANCEL.
     */
    @Override
    @NotNull
    public HitType getHitType() {
        String str;
        SellerBidModel bidModel = getBidModel();
        if (bidModel != null) {
            // A null bid model yields null text, which the length check below treats like an empty
            // string.
            str = bidModel.getSupportDimeText();
        } else {
            str = null;
        }
        if (str != null && str.length() != 0) {
            // For user id "42" the key is "bid_support_dime_guide_key:42". An unwritten key reads
            // as FALSE.
            String key = "bid_support_dime_guide_key:" + ServiceLocator.getAccountService().getUserId();
            // This class never writes the flag, so every call with non-empty text posts
            // "supportDimeGuide" again until the flag is set.
            if (!((Boolean) MmkvUtils.get(Boolean.FALSE, key, null)).booleanValue()) {
                getViewModel().getToastEvent().setValue("supportDimeGuide");
                return HitType.NEW;
            }
            return HitType.CANCEL;
        }
        return HitType.CANCEL;
    }

    public SupportDimeGuideChecker(@NotNull AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
