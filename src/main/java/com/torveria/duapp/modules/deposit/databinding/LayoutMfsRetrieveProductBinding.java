package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_mfs_retrieve_product.xml; DepositMFSRetrieveProductView builds it from the views it looks up. */
public final class LayoutMfsRetrieveProductBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout productContentView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvParkName;

    public LayoutMfsRetrieveProductBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.FrameLayout productContentView, @androidx.annotation.NonNull android.widget.TextView tvParkName) {
        this.rootView = rootView;
        this.divider = divider;
        this.productContentView = productContentView;
        this.tvParkName = tvParkName;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
