package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of seller_activity_product_correction.xml; ProductCorrectionActivity builds it from the views it looks up. */
public final class SellerActivityProductCorrectionBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView submitBtn;

    public SellerActivityProductCorrectionBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView submitBtn) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.submitBtn = submitBtn;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
