/*
 * Reports a tap on the price input. On each touch-down it sends the current total income to the
 * sku view model's income callback, then sends a click tracking event built from the sku and page
 * view models. It never consumes the touch.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.modules.du_mall_common.noback.model.SkuInfoDtoModel;
import com.torveria.duapp.modules.du_mall_common.noback.model.SkuPriceDtoModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SpuBasicDtoModel;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public final class InputTouchListener implements View.OnTouchListener {
    public final BatchBidSkuInputPriceViewNewV2 priceView;

    public InputTouchListener(BatchBidSkuInputPriceViewNewV2 batchBidSkuInputPriceViewNewV2) {
        this.priceView = batchBidSkuInputPriceViewNewV2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 is MotionEvent.ACTION_DOWN, so the work runs once per gesture and not again for move
        // or up events.
        if (motionEvent.getAction() == 0) {
            BatchBidSkuInputPriceViewNewV2 priceView = this.priceView;
            BatchBidSkuViewModelV2 vm = priceView.getSkuViewModel();
            long spuId = 0L;
            // Without a sku view model the income callback is skipped, but tracking still runs
            // with zero ids.
            if (vm != null) {
                Long income = vm.incomeLiveData.getValue();
                Integer count = vm.countLiveData.getValue();
                Function1 callback = vm.incomeCallback;
                if (callback != null) {
                    // The pair holds income times count, then count. A missing income counts as 0;
                    // a missing count counts as 1 in the product but as 0 in the second value. For
                    // example, income 1500 and count 3 give (4500, 3), and income 1500 with no
                    // count gives (1500, 0).
                    callback.invoke(TuplesKt.to((income != null ? income.longValue() : 0L)
                            * (count != null ? count.intValue() : 1), count != null ? count.intValue() : 0));
                }
            }
            String limitPriceStr;
            BatchBidSkuViewModelV2 vm2 = priceView.getSkuViewModel();
            // Only a positive limit price is reported. Zero, a negative value or no view model
            // gives an empty string.
            if ((vm2 != null ? vm2.getLimitPrice() : 0L) > 0L) {
                BatchBidSkuViewModelV2 vm3 = priceView.getSkuViewModel();
                limitPriceStr = String.valueOf(vm3 != null ? Long.valueOf(vm3.getLimitPrice()) : null);
            } else {
                limitPriceStr = "";
            }
            BatchBidSkuViewModelV2 vm4 = priceView.getSkuViewModel();
            long skuId = vm4 != null ? vm4.getSkuId() : 0L;
            BatchBidSkuModel skuBiddingInfoModel = priceView.getSkuBiddingInfoModel();
            // The spu id is read through the bidding model's spu, price and sku chain, and stays 0
            // if any link in that chain is null.
            if (skuBiddingInfoModel != null) {
                SpuBasicDtoModel spu = skuBiddingInfoModel.getSpuBasicDTO();
                if (spu != null) {
                    SkuPriceDtoModel sku = spu.getSkuPriceDto();
                    if (sku != null) {
                        SkuInfoDtoModel skuInfo = sku.getSkuDto();
                        if (skuInfo != null) {
                            spuId = skuInfo.getSpuId();
                        }
                    }
                }
            }
            // block_content_type is sent as 1 when hasUnifiedBid is true and 0 otherwise.
            int hasUnifiedBid = priceView.getViewModel().hasUnifiedBid() ? 1 : 0;
            int sourceName = priceView.getViewModel().getSourceName();
            int bidType = priceView.getViewModel().getBiddingType();
            ArrayMap map = BidParamMapBuilder.createArrayMap(8, Long.valueOf(skuId),
                    "block_content_title", limitPriceStr, "sku_id");
            map.put("spu_id", Long.valueOf(spuId));
            map.put("button_title", "");
            map.put("source_name", Integer.valueOf(sourceName));
            map.put("bid_type", Integer.valueOf(bidType));
            map.put("block_content_type", Integer.valueOf(hasUnifiedBid));
            map.put("page_type", "");
            map.put("page_version", "1");
            SensorTracker.track("trade_sell_block_click", "572", "2165", map);
        }
        // Returning false leaves the event unconsumed, so the touched view's own touch handling
        // still runs.
        return false;
    }
}
