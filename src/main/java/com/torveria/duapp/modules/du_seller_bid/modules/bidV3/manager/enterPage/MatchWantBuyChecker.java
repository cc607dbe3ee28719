/*
 * Entry-page check that shows MatchWantBuyHintDialog at most once per user when the buyer DTO
 * carries immediate-sell guide info. A missing bid model, buyer DTO or guide info returns CANCEL.
 * Otherwise an unset MMKV flag leads to the dialog, a TRUE write under the same key and NEW, while
 * a set flag leads to CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.noback.model.ImmediateSellGuideInfo;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BuyerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.dialog.MatchWantBuyHintDialog;

import org.jetbrains.annotations.NotNull;

public final class MatchWantBuyChecker extends BaseBidChecker {
    @Override
    @NotNull
    public HitType getHitType() {
        SellerBidModel bidModel = getBidModel();
        if (bidModel != null) {
            BuyerBasicDtoModel buyerBasicDTO = bidModel.getBuyerBasicDTO();
            if (buyerBasicDTO != null) {
                ImmediateSellGuideInfo immediateSellGuideInfo = buyerBasicDTO.getImmediateSellGuideInfo();
                if (immediateSellGuideInfo != null) {
                    String userId = ServiceLocator.getAccountService().getUserId();
                    // For user id "42" the key is "MATCH_WANT_BUY_HINT:42". An unwritten key reads
                    // as the FALSE default.
                    String key = "MATCH_WANT_BUY_HINT:" + userId;
                    // The hint is shown only once per user
                    if (!((Boolean) MmkvUtils.get(Boolean.FALSE, key, null)).booleanValue()) {
                        MatchWantBuyHintDialog matchWantBuyHintDialog = new MatchWantBuyHintDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("guideInfo", immediateSellGuideInfo);
                        matchWantBuyHintDialog.setArguments(bundle);
                        matchWantBuyHintDialog.showInActivity(getActivity());
                        // The key is rebuilt with the same prefix and user id. Both strings must
                        // stay identical, or the flag is written where the check never reads it
                        // and the hint reappears on every entry.
                        String shownKey = "MATCH_WANT_BUY_HINT:" + userId;
                        // The flag is set right after the dialog is requested, so the hint counts
                        // as seen whether or not the user acts on it.
                        MmkvUtils.put(Boolean.TRUE, shownKey, null);
                        return HitType.NEW;
                    }
                    return HitType.CANCEL;
                }
            }
        }
        return HitType.CANCEL;
    }

    public MatchWantBuyChecker(@NotNull AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
