package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of seller_item_product_correction_menu_level2.xml; ProductCorrectionLevel2MenuView builds it from the views it looks up. */
public final class SellerItemProductCorrectionMenuLevel2Binding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDetailCheckView gridCheckView;

    public SellerItemProductCorrectionMenuLevel2Binding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDetailCheckView gridCheckView) {
        this.rootView = rootView;
        this.gridCheckView = gridCheckView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
