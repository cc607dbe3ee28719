package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of seller_item_product_correction_menu_level1.xml; ProductCorrectionLevel1MenuView builds it from the views it looks up. */
public final class SellerItemProductCorrectionMenuLevel1Binding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionCheckView gridCheckView;

    public SellerItemProductCorrectionMenuLevel1Binding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionCheckView gridCheckView) {
        this.rootView = rootView;
        this.gridCheckView = gridCheckView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
