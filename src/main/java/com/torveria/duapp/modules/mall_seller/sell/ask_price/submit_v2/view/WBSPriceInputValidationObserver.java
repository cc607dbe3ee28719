/*
 * LiveData observer for the V3 price input that acts only when the emitted pair's first value is
 * false. It then checks the current price in cents against the price ban's bounds. A price above
 * the maximum or below the minimum shows the matching describe text as a toast. Then, for any
 * nonzero price, focus leaves etBidInput and the price guide's over-limit text is toasted if
 * present. The pair's second value is never read.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV3Binding;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.MaxPriceInfo;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.MinPriceInfo;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.PriceGuideInfoDTO;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.PriceGuideInfoResp;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SuggestPriceGuideInfoDTO;

import kotlin.Pair;

public final class WBSPriceInputValidationObserver implements Observer {
    public final WBSPriceInputViewV3 inputView;

    public WBSPriceInputValidationObserver(WBSPriceInputViewV3 wBSPriceInputViewV3) {
        this.inputView = wBSPriceInputViewV3;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        // A true first value skips every check and toast.
        if (!(Boolean) pair.getFirst()) {
            Number priceValue = (Long) this.inputView.getViewModel().getPriceLiveData().getValue();
            long price = (priceValue == null ? Long.valueOf(0L) : priceValue).longValue();
            SuggestPriceGuideInfoDTO maxPriceBan = (SuggestPriceGuideInfoDTO) this.inputView.getViewModel().getPriceBan().getValue();
            // With no ban the bounds fall back to 0 and Long.MAX_VALUE, so neither range toast can
            // fire.
            long maxPrice = maxPriceBan != null ? maxPriceBan.maxPrice() : Long.MAX_VALUE;
            SuggestPriceGuideInfoDTO minPriceBan = (SuggestPriceGuideInfoDTO) this.inputView.getViewModel().getPriceBan().getValue();
            long minPrice = minPriceBan != null ? minPriceBan.minPrice() : 0L;
            // A price of 0, as stored for an empty field, skips the range checks, the focus change
            // and the over-limit toast.
            if (price != 0L) {
                // Example: a price of 50000 against a maxPrice of 40000 toasts the max describe
                // text and still goes on to clear focus below.
                if (price > maxPrice) {
                    SuggestPriceGuideInfoDTO priceBan = (SuggestPriceGuideInfoDTO) this.inputView.getViewModel().getPriceBan().getValue();
                    MaxPriceInfo maxPriceInfo;
                    String priceDescribe;
                    if (priceBan != null && (maxPriceInfo = priceBan.getMaxPriceInfo()) != null) {
                        priceDescribe = maxPriceInfo.getPriceDescribe();
                    } else {
                        priceDescribe = null;
                    }
                    // A ban without max info toasts an empty string rather than skipping the
                    // toast.
                    ToastUtils.show(priceDescribe == null ? "" : priceDescribe);
                }
                // This check is independent of the max check, so a ban whose minimum exceeds its
                // maximum can show both toasts.
                if (price < minPrice) {
                    SuggestPriceGuideInfoDTO priceBan = (SuggestPriceGuideInfoDTO) this.inputView.getViewModel().getPriceBan().getValue();
                    MinPriceInfo minPriceInfo;
                    String priceDescribe;
                    if (priceBan != null && (minPriceInfo = priceBan.getMinPriceInfo()) != null) {
                        priceDescribe = minPriceInfo.getPriceDescribe();
                    } else {
                        priceDescribe = null;
                    }
                    ToastUtils.show(priceDescribe != null ? priceDescribe : "");
                }
                LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding = this.inputView.binding;
                if (layoutWbsPriceInputV3Binding == null) {
                    layoutWbsPriceInputV3Binding = null;
                }
                // Focus is cleared for every nonzero price, whether in range or not.
                layoutWbsPriceInputV3Binding.etBidInput.clearFocus();
                PriceGuideInfoResp priceGuideInfoResp = (PriceGuideInfoResp) this.inputView.getViewModel().getPriceGuideRespLiveData().getValue();
                PriceGuideInfoDTO priceGuideInfo = priceGuideInfoResp == null ? null : priceGuideInfoResp.getPriceGuideInfo();
                String priceOverLimitDescribe = priceGuideInfo == null ? null : priceGuideInfo.getPriceOverLimitDescribe();
                // Null or empty over-limit text shows no toast.
                if (priceOverLimitDescribe != null && priceOverLimitDescribe.length() != 0) {
                    ToastUtils.show(priceOverLimitDescribe);
                }
            }
        }
    }
}
