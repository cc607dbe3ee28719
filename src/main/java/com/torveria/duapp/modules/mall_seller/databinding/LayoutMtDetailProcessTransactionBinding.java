package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of layout_mt_detail_process_transaction.xml; MTDetailProcessTransactionView builds it from the views it looks up. */
public final class LayoutMtDetailProcessTransactionBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupGMV;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupOrder;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivOver;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressGMV;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressOrder;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvGMV;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvGMVNum;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOrder;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOrderNum;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvQuestion;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTips;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public LayoutMtDetailProcessTransactionBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupGMV, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupOrder, @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivOver, @androidx.annotation.NonNull android.widget.ProgressBar progressGMV, @androidx.annotation.NonNull android.widget.ProgressBar progressOrder, @androidx.annotation.NonNull android.widget.TextView tvGMV, @androidx.annotation.NonNull android.widget.TextView tvGMVNum, @androidx.annotation.NonNull android.widget.TextView tvOrder, @androidx.annotation.NonNull android.widget.TextView tvOrderNum, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvQuestion, @androidx.annotation.NonNull android.widget.TextView tvTips, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.groupGMV = groupGMV;
        this.groupOrder = groupOrder;
        this.ivOver = ivOver;
        this.progressGMV = progressGMV;
        this.progressOrder = progressOrder;
        this.tvGMV = tvGMV;
        this.tvGMVNum = tvGMVNum;
        this.tvOrder = tvOrder;
        this.tvOrderNum = tvOrderNum;
        this.tvQuestion = tvQuestion;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
