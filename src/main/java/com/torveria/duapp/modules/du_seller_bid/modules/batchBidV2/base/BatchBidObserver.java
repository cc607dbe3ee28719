/*
 * Dispatches LiveData changes by type. Type 0 restarts exposure tracking on a batch bid SKU view
 * and ignores the value. Type 1 forwards the value to a Kotlin function. Any other type reads a
 * want-buy page info model and asks the submit activity's view model to fetch queue data for its
 * SKU.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.WantBuySubmitActivity;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SkuDto;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SkuPriceDto;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitPageInfoModel;

import kotlin.jvm.functions.Function1;

/**
 * LiveData 观察者，按 type 分发到不同目标
 */
public final class BatchBidObserver implements Observer {

    public final int type;

    /**
     * Held as Object because the kind of target depends on type; the cast happens on each change.
     */
    public final Object target;

    public BatchBidObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                ((BatchBidBaseSkuViewV2) target).getViewExposureHelper().startExposure(false);
                break;
            }
            case 1: {
                ((Function1) target).invoke(o);
                break;
            }
            default: {
                WantBuySubmitPageInfoModel pageInfoModel = (WantBuySubmitPageInfoModel) o;
                // A null page info does nothing, so no queue fetch is made.
                if (pageInfoModel != null) {
                    WantBuySubmitActivity wantBuySubmitActivity = (WantBuySubmitActivity) target;
                    // A null skuPriceDto, skuDto or skuId gives 0, so fetchQueueData always gets a
                    // non-null id once the model is present.
                    Long queueSkuId;
                    SkuPriceDto skuPriceDto = pageInfoModel.getSkuPriceDto();
                    if (skuPriceDto != null) {
                        SkuDto skuDto = skuPriceDto.getSkuDto();
                        if (skuDto != null) {
                            queueSkuId = skuDto.getSkuId();
                            if (queueSkuId == null) {
                                queueSkuId = 0L;
                            }
                        } else {
                            queueSkuId = 0L;
                        }
                    } else {
                        queueSkuId = 0L;
                    }
                    wantBuySubmitActivity.getViewModel().fetchQueueData(queueSkuId);
                }
            }
        }
    }


}
