/*
 * On click, opens the picture dialog for the product's spu image, using the stored context.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.content.Context;
import android.view.View;

import com.torveria.duapp.common.bean.PicsDialogJson;
import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;

import app.router.RouterHelper;

public final class ProductImageClickListener implements View.OnClickListener {

    public final Context context;
    public final SellerCenterSaleInfo saleInfo;

    public ProductImageClickListener(Context context, SellerCenterSaleInfo sellerCenterSaleInfo) {
        this.context = context;
        this.saleInfo = sellerCenterSaleInfo;
    }

    @Override
    public final void onClick(View view) {
        String spuPic = this.saleInfo.getSpuPic();
        // A null spu picture is passed on as an empty string, and the transformed URL is wrapped
        // by PicsDialogJson.of into the string that showPicsDialog takes.
        String url = PicsDialogJson.of(ProductImageLoaderView.UrlTransformer.transformUrl(spuPic == null ? "" : spuPic));
        RouterHelper.showPicsDialog(this.context, url, 0, true);
    }
}
