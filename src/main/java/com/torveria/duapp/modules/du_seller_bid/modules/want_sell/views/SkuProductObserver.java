/*
 * Fills the collapse view's image, title, article number and confirm label from an observed pair
 * of a Boolean flag and a SellerCenterSaleInfo. Nothing changes unless the flag is true and the
 * info is non-null. Once the texts are set, it registers ArticleNumberRunnable as a one-shot
 * pre-draw listener, so the article number can be rewrapped after the title text's line count is
 * known.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.content.Context;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.lifecycle.Observer;

import com.torveria.duapp.common.drawable.DrawableConfig;
import com.torveria.duapp.common.drawable.DrawableOptions;
import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo;

import kotlin.Pair;

public final class SkuProductObserver implements Observer {

    public final SellerSelectSkuProductCollapseView collapseView;

    public final Context context;

    public SkuProductObserver(SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView, Context context) {
        this.collapseView = sellerSelectSkuProductCollapseView;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        SellerCenterSaleInfo sellerCenterSaleInfo;
        // The value must be a Pair whose first element is a non-null Boolean, or the cast or the
        // unboxing throws.
        Pair pair = (Pair) obj;
        if (((Boolean) pair.getFirst()).booleanValue() && (sellerCenterSaleInfo = (SellerCenterSaleInfo) pair.getSecond()) != null) {
            String spuPic = sellerCenterSaleInfo.getSpuPic();
            SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView = this.collapseView;
            // With a null or empty picture, the image is neither reloaded nor given a new click
            // listener.
            if (spuPic != null && spuPic.length() != 0) {
                DrawableOptions placeholder = DrawableConfig.INSTANCE.createPlaceholder();
                ProductImageLoaderView productImage = sellerSelectSkuProductCollapseView.viewBinding.productImage;
                String spuPicUrl = sellerCenterSaleInfo.getSpuPic();
                DuDrawableOptions options = productImage.load(spuPicUrl == null ? "" : spuPicUrl);
                options.setPlaceholder(placeholder);
                // The same placeholder is shown while loading and also when loading fails.
                options.setErrorDrawable(placeholder);
                options.start();
                SpuImageClickAction imageClickAction = new SpuImageClickAction(this.context, sellerCenterSaleInfo);
                sellerSelectSkuProductCollapseView.viewBinding.productImage.setOnClickListener(v -> imageClickAction.invoke(v));
            }
            sellerSelectSkuProductCollapseView.viewBinding.priceText.setText(sellerCenterSaleInfo.getSpuTitle());
            TextView textView = sellerSelectSkuProductCollapseView.viewBinding.titleText;
            // Starts with the single-line form; ArticleNumberRunnable may later replace it with
            // the two-line form.
            textView.setText("货号: " + sellerCenterSaleInfo.getArticleNumber());
            String productConfirmText = sellerCenterSaleInfo.getProductConfirmText();
            // The confirm label is GONE (8) when its text is null or empty, and VISIBLE (0)
            // otherwise.
            sellerSelectSkuProductCollapseView.viewBinding.iconText.setVisibility((productConfirmText == null || productConfirmText.length() == 0) ? 8 : 0);
            sellerSelectSkuProductCollapseView.viewBinding.iconText.setText(sellerCenterSaleInfo.getProductConfirmText());
            UpdateArticleNumInfoAction articleNumAction = new UpdateArticleNumInfoAction(sellerSelectSkuProductCollapseView, sellerCenterSaleInfo);
            // Clicking the confirm label runs UpdateArticleNumInfoAction for this view and this
            // info.
            sellerSelectSkuProductCollapseView.viewBinding.iconText.setOnClickListener(v -> articleNumAction.invoke());
            // Registered only after every text is set, so the pre-draw pass measures the final
            // title text.
            TextView textView2 = sellerSelectSkuProductCollapseView.viewBinding.titleText;
            // re-layout the article number once its line count is known
            OneShotPreDrawListener.add(textView2, new ArticleNumberRunnable(textView2, sellerSelectSkuProductCollapseView, sellerCenterSaleInfo));
        }
    }
}
