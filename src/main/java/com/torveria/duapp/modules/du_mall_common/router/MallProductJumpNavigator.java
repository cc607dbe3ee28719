/*
 * Chooses where a product jump lands. With type 1 and auction info present, it opens the auction
 * detail page. In every other case it opens the standard product detail page, built from every
 * field of the jump model.
 */
package com.torveria.duapp.modules.du_mall_common.router;

import android.content.Context;

import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder;
import com.torveria.duapp.modules.du_mall_common.router.model.MallProductJumpModel;

import org.jetbrains.annotations.NotNull;

public final class MallProductJumpNavigator {

    public static void openProductDetail(Context context, MallProductJumpModel model) {
        // A null booth code is passed on as an empty string, while every other field is passed as
        // it stands.
        String boothCode = model.getBoothCode();
        MallRouteNavigator.openProductDetail(context, model.getSpuId(), model.getSkuId(), model.getSourceName(), model.getPropertyValueId(), model.getOpenFlag(), model.getTabId(), model.getRoomId(), model.isFromArService(), model.getSearchContent(), model.getPreviewModel(), boothCode == null ? "" : boothCode, model.getCardPrice(), model.getInteractionKey(), model.isTransferSize(), model.getDetailExtMapString(), model.getSnsTopMediaId(), model.getTransAdInfo());
    }

    public static void navigate(@NotNull Context context, int i, @NotNull MallProductJumpModel productJumpModel) {
        // Type 1 without auction info, and every other type, fall through to the product detail
        // page.
        if (i == 1) {
            if (productJumpModel.getAuctionInfo() != null) {
                long spuId = productJumpModel.getSpuId();
                // The sku id comes from the auction info, not from the jump model's own sku id.
                long skuId = productJumpModel.getAuctionInfo().getSkuId();
                String auctionId = productJumpModel.getAuctionInfo().getAuctionId();
                String sourceName = productJumpModel.getSourceName();
                SearchRouteBuilder.buildWithLong(spuId, "/auction/AuctionDetailPage", "spuId").withLong("skuId", skuId)
                        .withString("auctionId", auctionId).withString("sourceName", sourceName).navigation(context);
                return;
            }
        }
        openProductDetail(context, productJumpModel);
    }
}
