/*
 * Opens the photo viewer on the single product image when clicked, then reports the click to
 * Sensors auto-tracking. The URL is first run through the image loader's transformer, and the
 * clicked view becomes the viewer's source view. The source type carries the SKU's spu id plus
 * whether the 527_picsearch AB value is 1.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import com.torveria.duapp.common.helper.AbTestManager;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.noback.model.SkuInfoDtoModel;
import com.torveria.duapp.modules.du_mall_common.photo.MallPdSourceType;
import com.torveria.duapp.photoviewer.PhotoPageBuilder;

import kotlin.collections.CollectionsKt;

public final class ProductImageClickListener implements View.OnClickListener {
    public final String imageUrl;
    public final BidProductViewV3 productView;
    public final SkuInfoDtoModel sku;

    public ProductImageClickListener(String str, SkuInfoDtoModel skuInfoDtoModel, BidProductViewV3 bidProductViewV3) {
        this.imageUrl = str;
        this.sku = skuInfoDtoModel;
        this.productView = bidProductViewV3;
    }

    @Override
    public final void onClick(View view) {
        PhotoPageBuilder photoPageBuilder = new PhotoPageBuilder(CollectionsKt.listOf(ProductImageLoaderView.UrlTransformer.transformUrl(this.imageUrl)));
        photoPageBuilder.sourceView = view;
        long spuId = this.sku.getSpuId();
        // The picture search flag is true only when the AB value equals 1; the remaining arguments
        // are fixed values.
        photoPageBuilder.sourceType = new MallPdSourceType(spuId, "", 1 == AbTestManager.getIntValue(0, "527_picsearch"), null, 0, null, 0L, false, 0L, false, false, false);
        // The viewer starts from the product view's context, not the clicked view's context.
        photoPageBuilder.start(this.productView.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
