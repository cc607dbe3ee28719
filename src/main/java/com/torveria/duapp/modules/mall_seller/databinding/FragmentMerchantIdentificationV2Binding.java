package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMerchantIdentificationV2Binding implements ViewBinding {
    @NonNull
    public final View firstView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final View secondView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout rootView;

    /**
     * rootView comes first here, although it is declared last among the fields. firstView and
     * secondView are both plain View, so the compiler does not check their order at the call site.
     */
    public FragmentMerchantIdentificationV2Binding(@NonNull LinearLayout rootView, @NonNull View firstView, @NonNull FrameLayout frameContainer, @NonNull View secondView, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.frameContainer = frameContainer;
        this.secondView = secondView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
