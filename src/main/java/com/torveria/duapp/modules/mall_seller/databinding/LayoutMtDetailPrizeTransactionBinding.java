package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a record list and two text views under a ConstraintLayout root.
 */
public final class LayoutMtDetailPrizeTransactionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The root is not the first argument here. The order is firstText, secondText, rootView,
     * recordList, and the fields are assigned by name.
     */
    public LayoutMtDetailPrizeTransactionBinding(@NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recordList) {
        this.rootView = rootView;
        this.recordList = recordList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_mt_detail_prize_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMtDetailPrizeTransactionBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View recordListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recordList);
        if (recordListView == null) throw new NullPointerException("Missing required view with ID: recordList");
        return new LayoutMtDetailPrizeTransactionBinding((android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.recyclerview.widget.RecyclerView) recordListView);
    }
}
