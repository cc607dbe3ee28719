package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of layout_mt_detail_prize_item.xml; MTDetailPrizeItemView builds it from the views it looks up. */
public final class LayoutMtDetailPrizeItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.FontText ftMoney;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLeftInfo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRightInfo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public LayoutMtDetailPrizeItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText ftMoney, @androidx.annotation.NonNull android.widget.TextView tvCount, @androidx.annotation.NonNull android.widget.TextView tvLeftInfo, @androidx.annotation.NonNull android.widget.TextView tvRightInfo, @androidx.annotation.NonNull android.widget.TextView tvTime, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.ftMoney = ftMoney;
        this.tvCount = tvCount;
        this.tvLeftInfo = tvLeftInfo;
        this.tvRightInfo = tvRightInfo;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
