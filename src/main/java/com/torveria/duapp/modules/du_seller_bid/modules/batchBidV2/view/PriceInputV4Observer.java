/*
 * Acts as one LiveData Observer for two cases chosen by type. Type 0 forwards each value to a
 * Kotlin function target. Any other type fills a V4 price input view from a want-buy page model:
 * it sets the ask-price title from the page model, then picks a starting price and applies it to
 * the view.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV4Binding;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerBiddingInfoDTOModel;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SkuPriceDto;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitPageInfoModel;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSPriceInputViewV4;

import kotlin.jvm.functions.Function1;

public final class PriceInputV4Observer implements Observer {
    public final int type;
    public final Object target;
    public PriceInputV4Observer(Object $receiver, int type) {
        this.type = type;
        this.target = $receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Object target = this.target;
        switch (type) {
            case 0:
                int i = BatchBidGoodsFlowInfoViewV2.DEFAULT_STATUS;
                ((Function1) target).invoke(it);
                return;
            default:
                final WantBuySubmitPageInfoModel pageInfoModel = (WantBuySubmitPageInfoModel) it;
                int i2 = WBSPriceInputViewV4.DEFAULT_VALUE;
                // A null page model changes nothing on the view.
                if (pageInfoModel != null) {
                    WBSPriceInputViewV4 v4 = (WBSPriceInputViewV4) target;
                    // A price input text object wins over the SKU title; without it, the title
                    // falls back to the buyer price title, or "" when either the DTO or its title
                    // is null.
                    if (pageInfoModel.getPriceInputText() != null) {
                        LayoutWbsPriceInputV4Binding wbsPriceInputV4Binding = v4.binding;
                        wbsPriceInputV4Binding.tvAskPriceTitle.setText(pageInfoModel.getPriceInputText().getPriceTip());
                    } else {
                        LayoutWbsPriceInputV4Binding wbsPriceInputV4Binding2 = v4.binding;
                        TextView ptvTips = wbsPriceInputV4Binding2.tvAskPriceTitle;
                        SkuPriceDto skuPriceDto = pageInfoModel.getSkuPriceDto();
                        String buyerPriceTitle = null;
                        if (skuPriceDto != null) {
                            buyerPriceTitle = skuPriceDto.getBuyerPriceTitle();
                        }
                        if (buyerPriceTitle == null) {
                            buyerPriceTitle = "";
                        }
                        ptvTips.setText(buyerPriceTitle);
                    }

                    // Prefer the stored minimum price, then the buyer's bid, then the view model's pre-price
                    Long localPrice = v4.getViewModel().getWantBuyMinPrice();
                    long currentOperatePrice;
                    if (localPrice != null) {
                        currentOperatePrice = localPrice;
                    } else {
                        BuyerBiddingInfoDTOModel buyerBiddingDto = pageInfoModel.getBuyerBiddingDto();
                        Long buyerPrice = buyerBiddingDto != null ? buyerBiddingDto.getPrice() : null;

                        // A non-null buyer price is used even when it is zero, so the pre-price is
                        // read only when there is no bid DTO or no bid price.
                        currentOperatePrice = buyerPrice != null ? buyerPrice : v4.getViewModel().getPrePrice();
                    }

                    // Zero or negative prices are not applied: with no minimum price and a buyer
                    // price of 0, the result is 0 and applyPrice is not called.
                    if (currentOperatePrice > 0) {
                        v4.applyPrice(currentOperatePrice);
                    }
                }
        }

    }

}
