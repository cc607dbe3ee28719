/*
 * Does the same wrap check as ArticleNumberRunnable, but for SellerSelectSkuProductView's article
 * number text. If that text spans more than one line after layout, it is rewritten with a newline
 * after the label.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;

public final class ProductArticleNumRunnable implements Runnable {

    public final View view;

    public final SellerSelectSkuProductView productView;

    public final SellerCenterSaleInfo saleInfo;

    public ProductArticleNumRunnable(View view, SellerSelectSkuProductView sellerSelectSkuProductView, SellerCenterSaleInfo sellerCenterSaleInfo) {
        this.view = view;
        this.productView = sellerSelectSkuProductView;
        this.saleInfo = sellerCenterSaleInfo;
    }

    @Override
    public final void run() {
        SellerSelectSkuProductView sellerSelectSkuProductView = this.productView;
        // put the article number on its own line when it wraps
        if (sellerSelectSkuProductView.getViewBinding().tvArticleNum.getLineCount() > 1) {
            TextView textView = sellerSelectSkuProductView.getViewBinding().tvArticleNum;
            textView.setText("货号: \n" + this.saleInfo.getArticleNumber());
        }
    }
}
