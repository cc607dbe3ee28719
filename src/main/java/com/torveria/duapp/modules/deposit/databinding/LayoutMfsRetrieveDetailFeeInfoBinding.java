package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_mfs_retrieve_detail_fee_info.xml; MFSRetrieveDetailFeeInfoView builds it from the views it looks up. */
public final class LayoutMfsRetrieveDetailFeeInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout feeInfoLayout;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView iconEnter;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFees;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalFee;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group totalFeeGroup;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalFeeName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDetail;

    public LayoutMfsRetrieveDetailFeeInfoBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.LinearLayout feeInfoLayout, @androidx.annotation.NonNull com.torveria.duapp.common.widget.font.IconFontTextView iconEnter, @androidx.annotation.NonNull android.widget.LinearLayout llFees, @androidx.annotation.NonNull android.widget.TextView totalFee, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group totalFeeGroup, @androidx.annotation.NonNull android.widget.TextView totalFeeName, @androidx.annotation.NonNull android.widget.TextView tvDetail) {
        this.rootView = rootView;
        this.feeInfoLayout = feeInfoLayout;
        this.iconEnter = iconEnter;
        this.llFees = llFees;
        this.totalFee = totalFee;
        this.totalFeeGroup = totalFeeGroup;
        this.totalFeeName = totalFeeName;
        this.tvDetail = tvDetail;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
