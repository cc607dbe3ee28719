package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root and firstContainer are both LinearLayout. The root must be the first argument, or
 * getRoot returns the inner container.
 */
public final class LayoutMtDetailPrizeTransactionPhaseTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstContainer;

    public LayoutMtDetailPrizeTransactionPhaseTabBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout firstContainer) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionPhaseTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionPhaseTabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mt_detail_prize_transaction_phase_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionPhaseTabBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstContainer);
        if (firstContainerView == null) throw new NullPointerException("Missing required view with ID: firstContainer");
        return new LayoutMtDetailPrizeTransactionPhaseTabBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) firstContainerView);
    }
}
