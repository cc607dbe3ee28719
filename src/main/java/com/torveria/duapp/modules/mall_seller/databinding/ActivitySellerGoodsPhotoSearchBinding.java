package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of activity_seller_goods_photo_search.xml; MerGoodsPhotoSearchActivity builds it from the views it looks up. */
public final class ActivitySellerGoodsPhotoSearchBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBrand;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCategory;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvBrandName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvBrandSelected;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCategoryName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCategorySelected;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvImageTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductTitle;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvSearch;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.mall_seller.merchant.goods_management.view.GoodsPhotoSelectView viewPhotoSelect;

    public ActivitySellerGoodsPhotoSearchBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clBrand, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clCategory, @androidx.annotation.NonNull android.widget.TextView tvBrandName, @androidx.annotation.NonNull android.widget.TextView tvBrandSelected, @androidx.annotation.NonNull android.widget.TextView tvCategoryName, @androidx.annotation.NonNull android.widget.TextView tvCategorySelected, @androidx.annotation.NonNull android.widget.TextView tvImageTitle, @androidx.annotation.NonNull android.widget.TextView tvProductTitle, @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvSearch, @androidx.annotation.NonNull com.torveria.duapp.modules.mall_seller.merchant.goods_management.view.GoodsPhotoSelectView viewPhotoSelect) {
        this.rootView = rootView;
        this.clBrand = clBrand;
        this.clCategory = clCategory;
        this.tvBrandName = tvBrandName;
        this.tvBrandSelected = tvBrandSelected;
        this.tvCategoryName = tvCategoryName;
        this.tvCategorySelected = tvCategorySelected;
        this.tvImageTitle = tvImageTitle;
        this.tvProductTitle = tvProductTitle;
        this.tvSearch = tvSearch;
        this.viewPhotoSelect = viewPhotoSelect;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
