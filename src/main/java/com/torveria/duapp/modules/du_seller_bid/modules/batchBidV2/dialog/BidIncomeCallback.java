/*
 * Handles a successful income lookup for the batch-bid SKU picker. The returned list is stored in
 * the view model's income LiveData. Then, for each bid channel of the currently selected sale
 * info, each SKU gets its income price from the matching response entry. A channel is matched by
 * bid type and a SKU by SKU id. The SKUs are changed in place inside the Pair held by
 * getSelectedSkuResult, and toggleSelectedSku is then called with that same sale info so observers
 * see the new prices.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.BidChannel;
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;
import com.torveria.duapp.modules.du_mall_common.model.Sku;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class BidIncomeCallback extends ToastErrorCallback {
    public final BatchBidSelectSkuViewModel viewModel;

    public BidIncomeCallback(BatchBidSelectSkuViewModel batchBidSelectSkuViewModel) {
        super(batchBidSelectSkuViewModel);
        this.viewModel = batchBidSelectSkuViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        Object incomeInfo;
        SellerSelectIncomeModel sellerSelectIncomeModel;
        List<SellerSelectIncomeModel> skuIncomeList;
        List list = (List) obj;
        super.onSuccess(list);
        BatchBidSelectSkuViewModel batchBidSelectSkuViewModel = this.viewModel;
        // A null list stores nothing, changes no prices and skips toggleSelectedSku as well.
        if (list != null) {
            batchBidSelectSkuViewModel.get_incomeInfoList().setValue(list);
            Pair<Boolean, SellerCenterSaleInfo> value = batchBidSelectSkuViewModel.getSelectedSkuResult().getValue();
            if (value != null) {
                SellerCenterSaleInfo second = value.getSecond();
                if (second != null) {
                    List<BidChannel> bidChannelList = second.getBidChannelList();
                    if (bidChannelList != null) {
                        for (BidChannel channel : bidChannelList) {
                            // Linear search for the first income entry whose bid type equals the
                            // channel's. A channel with a null bid type never matches, so
                            // incomeInfo ends as null.
                            Iterator incomeInfoIterator = list.iterator();
                            while (true) {
                                if (incomeInfoIterator.hasNext()) {
                                    incomeInfo = incomeInfoIterator.next();
                                    Integer bidType = channel.getBidType();
                                    int bidType2 = ((SellerSelectIncomeInfoModel) incomeInfo).getBidType();
                                    if (bidType != null && bidType.intValue() == bidType2) {
                                        break;
                                    }
                                } else {
                                    incomeInfo = null;
                                    break;
                                }
                            }
                            SellerSelectIncomeInfoModel sellerSelectIncomeInfoModel = (SellerSelectIncomeInfoModel) incomeInfo;
                            if (sellerSelectIncomeInfoModel != null) {
                                skuIncomeList = sellerSelectIncomeInfoModel.getSkuIncomeList();
                            } else {
                                skuIncomeList = null;
                            }
                            // A channel with no matching entry gets an empty list, so every SKU in
                            // it is set to a null price rather than keeping an old one. For
                            // example, a channel of bid type 1 against entries for types 0 and 2
                            // clears all of its SKU prices.
                            if (skuIncomeList == null) {
                                skuIncomeList = CollectionsKt.emptyList();
                            }
                            List<Sku> skuList = channel.getSkuList();
                            if (skuList != null) {
                                for (Sku sku : skuList) {
                                    // Finds the first income entry whose SKU id equals this SKU's
                                    // id. A SKU with a null id never matches.
                                    Iterator<SellerSelectIncomeModel> skuIncomeIterator = skuIncomeList.iterator();
                                    while (true) {
                                        if (skuIncomeIterator.hasNext()) {
                                            sellerSelectIncomeModel = skuIncomeIterator.next();
                                            Long skuId = sku.getSkuId();
                                            if (skuId != null && skuId.longValue() == sellerSelectIncomeModel.getSkuId()) {
                                                break;
                                            }
                                        } else {
                                            sellerSelectIncomeModel = null;
                                            break;
                                        }
                                    }
                                    SellerSelectIncomeModel sellerSelectIncomeModel2 = (SellerSelectIncomeModel) sellerSelectIncomeModel;
                                    // A SKU with no match gets null, which clears any price set by
                                    // an earlier response.
                                    sku.setIncomePrice(sellerSelectIncomeModel2 != null ? Long.valueOf(sellerSelectIncomeModel2.getIncomePrice()) : null);
                                }
                            }
                        }
                    }
                }
            }
            // This runs even when no sale info is selected, in which case null is passed.
            batchBidSelectSkuViewModel.toggleSelectedSku(value != null ? value.getSecond() : null);
        }
    }
}
