package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of layout_mt_detail_head.xml; MTDetailHeadView builds it from the views it looks up. */
public final class LayoutMtDetailHeadBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvStatus;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvStatusContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime1;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime2;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public LayoutMtDetailHeadBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView tvStatus, @androidx.annotation.NonNull android.widget.TextView tvStatusContent, @androidx.annotation.NonNull android.widget.TextView tvTime1, @androidx.annotation.NonNull android.widget.TextView tvTime2, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.tvStatusContent = tvStatusContent;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
