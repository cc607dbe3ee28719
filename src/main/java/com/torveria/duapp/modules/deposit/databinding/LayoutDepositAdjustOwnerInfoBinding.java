package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_deposit_adjust_owner_info.xml; DepositAdjustOwnerInfoView builds it from the views it looks up. */
public final class LayoutDepositAdjustOwnerInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group group;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAdjustNo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAdjustNoKey;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCopy;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateTimeKey;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvPark;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvParkKey;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTotal;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvTotalMoney;

    public LayoutDepositAdjustOwnerInfoBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group group, @androidx.annotation.NonNull android.widget.TextView tvAdjustNo, @androidx.annotation.NonNull android.widget.TextView tvAdjustNoKey, @androidx.annotation.NonNull android.widget.TextView tvCopy, @androidx.annotation.NonNull android.widget.TextView tvCreateTime, @androidx.annotation.NonNull android.widget.TextView tvCreateTimeKey, @androidx.annotation.NonNull android.widget.TextView tvPark, @androidx.annotation.NonNull android.widget.TextView tvParkKey, @androidx.annotation.NonNull android.widget.TextView tvTotal, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.FontText tvTotalMoney) {
        this.rootView = rootView;
        this.divider = divider;
        this.group = group;
        this.tvAdjustNo = tvAdjustNo;
        this.tvAdjustNoKey = tvAdjustNoKey;
        this.tvCopy = tvCopy;
        this.tvCreateTime = tvCreateTime;
        this.tvCreateTimeKey = tvCreateTimeKey;
        this.tvPark = tvPark;
        this.tvParkKey = tvParkKey;
        this.tvTotal = tvTotal;
        this.tvTotalMoney = tvTotalMoney;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
