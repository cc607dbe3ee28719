/*
 * Converts the bid price field's text into a price in cents after every edit. It toggles the hint
 * and parses the text according to the view model's price scale. It stores the price on the view
 * and publishes it to priceLiveData, then compares it with the seller's price limit rule to show a
 * tip and set inputPriceStatus. Only afterTextChanged does any work.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.noback.model.PriceLimitModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.InputPriceStatue;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class PriceInputWatcher implements TextWatcher {
    public final BidInputPriceViewV3 view;

    public PriceInputWatcher(BidInputPriceViewV3 bidInputPriceViewV3) {
        this.view = bidInputPriceViewV3;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // A null editable becomes the text "null" here, which is not empty and later parses as 0.
        String trim = StringsKt.trim(String.valueOf(editable)).toString();
        BidInputPriceViewV3 bidInputPriceViewV3 = this.view;
        if (TextUtils.isEmpty(trim)) {
            bidInputPriceViewV3.getBinding().tvHint.setVisibility(0);
        } else if (bidInputPriceViewV3.getVm().getPriceScale() == 0) {
            if (trim.startsWith("0")) {
                bidInputPriceViewV3.getBinding().tvHint.setVisibility(0);
                bidInputPriceViewV3.getBinding().etInput.setText("");
                return;
            }
            bidInputPriceViewV3.getBinding().tvHint.setVisibility(8);
        } else {
            bidInputPriceViewV3.getBinding().tvHint.setVisibility(8);
        }
        // The price is reset first so that an empty field publishes 0 rather than the previous
        // price.
        bidInputPriceViewV3.setPrice(0L);
        // the price is kept in cents
        long price = 0;
        // Empty input skips the limit check, so the tip and inputPriceStatus keep their last
        // values.
        if (trim.length() == 0) {
            bidInputPriceViewV3.getVm().getPriceLiveData().setValue(Long.valueOf(bidInputPriceViewV3.getPrice()));
        } else {
            if (bidInputPriceViewV3.getVm().getPriceScale() > 0) {
                try {
                    RoundingMode roundingMode = RoundingMode.HALF_UP;
                    // Rounds half up to two decimals, then scales to cents: "12.345" becomes 12.35
                    // and then 1235.
                    price = new BigDecimal(trim).setScale(2, roundingMode).multiply(new BigDecimal(100)).longValue();
                } catch (NumberFormatException unused) {
                    // an unparsable input counts as zero
                }
            } else {
                Long longOrNull = StringsKt.toLongOrNull(trim);
                // Whole units are multiplied by 100, so "15" gives 1500. Text that is not a long
                // gives 0.
                price = (longOrNull != null ? longOrNull.longValue() : 0) * 100;
            }
            bidInputPriceViewV3.setPrice(price);
            bidInputPriceViewV3.getVm().getPriceLiveData().setValue(Long.valueOf(bidInputPriceViewV3.getPrice()));
            // Above 100000000 cents the text shrinks from 36 sp to 28 sp. For example, 1000000.01
            // gives 100000001 and so gets the smaller size.
            bidInputPriceViewV3.getBinding().etInput.setTextSize(bidInputPriceViewV3.getPrice() > 100000000 ? 28.0f : 36.0f);
            // checkPrice runs from the view's priceLiveData observer.
            SellerBidModel sellerBidModel = bidInputPriceViewV3.getSellerBidModel();
            // The limit check needs the model, its basic DTO and the price rule all present;
            // otherwise the tips and status stay as they were.
            if (sellerBidModel != null) {
                BidSellerBasicDtoModel bidSellerBasicDTO = sellerBidModel.getBidSellerBasicDTO();
                if (bidSellerBasicDTO != null) {
                    PriceLimitModel priceLimitRule = bidSellerBasicDTO.getPriceLimitRule();
                    if (priceLimitRule != null) {
                        long priceForHigh = bidInputPriceViewV3.getPrice();
                        Long highLimitPrice = priceLimitRule.getHighLimitPrice();
                        // A missing high limit means no upper bound. The high check runs first,
                        // and a price equal to a limit counts as normal.
                        if (priceForHigh > (highLimitPrice != null ? highLimitPrice.longValue() : Long.MAX_VALUE)) {
                            bidInputPriceViewV3.getBinding().tvInputTips.setVisibility(0);
                            bidInputPriceViewV3.getBinding().tvInputTips.setText("请降低出价");
                            bidInputPriceViewV3.getVm().inputPriceStatus = InputPriceStatue.OVER_MAX;
                            return;
                        }
                        long priceForLow = bidInputPriceViewV3.getPrice();
                        Long lowLimitPrice = priceLimitRule.getLowLimitPrice();
                        // A missing low limit is treated as 0.
                        if (priceForLow < (lowLimitPrice != null ? lowLimitPrice.longValue() : 0L)) {
                            bidInputPriceViewV3.getBinding().tvInputTips.setVisibility(0);
                            bidInputPriceViewV3.getBinding().tvInputTips.setText("请提高出价");
                            bidInputPriceViewV3.getVm().inputPriceStatus = InputPriceStatue.OVER_MIN;
                            return;
                        }
                        bidInputPriceViewV3.getVm().inputPriceStatus = InputPriceStatue.PRICE_NORMAL;
                        ViewExtensionsKt.hide(bidInputPriceViewV3.getBinding().tvInputTips);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Both of these hooks are left empty; all handling happens after the edit.
     */
    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
