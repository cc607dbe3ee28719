package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize.MTDetailPrizeTabView;

/**
 * Holds the phase tab, phase list, a divider and three text views under one ConstraintLayout root.
 */
public final class LayoutMtDetailPrizeTransactionPhaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView phaseList;

    @NonNull
    public final MTDetailPrizeTabView tabView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The three TextView arguments share a type, so only their order ties each one to its field. A
     * swap compiles silently, and dividerView accepts any View.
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

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionPhaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionPhaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mt_detail_prize_transaction_phase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionPhaseBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        android.view.View phaseListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.phaseList);
        if (phaseListView == null) throw new NullPointerException("Missing required view with ID: phaseList");
        android.view.View tabViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tabView);
        if (tabViewView == null) throw new NullPointerException("Missing required view with ID: tabView");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdText);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdText");
        return new LayoutMtDetailPrizeTransactionPhaseBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerViewView, (androidx.recyclerview.widget.RecyclerView) phaseListView, (com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.prize.MTDetailPrizeTabView) tabViewView, (android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView, (android.widget.TextView) thirdTextView);
    }
}
