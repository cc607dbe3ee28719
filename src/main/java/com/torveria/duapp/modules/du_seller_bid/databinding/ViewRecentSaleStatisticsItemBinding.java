/*
 * Binds a recent-sale statistics card: a ConstraintLayout root holding an icon, a title and three
 * RecentSaleStatisticsSubItemView children, all required, plus five further views assigned without
 * checks. Both inflate overloads end in bind. bind verifies the six required views in a fixed
 * order, constructs the binding, then fills the five optional fields by id. Those fields are plain
 * mutable fields, so each may be null whenever the inflated layout lacks that id.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui.RecentSaleStatisticsSubItemView;

public final class ViewRecentSaleStatisticsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView icIcon;

    @NonNull
    public final RecentSaleStatisticsSubItemView mStatisticsSubView1;

    @NonNull
    public final RecentSaleStatisticsSubItemView mStatisticsSubView2;

    @NonNull
    public final RecentSaleStatisticsSubItemView mStatisticsSubView3;

    @NonNull
    public final TextView tvTitle;

    /** Found by bind(); named as the callers use it. */
    public android.view.View b;

    /** Found by bind(); named as the callers use it. */
    public android.view.View c;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui.RecentSaleStatisticsSubItemView d;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui.RecentSaleStatisticsSubItemView e;

    /** Found by bind(); named as the callers use it. */
    public com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui.RecentSaleStatisticsSubItemView f;

    /**
     * Parameter order differs from field order: tvTitle comes third here, but its field is
     * declared last, so positional callers must follow this list. The three sub views share a
     * type, so swapping any two of them compiles but puts each in the wrong slot.
     */
    public ViewRecentSaleStatisticsItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull DuIconsTextView icIcon, @NonNull TextView tvTitle,
        @NonNull RecentSaleStatisticsSubItemView mStatisticsSubView1,
        @NonNull RecentSaleStatisticsSubItemView mStatisticsSubView2,
        @NonNull RecentSaleStatisticsSubItemView mStatisticsSubView3) {
        this.rootView = rootView;
        this.icIcon = icIcon;
        this.mStatisticsSubView1 = mStatisticsSubView1;
        this.mStatisticsSubView2 = mStatisticsSubView2;
        this.mStatisticsSubView3 = mStatisticsSubView3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRecentSaleStatisticsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to get layout params, then attaches with addView when asked.
     * attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static ViewRecentSaleStatisticsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_recent_sale_statistics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required lookups go icon, title, sub view 1, 2, 3, and the first absent one throws with its
     * id name. For example, a layout missing mStatisticsSubView2 reports that id after icIcon,
     * tvTitle and mStatisticsSubView1 were found, and no binding is built.
     */
    @NonNull
    public static ViewRecentSaleStatisticsItemBinding bind(@NonNull View rootView) {
        DuIconsTextView icIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icIcon);
        if (icIcon == null) throw new NullPointerException("Missing required view with ID: icIcon");
        TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        RecentSaleStatisticsSubItemView mStatisticsSubView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mStatisticsSubView1);
        if (mStatisticsSubView1 == null) throw new NullPointerException("Missing required view with ID: mStatisticsSubView1");
        RecentSaleStatisticsSubItemView mStatisticsSubView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mStatisticsSubView2);
        if (mStatisticsSubView2 == null) throw new NullPointerException("Missing required view with ID: mStatisticsSubView2");
        RecentSaleStatisticsSubItemView mStatisticsSubView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mStatisticsSubView3);
        if (mStatisticsSubView3 == null) throw new NullPointerException("Missing required view with ID: mStatisticsSubView3");
        // The cast requires the layout's root to be a ConstraintLayout.
        ViewRecentSaleStatisticsItemBinding binding = new ViewRecentSaleStatisticsItemBinding((ConstraintLayout) rootView, icIcon, tvTitle, mStatisticsSubView1, mStatisticsSubView2, mStatisticsSubView3);
        // These five lookups run only after the required checks pass and are not checked
        // themselves. Each field's declared type decides the cast, so a view of an incompatible
        // class under one of these ids throws ClassCastException here.
        binding.b = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.b);
        binding.c = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.c);
        binding.d = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.d);
        binding.e = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.e);
        binding.f = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.f);
        return binding;
    }
}
