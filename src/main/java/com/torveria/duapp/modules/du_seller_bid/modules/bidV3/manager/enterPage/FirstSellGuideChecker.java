/*
 * Entry-page check that shows a first-sell guide dialog at most once per bidding type, sale type
 * and user. It walks the bid model, the seller DTO and the first-sell guide info, and any missing
 * link returns CANCEL. When the MMKV flag for the composed key is unset, it shows
 * FirstSellGuideDialog with the guide info, stores TRUE under the same key and returns NEW. An
 * already-set flag returns CANCEL.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.enterPage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.router.ServiceLocator;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.noback.model.ImmediateSellGuideInfo;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.FirstSellGuideDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BaseBidChecker;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import org.jetbrains.annotations.NotNull;

public final class FirstSellGuideChecker extends BaseBidChecker {
    @Override
    @NotNull
    public HitType getHitType() {
        SellerBidModel bidModel = getBidModel();
        if (bidModel != null) {
            BidSellerBasicDtoModel bidSellerBasicDTO = bidModel.getBidSellerBasicDTO();
            if (bidSellerBasicDTO != null) {
                ImmediateSellGuideInfo immediateSellGuideInfo = bidSellerBasicDTO.getFirstSellGuideInfo();
                if (immediateSellGuideInfo != null) {
                    String userId = ServiceLocator.getAccountService().getUserId();
                    // biddingType comes from the view model's bid params, not from the bid model.
                    int bidType = getViewModel().bidParams.biddingType;
                    SellerBidModel bidModel2 = getBidModel();
                    int saleType2 = 0;
                    BidSellerBasicDtoModel bidSellerBasicDTO2;
                    Integer saleType;
                    int saleTypeValue;
                    // A null model, seller DTO or sale type counts as sale type 0, so it shares a
                    // flag with a real sale type of 0.
                    if (bidModel2 != null && (bidSellerBasicDTO2 = bidModel2.getBidSellerBasicDTO()) != null
                            && (saleType = bidSellerBasicDTO2.getSaleType()) != null) {
                        saleTypeValue = saleType;
                    } else {
                        saleTypeValue = 0;
                    }
                    // The guide is shown only once per bid type, sale type and user
                    StringBuilder sb = new StringBuilder();
                    sb.append(bidType);
                    sb.append("_");
                    sb.append(saleTypeValue);
                    sb.append("_FIRST_SELL_GUIDE_HINT:");
                    sb.append(userId);
                    // An unwritten key reads as the FALSE default, so a first visit shows the
                    // guide. With bidType 1, sale type 0 and user id "u1", the key is
                    // "1_0_FIRST_SELL_GUIDE_HINT:u1".
                    if (!((Boolean) MmkvUtils.get(Boolean.FALSE, sb.toString(), null)).booleanValue()) {
                        FirstSellGuideDialog firstSellGuideDialog = new FirstSellGuideDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("guideInfo", immediateSellGuideInfo);
                        firstSellGuideDialog.setArguments(bundle);
                        firstSellGuideDialog.showInActivity(getActivity());
                        // The key is rebuilt from freshly read values in the same format. If this
                        // format drifts from the one read above, the flag is written under a key
                        // that is never checked and the guide shows on every entry.
                        int bidType2 = getViewModel().bidParams.biddingType;
                        SellerBidModel bidModel3 = getBidModel();
                        if (bidModel3 != null) {
                            BidSellerBasicDtoModel bidSellerBasicDTO3 = bidModel3.getBidSellerBasicDTO();
                            if (bidSellerBasicDTO3 != null) {
                                Integer saleType3 = bidSellerBasicDTO3.getSaleType();
                                if (saleType3 != null) {
                                    saleType2 = saleType3;
                                }
                            }
                        }
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(bidType2);
                        sb2.append("_");
                        sb2.append(saleType2);
                        sb2.append("_FIRST_SELL_GUIDE_HINT:");
                        sb2.append(userId);
                        // The flag is written after showInActivity, so it is set once the dialog
                        // has been requested, whether or not the user interacts with it.
                        MmkvUtils.put(Boolean.TRUE, sb2.toString(), null);
                        return HitType.NEW;
                    }
                    return HitType.CANCEL;
                }
            }
        }
        return HitType.CANCEL;
    }

    public FirstSellGuideChecker(@NotNull AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }
}
