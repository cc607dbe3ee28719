package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of layout_seller_grade_rights_item.xml; RightsView builds it from the views it looks up. */
public final class LayoutSellerGradeRightsItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView icon;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;

    public LayoutSellerGradeRightsItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView icon, @androidx.annotation.NonNull android.widget.TextView nameText) {
        this.rootView = rootView;
        this.icon = icon;
        this.nameText = nameText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
