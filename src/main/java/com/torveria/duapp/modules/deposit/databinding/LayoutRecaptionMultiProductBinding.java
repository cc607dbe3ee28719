package com.torveria.duapp.modules.deposit.databinding;

/** View binding of layout_recaption_multi_product.xml; DepositMFSRetrieveMultiProductView builds it from the views it looks up. */
public final class LayoutRecaptionMultiProductBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView productCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHint;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView productRecycler;

    public LayoutRecaptionMultiProductBinding(@androidx.annotation.NonNull android.widget.TextView productCount,
            @androidx.annotation.NonNull android.widget.TextView tvHint,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView productRecycler) {
        this.productCount = productCount;
        this.tvHint = tvHint;
        this.rootView = rootView;
        this.productRecycler = productRecycler;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
