package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_mfs_retrieve_fee.xml; DepositMFSRetrieveFeeView builds it from the views it looks up. */
public final class LayoutMfsRetrieveFeeBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout feeLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFees;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView payDescribe;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group totalFeeGroup;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFeeExplain;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTotal;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTotalFee;

    public LayoutMfsRetrieveFeeBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.LinearLayout feeLayout, @androidx.annotation.NonNull android.widget.LinearLayout llFees, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.IconFontTextView payDescribe, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group totalFeeGroup, @androidx.annotation.NonNull android.widget.TextView tvFeeExplain, @androidx.annotation.NonNull android.widget.TextView tvName, @androidx.annotation.NonNull android.widget.TextView tvTotal, @androidx.annotation.NonNull android.widget.TextView tvTotalFee) {
        this.rootView = rootView;
        this.divider = divider;
        this.feeLayout = feeLayout;
        this.llFees = llFees;
        this.payDescribe = payDescribe;
        this.totalFeeGroup = totalFeeGroup;
        this.tvFeeExplain = tvFeeExplain;
        this.tvName = tvName;
        this.tvTotal = tvTotal;
        this.tvTotalFee = tvTotalFee;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
