package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_mfs_retrieve_detail_logistics.xml; MFSRetrieveDetailLogisticsView builds it from the views it looks up. */
public final class LayoutMfsRetrieveDetailLogisticsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvExpress;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public LayoutMfsRetrieveDetailLogisticsBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.TextView tvExpress, @androidx.annotation.NonNull android.widget.TextView tvTime, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvExpress = tvExpress;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
