/*
 * Click handler that opens a photo page for one SPU picture. It builds a one-item URL list from
 * the model's picture and attaches the clicked view as the page's source view. It also sets a
 * MallPdSourceType carrying the SPU id. It then starts the page from the top SPU view's context
 * and reports the click to Sensors Data auto-tracking.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view;

import com.torveria.duapp.common.helper.AbTestManager;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.photo.MallPdSourceType;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.SpuInfoModel;
import com.torveria.duapp.photoviewer.PhotoPageBuilder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SpuPictureClickListener implements View.OnClickListener {

    public final SpuInfoModel spuInfo;
    public final BatchBidTopSpuView topSpuView;

    public SpuPictureClickListener(SpuInfoModel spuInfoModel, BatchBidTopSpuView batchBidTopSpuView) {
        this.spuInfo = spuInfoModel;
        this.topSpuView = batchBidTopSpuView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SpuInfoModel spuInfoModel = this.spuInfo;
        String spuPic = spuInfoModel.getSpuPic();
        // A missing picture becomes an empty string, so transformUrl gets a non-null argument and
        // the page still opens with one entry.
        if (spuPic == null) {
            spuPic = "";
        }
        List transformUrl = CollectionsKt.listOf(ProductImageLoaderView.UrlTransformer.transformUrl(spuPic));
        PhotoPageBuilder photoPageBuilder = new PhotoPageBuilder(transformUrl);
        photoPageBuilder.sourceView = view;
        Long spuId = spuInfoModel.getSpuId();
        // A null SPU id is sent as 0. The third argument is true only when the A/B value read for
        // 527_picsearch equals 1.
        photoPageBuilder.sourceType = new MallPdSourceType(spuId != null ? spuId.longValue() : 0L, "", 1 == AbTestManager.getIntValue(0, "527_picsearch"), null, 0, null, 0L, false, 0L, false, false, false);
        photoPageBuilder.start(this.topSpuView.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
