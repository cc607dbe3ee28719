/*
 * Measures the large product image and the small collapsed image, then stores the scale and x/y
 * offsets that map one onto the other in the shared params. The offset listener applies those
 * values while the app bar scrolls. The task also moves the large image's pivot. With the default
 * pivot at the center, subtracting half the size puts it at the top-left corner, so the image
 * scales toward its left and top edges and the offsets line up the corners.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper;

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuProductCollapseView;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuProductView;

import app.display.ScreenUtils;

public final class ProductCollapseMeasureTask implements Runnable {
    public final SellerSelectSkuProductView productView;
    public final SellerSelectSkuProductCollapseView collapseView;
    public final CollapseTransformParams params;

    public ProductCollapseMeasureTask(SellerSelectSkuProductView sellerSelectSkuProductView, SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView, CollapseTransformParams collapseTransformParams) {
        this.productView = sellerSelectSkuProductView;
        this.collapseView = sellerSelectSkuProductCollapseView;
        this.params = collapseTransformParams;
    }

    @Override // java.lang.Runnable
    public final void run() {
        float collapseWidth;
        // Views not yet measured report 0, so 188 dp is used for the large image and 80 dp for the
        // small one.
        int productWidth = this.productView.getViewBinding().spuImg.getWidth() == 0 ? ScreenUtils.dpToPx(188) : this.productView.getViewBinding().spuImg.getWidth();
        int height = this.productView.getViewBinding().spuImg.getHeight() == 0 ? ScreenUtils.dpToPx(188) : this.productView.getViewBinding().spuImg.getHeight();
        if (this.collapseView.getViewBinding().productImage.getWidth() == 0) {
            collapseWidth = ScreenUtils.dpToPx(80);
        } else {
            collapseWidth = this.collapseView.getViewBinding().productImage.getWidth();
        }
        float scaledWidth = 1.0f * collapseWidth;
        float productWidthF = productWidth;
        // For example, a 160 px small image over a 376 px large one gives 0.4255; the 0.43
        // fallback is about 80 dp over 188 dp, the two default sizes.
        float ratio = scaledWidth / productWidthF;
        // falls back to a default scale when the width ratio cannot be computed
        float scale = (Float.isInfinite(ratio) || Float.isNaN(ratio)) ? 0.43f : ratio;
        CollapseTransformParams collapseTransformParams = this.params;
        collapseTransformParams.scale = scale;
        // Each offset is the difference in the two images' x or y positions, that is, how far the
        // large image must move to sit where the small one is.
        collapseTransformParams.offsetX = this.collapseView.getViewBinding().productImage.getX() - this.productView.getViewBinding().spuImg.getX();
        this.params.offsetY = this.collapseView.getViewBinding().productImage.getY() - this.productView.getViewBinding().spuImg.getY();
        this.productView.getViewBinding().spuImg.setPivotX(this.productView.getViewBinding().spuImg.getPivotX() - (productWidthF / 2.0f));
        this.productView.getViewBinding().spuImg.setPivotY(this.productView.getViewBinding().spuImg.getPivotY() - (height / 2.0f));
    }
}
