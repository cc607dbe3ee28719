/*
 * Holds a tab layout together with one BidChannel; it has no behavior of its own, and both fields
 * are fixed at construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import com.torveria.duapp.modules.du_mall_common.model.BidChannel;

public final class SkuTabChannel {

    public final SellerSelectSkuTabLayout tabLayout;

    public final BidChannel channel;

    public SkuTabChannel(SellerSelectSkuTabLayout sellerSelectSkuTabLayout, BidChannel bidChannel) {
        this.tabLayout = sellerSelectSkuTabLayout;
        this.channel = bidChannel;
    }
}
