/*
 * Binds the quick-pay bank card order layout, a LinearLayout root with six required children.
 * These are a content ConstraintLayout, two RecyclerViews under the ids recyclerView and
 * qpRecyclerView, two TextViews, and a plain View under clEmptyBankCard. inflate builds the layout
 * and calls bind, which finds each child and passes all of them to the constructor. A missing
 * child raises an exception naming it, and later lookups do not run.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutQpSetUpBankCardSequenceBinding implements ViewBinding {
    /**
     * A second RecyclerView, written fully qualified, found under qpRecyclerView and separate from
     * recyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView qpRecyclerView;
    /**
     * Typed only as View, so callers reach it through View methods alone.
     */
    @NonNull
    public final android.view.View clEmptyBankCard;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Argument order follows bind's lookups: contentLayout, recyclerView, subtitleText, titleText,
     * qpRecyclerView, clEmptyBankCard. The two RecyclerViews and the two TextViews could be
     * swapped without a compile error.
     */
    public LayoutQpSetUpBankCardSequenceBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull androidx.recyclerview.widget.RecyclerView qpRecyclerView, @NonNull android.view.View clEmptyBankCard) {
        this.qpRecyclerView = qpRecyclerView;
        this.clEmptyBankCard = clEmptyBankCard;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutQpSetUpBankCardSequenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQpSetUpBankCardSequenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added with addView only on request. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_qp_set_up_bank_card_sequence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpSetUpBankCardSequenceBinding bind(@NonNull View rootView) {
        // Fails fast in lookup order. Example: with both recyclerView and qpRecyclerView missing,
        // the exception names recyclerView, since it is checked second and qpRecyclerView fifth.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        androidx.recyclerview.widget.RecyclerView qpRecyclerView = ViewBindings.findChildViewById(rootView, R.id.qpRecyclerView);
        if (qpRecyclerView == null) throw new NullPointerException("Missing required view with ID: qpRecyclerView");
        android.view.View clEmptyBankCard = ViewBindings.findChildViewById(rootView, R.id.clEmptyBankCard);
        if (clEmptyBankCard == null) throw new NullPointerException("Missing required view with ID: clEmptyBankCard");
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new LayoutQpSetUpBankCardSequenceBinding((LinearLayout) rootView, contentLayout, recyclerView, subtitleText, titleText, qpRecyclerView, clEmptyBankCard);
    }
}
