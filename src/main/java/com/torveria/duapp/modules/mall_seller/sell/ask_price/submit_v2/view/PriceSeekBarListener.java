/*
 * Keeps the price seek bar, the bid text field and the view model's price LiveData in step while
 * the user drags. During a drag each user-driven progress step is mapped to a price, written to
 * the field in whole units and pushed to the LiveData. Touch start sets the view's priceLoaded
 * flag, which makes PriceTextWatcher ignore the text this listener writes. Touch end clears the
 * flag, fetches the price guide once for the final price, and sends a click-tracking event.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.util.ArrayMap;
import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV4Binding;

import org.jetbrains.annotations.Nullable;

public final class PriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WBSPriceInputViewV4 inputView;
    /**
     * Fixed at construction and read only to fill guide_bid_price in the tracking event.
     */
    public final long guideBidPrice;
    public PriceSeekBarListener(WBSPriceInputViewV4 inputView, long guideBidPrice) {
        this.inputView = inputView;
        this.guideBidPrice = guideBidPrice;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, such as the value PriceTextWatcher pushes, arrives with fromUser
        // false and is skipped, so the bar and the text field do not echo each other.
        if (!fromUser) {
            return;
        }
        int defaultValue = WBSPriceInputViewV4.DEFAULT_VALUE;
        WBSPriceInputViewV4 view = inputView;
        long price = view.progressToPrice(progress);
        LayoutWbsPriceInputV4Binding layoutWbsPriceInputV4Binding = view.binding;
        if (layoutWbsPriceInputV4Binding == null) {
            layoutWbsPriceInputV4Binding = null;
        }
        layoutWbsPriceInputV4Binding.etBidInput.setTextAndMoveCursor(String.valueOf(price / 100));
        view.getViewModel().getPriceLiveData().setValue(price);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(@Nullable SeekBar seekBar) {
        WBSPriceInputViewV4 view = inputView;
        // While this is true, PriceTextWatcher returns early, so the text written on each drag
        // step is not parsed back into a new progress.
        view.priceLoaded = true;
        view.scheduleSuccessRateRefresh();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    @SensorsDataInstrumented
    public final void onStopTrackingTouch(@Nullable SeekBar seekBar) {
        WBSPriceInputViewV4 view = inputView;
        view.priceLoaded = false;
        if (seekBar != null) {
            long price = view.progressToPrice(seekBar.getProgress());
            // The guide is fetched only here, at release, not on every progress step of the drag.
            view.fetchPriceGuide(price);
            view.getViewModel().getPriceLiveData().setValue(price);
            Long skuId = view.getViewModel().getSkuId();
            Long spuId = view.getViewModel().getSpuId();
            Long bidPrice = Long.valueOf((price / 100) * 100);
            String fromPage = view.getViewModel().getFromPage();
            Long guidePrice = Long.valueOf(this.guideBidPrice);
            String priceText = "￥" + (price / 100L);
            Long priceZoneMax = view.priceZoneMax;
            Long priceZoneMin = view.priceZoneMin;
            ArrayMap paramMap = DialogParamHelper.buildParamMap(8, "sku_id", skuId, "spu_id", spuId);
            paramMap.put("bid_price", bidPrice);
            paramMap.put("prior_page_source", fromPage);
            paramMap.put("button_title", "滑动");
            paramMap.put("guide_bid_price", guidePrice);
            paramMap.put("price", priceText);
            paramMap.put("price_zone_max", priceZoneMax);
            paramMap.put("price_zone_min", priceZoneMin);
            SensorTracker.track("trade_product_bid_click", "49", "5504", paramMap);
            // The click tracking runs in both branches, with or without a SeekBar.
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }
}
