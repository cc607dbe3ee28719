package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of seller_activity_product_correction_result.xml; ProductCorrectionResultActivity builds it from the views it looks up. */
public final class SellerActivityProductCorrectionResultBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivSuccess;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvResult;

    public SellerActivityProductCorrectionResultBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivSuccess, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvResult) {
        this.rootView = rootView;
        this.ivSuccess = ivSuccess;
        this.tvResult = tvResult;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
