/*
 * Runs once after the collapse view's title text is laid out, and rewrites the article number with
 * a line break after the label if that text has wrapped. SkuProductObserver registers it as a
 * one-shot pre-draw listener on that title text.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;

public final class ArticleNumberRunnable implements Runnable {

    public final View view;

    public final SellerSelectSkuProductCollapseView collapseView;

    public final SellerCenterSaleInfo saleInfo;

    public ArticleNumberRunnable(View view, SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView, SellerCenterSaleInfo sellerCenterSaleInfo) {
        this.view = view;
        this.collapseView = sellerSelectSkuProductCollapseView;
        this.saleInfo = sellerCenterSaleInfo;
    }

    @Override
    public final void run() {
        SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView = this.collapseView;
        // put the article number on its own line when it wraps
        if (sellerSelectSkuProductCollapseView.getViewBinding().titleText.getLineCount() > 1) {
            TextView textView = sellerSelectSkuProductCollapseView.getViewBinding().titleText;
            textView.setText("货号: \n" + this.saleInfo.getArticleNumber());
        }
    }
}
