/*
 * Holds seven views of one layout: a ConstraintLayout root, a divider, a RecyclerView, a custom
 * tab view and three TextViews. There is no inflate or bind method, so a caller must find these
 * views and pass them to the constructor. getRoot hands back the root given there.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize.MTDetailPrizeTabView;

public final class LayoutMtDetailPrizeTransactionPhaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView phaseList;

    /**
     * Typed as the custom tab view class, so callers reach its own methods without casting.
     */
    @NonNull
    public final MTDetailPrizeTabView tabView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Arguments follow field order, and each one is stored unchanged.
     */
    public LayoutMtDetailPrizeTransactionPhaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerView, @NonNull RecyclerView phaseList,
            @NonNull MTDetailPrizeTabView tabView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.phaseList = phaseList;
        this.tabView = tabView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
