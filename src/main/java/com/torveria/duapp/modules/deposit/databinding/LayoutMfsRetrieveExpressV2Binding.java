package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_mfs_retrieve_express_v2.xml; DepositMFSRetrieveExpressViewV2 builds it from the views it looks up. */
public final class LayoutMfsRetrieveExpressV2Binding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupDes;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupFee;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupOpenService;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDepositPayService;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvDes;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvExpress;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFeeTitle;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvOpen;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOriFee;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRealFee;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public LayoutMfsRetrieveExpressV2Binding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupDes, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupFee, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group groupOpenService, @androidx.annotation.NonNull android.widget.TextView tvDepositPayService, @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvDes, @androidx.annotation.NonNull android.widget.TextView tvExpress, @androidx.annotation.NonNull android.widget.TextView tvFeeTitle, @androidx.annotation.NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvOpen, @androidx.annotation.NonNull android.widget.TextView tvOriFee, @androidx.annotation.NonNull android.widget.TextView tvRealFee, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.groupDes = groupDes;
        this.groupFee = groupFee;
        this.groupOpenService = groupOpenService;
        this.tvDepositPayService = tvDepositPayService;
        this.tvDes = tvDes;
        this.tvExpress = tvExpress;
        this.tvFeeTitle = tvFeeTitle;
        this.tvOpen = tvOpen;
        this.tvOriFee = tvOriFee;
        this.tvRealFee = tvRealFee;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
