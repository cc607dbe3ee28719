/*
 * Acts as one LiveData Observer for three cases chosen by type. Types 0 and 1 forward each value
 * unchanged to a Kotlin function target. Any other type fills a V3 price input view from a
 * want-buy page model: it sets the title, and a fixed input hint when a price input text is
 * present, then picks a starting price and applies it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV3Binding;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerBiddingInfoDTOModel;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SkuPriceDto;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitPageInfoModel;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSPriceInputViewV3;
import com.torveria.duapp.modules.tcc.fragment.BillListFragment;

import kotlin.jvm.functions.Function1;

public final class WantBuyPageObserver implements Observer {
    public final int type;
    public final Object target;
    public WantBuyPageObserver(Object $receiver, int type) {
        this.type = type;
        this.target = $receiver;
    }

    @Override
    public final void onChanged(Object it) {
        Object target = this.target;
        switch (type) {
            // Types 0 and 1 behave the same, and the target must be a Function1 for both.
            case 0:
                ((Function1) target).invoke(it);
                return;
            case 1:
                int defaultIndex = BillListFragment.DEFAULT_INDEX;
                ((Function1) target).invoke(it);
                return;
            default:
                final WantBuySubmitPageInfoModel pageInfoModel = (WantBuySubmitPageInfoModel) it;
                // A null page model leaves the view as it is.
                if (pageInfoModel != null) {
                    WBSPriceInputViewV3 v3 = (WBSPriceInputViewV3) target;
                    // Only this branch writes tvInputHint; in the other branch the hint keeps
                    // whatever text it already had.
                    if (pageInfoModel.getPriceInputText() != null) {
                        LayoutWbsPriceInputV3Binding wbsPriceInputV3Binding = v3.binding;
                        wbsPriceInputV3Binding.tvAskPriceTitle.setText(pageInfoModel.getPriceInputText().getPriceTip());
                        LayoutWbsPriceInputV3Binding wbsPriceInputV3Binding2 = v3.binding;
                        wbsPriceInputV3Binding2.tvInputHint.setText("输入期望买入价");
                    } else {
                        LayoutWbsPriceInputV3Binding wbsPriceInputV3Binding3 = v3.binding;
                        TextView ptvTips = wbsPriceInputV3Binding3.tvAskPriceTitle;
                        // Without a price input text, the title is the buyer price title, or ""
                        // when the SKU price DTO or its title is null.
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
                    Long localPrice = v3.getViewModel().getWantBuyMinPrice();
                    long currentOperatePrice;
                    if (localPrice != null) {
                        currentOperatePrice = localPrice;
                    } else {
                        BuyerBiddingInfoDTOModel buyerBiddingDto = pageInfoModel.getBuyerBiddingDto();
                        Long buyerPrice = buyerBiddingDto != null ? buyerBiddingDto.getPrice() : null;

                        // A buyer price that is present wins even at zero; the pre-price is read
                        // only when the bid DTO or its price is null.
                        currentOperatePrice = buyerPrice != null ? buyerPrice : v3.getViewModel().getPrePrice();
                    }

                    // Non-positive results are skipped: with a null minimum price and a buyer
                    // price of 0, the result is 0 and applyPrice is not called.
                    if (currentOperatePrice > 0) {
                        v3.applyPrice(currentOperatePrice);
                    }
                }
        }

    }

}
