package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class FragmentIndividualMerchantCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View firstView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View secondView;
    @NonNull
    public final DuSmartLayout smartLayout;

    /**
     * Parameter order differs from field order: firstView and secondView come before contentLayout
     * here. Both views are plain View and both layouts are LinearLayout, so a misordered call
     * still compiles.
     */
    public FragmentIndividualMerchantCenterBinding(@NonNull LinearLayout rootView, @NonNull View firstView, @NonNull View secondView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull DuSmartLayout smartLayout) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
