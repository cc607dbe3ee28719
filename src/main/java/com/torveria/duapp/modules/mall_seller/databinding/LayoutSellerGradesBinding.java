package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of layout_seller_grades.xml: its root is the grade banner (GradeBannerView). */
public final class LayoutSellerGradesBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final com.youth.banner.Banner rootView;
    @androidx.annotation.NonNull
    public final com.youth.banner.Banner bannerView;

    public LayoutSellerGradesBinding(@androidx.annotation.NonNull com.youth.banner.Banner rootView,
            @androidx.annotation.NonNull com.youth.banner.Banner bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @androidx.annotation.NonNull
    public com.youth.banner.Banner getRoot() {
        return rootView;
    }
}
