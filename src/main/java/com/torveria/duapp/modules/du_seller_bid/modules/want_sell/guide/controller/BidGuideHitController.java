/*
 * Decides whether the first-bid guide should be shown on the select-SKU screen. getHitType returns
 * CANCEL at once whenever getHandled is true. Otherwise it reads the sale info loaded into the
 * view model. When that info has a non-empty first-bid guide text and its first bid channel is a
 * normal sell, it sets handled, publishes the text and returns NEW. Every other case returns
 * CANCEL, including sale info that has not loaded yet.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.constant.SellType;
import com.torveria.duapp.modules.du_mall_common.model.BidChannel;
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitType;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BidGuideHitController extends SellerSellerSkuGuideHit {
    public BidGuideHitController(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }

    @Override // com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller.SellerSellerSkuGuideHit
    @NotNull
    public final HitType getHitType() {
        String str;
        if (getHandled()) {
            return HitType.CANCEL;
        }
        Lazy viewModelLazy = getViewModel();
        SellerCenterSaleInfo saleInfo = saleInfoOf(viewModelLazy);
        if (saleInfo != null) {
            str = saleInfo.getFirstBidGuideText();
        } else {
            str = null;
        }
        SellerCenterSaleInfo saleInfo2 = saleInfoOf(viewModelLazy);
        boolean isNormalSell = false;
        if (saleInfo2 != null) {
            List<BidChannel> bidChannelList = saleInfo2.getBidChannelList();
            if (bidChannelList != null) {
                BidChannel bidChannel = CollectionsKt.firstOrNull(bidChannelList);
                if (bidChannel != null) {
                    Integer bidType = bidChannel.getBidType();
                    int normalValue = SellType.SELL_NORMAL.getValue();
                    // Only the first channel counts: a list with the normal-sell channel in second
                    // place does not trigger the guide, and neither does an empty list or a null
                    // bid type.
                    if (bidType != null && bidType.intValue() == normalValue) {
                        isNormalSell = true;
                    }
                }
            }
        }
        if (str != null && str.length() != 0 && isNormalSell) {
            // Handled is set before the text is published. The text goes into the view model's
            // selected-size live data, not a guide-specific field, so observers of that live data
            // receive it.
            setHandled(true);
            ((SellerSelectSkuViewModel) viewModelLazy.getValue()).getSelectedSizeLiveData().setValue(str);
            return HitType.NEW;
        }
        return HitType.CANCEL;
    }

    /** The sale info that the view model's saleInfo holds (the second of its pair), or null before it loads. */
    private static SellerCenterSaleInfo saleInfoOf(Lazy viewModelLazy) {
        Pair<Boolean, SellerCenterSaleInfo> pair = ((SellerSelectSkuViewModel) viewModelLazy.getValue()).saleInfo.getValue();
        return pair != null ? pair.getSecond() : null;
    }
}
