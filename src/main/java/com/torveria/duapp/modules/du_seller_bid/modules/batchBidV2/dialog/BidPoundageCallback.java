/*
 * Handles a poundage response for one bid type. It finds the channel of the selected sale info
 * whose bid type equals the bidType given to the constructor, and copies poundage text onto that
 * channel's SKUs. A SKU that has sell-channel buttons gets the text on each button, matched by SKU
 * id and the button's bid type. A SKU without buttons gets the text on itself, matched by SKU id
 * alone. Afterwards toggleSelectedSku is called with the same sale info so the picker redraws.
 * Only this one channel is touched per response.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.BidChannel;
import com.torveria.duapp.modules.du_mall_common.model.BidChannelButtonModel;
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;
import com.torveria.duapp.modules.du_mall_common.model.Sku;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerActivityPoundageModel;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSkuActPoundageInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class BidPoundageCallback extends ToastErrorCallback {
    /**
     * Selects which bid channel this response applies to; it is compared with each BidChannel's
     * Integer bid type.
     */
    public final int bidType;
    public final BatchBidSelectSkuViewModel viewModel;

    public BidPoundageCallback(BatchBidSelectSkuViewModel batchBidSelectSkuViewModel, int i) {
        super(batchBidSelectSkuViewModel);
        this.viewModel = batchBidSelectSkuViewModel;
        this.bidType = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        SellerActivityPoundageModel sellerActivityPoundageModel = (SellerActivityPoundageModel) obj;
        super.onSuccess(sellerActivityPoundageModel);
        // A null model or a null skuActPoundageList returns early, skipping both the updates and
        // the toggleSelectedSku call.
        if (sellerActivityPoundageModel != null) {
            List<SellerSkuActPoundageInfo> skuActPoundageList = sellerActivityPoundageModel.getSkuActPoundageList();
            if (skuActPoundageList != null) {
                BatchBidSelectSkuViewModel batchBidSelectSkuViewModel = this.viewModel;
                Pair<Boolean, SellerCenterSaleInfo> value = batchBidSelectSkuViewModel.getSelectedSkuResult().getValue();
                if (value != null) {
                    SellerCenterSaleInfo second = value.getSecond();
                    if (second != null) {
                        List<BidChannel> bidChannelList = second.getBidChannelList();
                        if (bidChannelList != null) {
                            // obj is reused as the loop variable: it ends as the first channel
                            // with a matching bid type, or null when none matches or the channel's
                            // bid type is null.
                            Iterator channelIterator = bidChannelList.iterator();
                            while (true) {
                                if (!channelIterator.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = channelIterator.next();
                                Integer bidType2 = ((BidChannel) obj).getBidType();
                                if (bidType2 != null && bidType2.intValue() == this.bidType) {
                                    break;
                                }
                            }
                            BidChannel bidChannel = (BidChannel) obj;
                            // When no channel matches, no text changes, but toggleSelectedSku
                            // below still runs.
                            if (bidChannel != null) {
                                List<Sku> skuList = bidChannel.getSkuList();
                                if (skuList != null) {
                                    for (Sku sku : skuList) {
                                        Collection collection = (Collection) sku.getSellChannelButtons();
                                        // A non-empty button list selects per-button text; a null
                                        // or empty list puts the text on the SKU itself.
                                        if (collection != null && !collection.isEmpty()) {
                                            List<BidChannelButtonModel> sellChannelButtons = sku.getSellChannelButtons();
                                            if (sellChannelButtons != null) {
                                                Iterator buttonIterator = sellChannelButtons.iterator();
                                                while (buttonIterator.hasNext()) {
                                                    BidChannelButtonModel bidChannelButtonModel = (BidChannelButtonModel) buttonIterator.next();
                                                    // A button's entry must match both the SKU id and
                                                    // the button's bid type. For example, SKU 42 with
                                                    // buttons of types 1 and 2, against entries (42,
                                                    // type 1, "A") and (42, type 3, "B"), gives button 1
                                                    // the text "A" and button 2 null.
                                                    Iterator poundageIterator = skuActPoundageList.iterator();
                                                    Object matchedInfo;
                                                    while (true) {
                                                        if (!poundageIterator.hasNext()) {
                                                            matchedInfo = null;
                                                            break;
                                                        }
                                                        matchedInfo = poundageIterator.next();
                                                        SellerSkuActPoundageInfo sellerSkuActPoundageInfo = (SellerSkuActPoundageInfo) matchedInfo;
                                                        long skuId = sellerSkuActPoundageInfo.getSkuId();
                                                        Long skuId2 = sku.getSkuId();
                                                        if (skuId2 != null && skuId == skuId2.longValue()) {
                                                            int bidType3 = sellerSkuActPoundageInfo.getBidType();
                                                            Integer bidType4 = bidChannelButtonModel.getBidType();
                                                            if (bidType4 != null && bidType3 == bidType4.intValue()) {
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    SellerSkuActPoundageInfo sellerSkuActPoundageInfo2 = (SellerSkuActPoundageInfo) matchedInfo;
                                                    // No match sets null, clearing text left by an
                                                    // earlier response.
                                                    bidChannelButtonModel.setPoundageText(sellerSkuActPoundageInfo2 != null ? sellerSkuActPoundageInfo2.getPoundageText() : null);
                                                }
                                            }
                                        } else {
                                            // Without buttons, the first entry with the same SKU
                                            // id is taken whatever its bid type. A SKU with a null
                                            // id never matches.
                                            Iterator poundageIterator = skuActPoundageList.iterator();
                                            Object matchedInfo;
                                            while (true) {
                                                if (!poundageIterator.hasNext()) {
                                                    matchedInfo = null;
                                                    break;
                                                }
                                                matchedInfo = poundageIterator.next();
                                                long skuId3 = ((SellerSkuActPoundageInfo) matchedInfo).getSkuId();
                                                Long skuId4 = sku.getSkuId();
                                                if (skuId4 != null && skuId3 == skuId4.longValue()) {
                                                    break;
                                                }
                                            }
                                            SellerSkuActPoundageInfo sellerSkuActPoundageInfo3 = (SellerSkuActPoundageInfo) matchedInfo;
                                            // Likewise null when nothing matches, so the SKU's old
                                            // poundage text is removed.
                                            sku.setPoundageText(sellerSkuActPoundageInfo3 != null ? sellerSkuActPoundageInfo3.getPoundageText() : null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The toggle runs whenever the poundage list was non-null. It receives null if no
                // sale info is selected.
                SellerCenterSaleInfo sellerCenterSaleInfo = null;
                if (value != null) {
                    sellerCenterSaleInfo = value.getSecond();
                }
                batchBidSelectSkuViewModel.toggleSelectedSku(sellerCenterSaleInfo);
            }
        }
    }
}
