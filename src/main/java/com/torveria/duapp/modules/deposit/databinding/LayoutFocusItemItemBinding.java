package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_focus_item_item.xml; DepositFocusListItemView builds it from the views it looks up. */
public final class LayoutFocusItemItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.ui.view.ProductImageLoaderView ivProductImg;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallSwipeMenuLayout swipeMenu;
    @androidx.annotation.NonNull
    public final android.widget.TextView swipeRight;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.FlowLayout tagLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvArticleNumber;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPriceDes;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProductName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSellNum;

    public LayoutFocusItemItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentView, @androidx.annotation.NonNull com.torveria.duapp.common.ui.view.ProductImageLoaderView ivProductImg, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.views.MallSwipeMenuLayout swipeMenu, @androidx.annotation.NonNull android.widget.TextView swipeRight, @androidx.annotation.NonNull com.torveria.duapp.common.widget.FlowLayout tagLayout, @androidx.annotation.NonNull android.widget.TextView tvArticleNumber, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText tvPrice, @androidx.annotation.NonNull android.widget.TextView tvPriceDes, @androidx.annotation.NonNull android.widget.TextView tvProductName, @androidx.annotation.NonNull android.widget.TextView tvSellNum) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.ivProductImg = ivProductImg;
        this.swipeMenu = swipeMenu;
        this.swipeRight = swipeRight;
        this.tagLayout = tagLayout;
        this.tvArticleNumber = tvArticleNumber;
        this.tvPrice = tvPrice;
        this.tvPriceDes = tvPriceDes;
        this.tvProductName = tvProductName;
        this.tvSellNum = tvSellNum;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
