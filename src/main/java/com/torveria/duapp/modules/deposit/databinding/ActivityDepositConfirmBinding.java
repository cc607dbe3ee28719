package com.torveria.duapp.modules.deposit.databinding;

/** View binding of activity_deposit_confirm.xml; DepositConfirmActivity builds it from the views it looks up. */
public final class ActivityDepositConfirmBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout btnClean;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout btnSell;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivServiceCard;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.PlaceholderLayout placeholderLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCleanDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCleanTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSellDesc;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSellTitle;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvServiceTips;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSubtitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public ActivityDepositConfirmBinding(@androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout btnClean, @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout btnSell, @androidx.annotation.NonNull android.widget.ImageView ivClose, @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivServiceCard, @androidx.annotation.NonNull com.torveria.duapp.common.widget.PlaceholderLayout placeholderLayout, @androidx.annotation.NonNull android.widget.TextView tvCleanDesc, @androidx.annotation.NonNull android.widget.TextView tvCleanTitle, @androidx.annotation.NonNull android.widget.TextView tvSellDesc, @androidx.annotation.NonNull android.widget.TextView tvSellTitle, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvServiceTips, @androidx.annotation.NonNull android.widget.TextView tvSubtitle, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.btnClean = btnClean;
        this.btnSell = btnSell;
        this.ivClose = ivClose;
        this.ivServiceCard = ivServiceCard;
        this.placeholderLayout = placeholderLayout;
        this.tvCleanDesc = tvCleanDesc;
        this.tvCleanTitle = tvCleanTitle;
        this.tvSellDesc = tvSellDesc;
        this.tvSellTitle = tvSellTitle;
        this.tvServiceTips = tvServiceTips;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout getRoot() {
        return rootView;
    }
}
