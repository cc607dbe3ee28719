/*
 * Binds a layout whose root LinearLayout holds a text view and a RecyclerView. bind first demands
 * the textView and recyclerView ids, then builds the binding and fills two public mutable fields
 * from further lookups. Those fields are therefore set only after construction, and
 * tvCommodityTagTitle stays null when its id is absent. inflate creates the view tree and routes
 * it through bind.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutSalePlatformWaringCommodityTagFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textView;

    /** Found by bind(); named as the callers use it. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    /** Found by bind(); named as the callers use it. */
    public android.widget.TextView tvCommodityTagTitle;

    /**
     * The recyclerView argument is not stored; the public recyclerView field is left null here and
     * is set by bind afterwards.
     */
    public LayoutSalePlatformWaringCommodityTagFilterBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSalePlatformWaringCommodityTagFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSalePlatformWaringCommodityTagFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_sale_platform_waring_commodity_tag_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSalePlatformWaringCommodityTagFilterBinding bind(@NonNull View rootView) {
        // Only these two ids are required; a missing one throws NullPointerException naming it
        // before any binding exists.
        TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: textView");
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        LayoutSalePlatformWaringCommodityTagFilterBinding binding = new LayoutSalePlatformWaringCommodityTagFilterBinding((LinearLayout) rootView, textView, recyclerView);
        // Repeats the lookup of the id checked just above, so this field holds the same view that
        // was passed to the constructor.
        binding.recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        // There is no null check here, so a layout without this id leaves the field null and
        // callers must check it.
        binding.tvCommodityTagTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCommodityTagTitle);
        return binding;
    }
}
