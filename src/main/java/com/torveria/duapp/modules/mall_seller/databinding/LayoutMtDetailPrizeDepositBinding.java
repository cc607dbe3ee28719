package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of layout_mt_detail_prize_deposit.xml; MTDetailPrizeDepositView builds it from the views it looks up. */
public final class LayoutMtDetailPrizeDepositBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llPrizeContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPrizeActivityCycle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPrizeLevel;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPrizeTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public LayoutMtDetailPrizeDepositBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.LinearLayout llPrizeContent, @androidx.annotation.NonNull android.widget.TextView tvPrizeActivityCycle, @androidx.annotation.NonNull android.widget.TextView tvPrizeLevel, @androidx.annotation.NonNull android.widget.TextView tvPrizeTime, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.llPrizeContent = llPrizeContent;
        this.tvPrizeActivityCycle = tvPrizeActivityCycle;
        this.tvPrizeLevel = tvPrizeLevel;
        this.tvPrizeTime = tvPrizeTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
