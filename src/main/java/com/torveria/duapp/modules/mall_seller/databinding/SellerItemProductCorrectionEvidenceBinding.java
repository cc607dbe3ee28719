package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of seller_item_product_correction_evidence.xml; ProductCorrectionEvidenceView builds it from the views it looks up. */
public final class SellerItemProductCorrectionEvidenceBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDescEditView descEditView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView photoGridView;

    public SellerItemProductCorrectionEvidenceBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionDescEditView descEditView, @androidx.annotation.NonNull com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView photoGridView) {
        this.rootView = rootView;
        this.descEditView = descEditView;
        this.photoGridView = photoGridView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
